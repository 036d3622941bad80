/*
 * Container sprite that holds a back and a front smoke sprite at the same offset, and puts a
 * follower sprite, given this bar, on the frame instead.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.extend.ContainerSprite;

public class ButtonBar extends ContainerSprite {
	
    public ButtonBar(GameWorld w, GameScene l)
    {
        super(w, l, ElfType.MEDIUM_SHOT);
        BackSmokeSprite s1 = new BackSmokeSprite(this, w, l);
        FrontSmokeSprite s2 = new FrontSmokeSprite(this, w, l);
        s1.setPosition(61, 9);
        s2.setPosition(61, 9);
        this.addChild(s1);
        this.addChild(s2);
        l.addChild(new FollowClipSprite(this, w, l));
    }
}
