/*
 * Sprite placed at the layout centre when constructed. Its onDraw binds texture 192 for variant 1
 * or 193 for variant 3 and nothing for any other variant, and never calls super.onDraw; onUpdate
 * only forwards to the superclass.
 */
package com.cylavo.ironRushers;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;
import talroVel.basic.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class StageSprite extends Sprite {
	private int variant;
	public StageSprite(Scene scene, Frame parentFrame, Layer layer, int variant) {
		super(scene, parentFrame, layer);
		this.variant = variant;
		this.setPosition(Layout.getCenterX(), Layout.getCenterY());
	}

	@Override
	public void onUpdate(float elapsedMillis) {
		super.onUpdate(elapsedMillis);
	}

	@Override
	public void onDraw(GL10 gl) {
		if ( variant == 1 )
			this.bindTexture(gl, 192);
		else if ( variant == 3 )
			this.bindTexture(gl, 193);
	}
}
