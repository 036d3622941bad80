/*
 * Background sprite for a ResultScreen, placed by Layout; its draw step only binds texture 206 and
 * does not call the parent draw.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Sprite;
import talroVel.opengl.ResourceManager;

import javax.microedition.khronos.opengles.GL10;

class ClearBackgroundLayer extends Sprite 
{
	final ResultScreen owner;
	
    public ClearBackgroundLayer(ResultScreen res)
    {
    	super(res.game, res, ElfType.BACKGROUND);
        owner = res;
        setPosition(Layout.backgroundX(), Layout.backgroundY());
    }

    @Override
    public void onDraw(GL10 g)
    {
    	ResourceManager.bindTexture(206);
    }
}
