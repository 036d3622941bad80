/*
 * A frame sized to the design screen that adds a CounterStatusSprite and scales itself to keep its
 * aspect ratio on the device. It also picks the two button x positions from the saved
 * controlChoose setting.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.ScreenInfo;

public class ControlSelectScene extends Frame {
    int rightButtonX;
    int leftButtonX;

    public ControlSelectScene(GameWorld game) {
        super(game, ElfType.MEDIUM_SHOT_ABOVE, 0, 0,
                LayoutConstants.SCREEN_SIZE.x, LayoutConstants.SCREEN_SIZE.y);
        CounterStatusSprite e = new CounterStatusSprite(this,game,this);
       addChild(e);
        float widthScale = ScreenInfo.getScreenWidth()
                / (float) ScreenInfo.getScreenHeight();
        float sceneScale = ScreenInfo.getWidth()
                / (float) ScreenInfo.getHeight();
        // Only one axis shrinks; e.g. a widthScale of 2.0 against a sceneScale of 1.6 gives scale
        // (0.8, 1).
        if (widthScale > sceneScale) {
            this.setScale(sceneScale / widthScale, 1);
        } else {
            this.setScale(1, widthScale / sceneScale);
        }
        // A controlChoose of 0 puts the right button at x 100, and 1 mirrors it to x 700; any
        // other value leaves both fields at 0.
        if (game.activity2.gameData.controlChoose == 0) {
            rightButtonX = 100;
            leftButtonX = 700;
        } else if (game.activity2.gameData.controlChoose == 1){
            rightButtonX = 700;
            leftButtonX = 100;
        }
        
    }
}
