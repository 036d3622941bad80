package com.cylavo.rotboy.buff;

import com.cylavo.ironRushers.GameScene;
import com.cylavo.ironRushers.GameWorld;

import talroVel.basic.ElfType;
import talroVel.extend.ImageSprite;
import talroVel.extend.count.ElfCounter;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a buff's remaining time as a bar on the player. Making one registers it in
 * player.buffIcons and attaches it to the player, so callers need not keep a reference.
 */
public class BuffTimerIcon extends ImageSprite {

	private int duration = 0;
	private ElfCounter timer = new ElfCounter(1f, 0f, 0f, 0f);
	private GameScene stage;
	public BuffType type;

	public BuffTimerIcon(GameWorld host, GameScene stage, int duration, BuffType type) {
		super(host, stage, ElfType.MEDIUM_SHOT_ABOVE);
		this.duration = duration;
		timer = new ElfCounter(1f, 0f, duration, duration);
		this.stage = stage;
		this.type = type;
		stage.player.buffIcons.add(this);
		stage.player.addChild(this);
	}

	/**
	 * Swaps in a fresh counter with the same duration, which refills the bar.
	 */
	public void restartTimer() {
		timer = new ElfCounter(1f, 0f, duration, duration);
	}

	/**
	 * Once the timer is done, the icon leaves player.buffIcons and returns false. With duration 0 it
	 * never expires.
	 */
	@Override
	public boolean checkLive() {
		if (duration > 0 && timer.isFinished()) {
			stage.player.buffIcons.remove(this);
			return false;
		}
		return true;
	}

	@Override
	public void onUpdate(float timeInterval) {
		timer.update(timeInterval);
		super.onUpdate(timeInterval);
	}

	@Override
	public void onDraw(GL10 gl) {
		bindTexture(gl, 464);
		// the bar shrinks from its left edge as the timer runs down
		gl.glPushMatrix();
		gl.glTranslatef(-21, 0, 0);
		gl.glScalef(timer.getFloatValue(), 1, 1);
		gl.glTranslatef(21, 0, 0);
		bindTexture(gl, 489);
		gl.glPopMatrix();
	}
}
