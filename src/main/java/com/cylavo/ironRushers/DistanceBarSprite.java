package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.ScreenInfo;
import talroVel.basic.Sprite;
import talroVel.opengl.draw.TextureDraw;

import javax.microedition.khronos.opengles.GL10;

class DistanceBarSprite extends Sprite {
	private GameWorld game;
	final MenuLayer hud;

	public DistanceBarSprite(MenuLayer hudLayer, GameWorld game, MenuLayer parent) {
		super(game, parent, ElfType.FOREGROUND);
		this.hud = hudLayer;
		this.game = game;
	}


	@Override
	public void onDraw(GL10 gl) {
		drawTextureAt(gl, 485, 130, 450);

		gl.glEnable(GL10.GL_SCISSOR_TEST);
		// The bar is clipped to a width proportional to stamina over the lane's SPAWN_OFFSETS x,
		// with 135 design units as the full length, starting at design x 63.
		gl.glScissor(ScreenInfo.getScreenWidth() * 63 / LayoutConstants.SCREEN_SIZE.x, 0,
				(int) (game.gameScene.player.stamina * 135.0f * ScreenInfo.getScreenWidth() / LayoutConstants.SCREEN_SIZE.x / LayoutConstants.SPAWN_OFFSETS[game.gameScene.player.laneIndex].x),
				1000);
		if (game.gameScene.player.stamina >= LayoutConstants.JUMP_DELAY) {
			drawTextureAt(gl, R.drawable.bg_pole, 130, 450);
		} else {
			drawTextureAt(gl, R.drawable.bg_pole2, 130, 450);
		}

		// Clipping ends before the icons so they draw whole.
		gl.glDisable(GL10.GL_SCISSOR_TEST);
		drawTextureAt(gl, R.drawable.icon_tri, 780, 440);
		drawTextureAt(gl, R.drawable.icon_distance, 780, 400);

		// One number texture serves both values, so each setNumber must come just before its own
		// draw.
		this.hud.numbers.setNumber(game.metres);

		gl.glPushMatrix();
		gl.glTranslatef(754, 440, 0);
		TextureDraw.drawTextures(gl, this.hud.numbers.getTextureIds(), this.hud.numbers.getPositions());
		gl.glPopMatrix();

		this.hud.numbers.setNumber(game.coins);
		gl.glPushMatrix();
		gl.glTranslatef(754, 400, 0);
		TextureDraw.drawTextures(gl, this.hud.numbers.getTextureIds(), this.hud.numbers.getPositions());
		gl.glPopMatrix();

		super.onDraw(gl);
	}

}
