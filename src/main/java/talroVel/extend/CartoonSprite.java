/*
 * Animates a sprite from the counters set on it. Each setter stores its counter and applies all
 * current values at once, so the sprite looks right before its first update. onUpdate advances
 * each counter that is set by the frame's delta and then applies them all. restart rewinds the
 * counters for reuse. checkLive ends the sprite when its frame counter finishes, so a container
 * drops it and onReset clears the shown flag.
 */
package talroVel.extend;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;
import talroVel.basic.Sprite;
import talroVel.extend.count.Counter;
import talroVel.extend.count.FloatCounter;
import talroVel.extend.count.IntSource;
import talroVel.extend.count.PointCounter;

import javax.microedition.khronos.opengles.GL10;

/**
 * Sprite driven by counters: the frame counter picks the texture, the others set alpha, scale,
 * rotation and position. Each update advances every counter that is set by the elapsed time and
 * applies its value. The sprite lives until its frame counter finishes.
 */
public class CartoonSprite extends Sprite {
	private Counter frameCounter;			// 纹理编号
	private FloatCounter alphaCounter;		// 透明度
	private FloatCounter scaleCounter;		// 缩放系数，两向相同
	private FloatCounter rotationCounter;	// 旋转角度
	private PointCounter motionCounter;		// 位置
	private int textureId;					// 当前纹理，0为无
	private boolean shown = false;

	public CartoonSprite(Scene scene, Frame frame, Layer layer) {
		super(scene, frame, layer);
	}

	/**
	 * The texture shown until a frame counter replaces it.
	 */
	public void setTextureId(int id) {
		textureId = id;
	}

	/**
	 * The counter's int value is the texture id; it must also be an IntSource.
	 */
	public void setFrameCounter(Counter counter) {
		frameCounter = counter;
		applyCounters();
	}

	public void setAlphaCounter(FloatCounter counter) {
		alphaCounter = counter;
		applyCounters();
	}

	public void setScaleCounter(FloatCounter counter) {
		scaleCounter = counter;
		applyCounters();
	}

	public void setRotationCounter(FloatCounter counter) {
		rotationCounter = counter;
		applyCounters();
	}

	/**
	 * Positions are in the coordinates of the container the sprite is drawn in.
	 */
	public void setMotionCounter(PointCounter counter) {
		motionCounter = counter;
		applyCounters();
	}

	/**
	 * Only a flag for the owner, for example to add the sprite once per run; it is cleared when
	 * the sprite is reset, which is when its container drops it after the animation.
	 */
	public boolean isShown() {
		return shown;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
	}

	/**
	 * Starts every counter again and makes the sprite live, so it can be added once more.
	 */
	public void restart() {
		// A counter left null is skipped here and everywhere else, so any subset of the counters
		// may be set.
		if (frameCounter != null)
			frameCounter.reset();
		if (alphaCounter != null)
			alphaCounter.reset();
		if (scaleCounter != null)
			scaleCounter.reset();
		if (rotationCounter != null)
			rotationCounter.reset();
		if (motionCounter != null)
			motionCounter.reset();
		applyCounters();
		// Makes the sprite active again after an animation has ended, so the same object can run
		// once more.
		setActive(true);
	}

	// 将各计数器的当前值应用到精灵
	private void applyCounters() {
		// instanceof is false for null, so a missing frame counter, or one that is not an
		// IntSource, leaves the last texture id in place.
		if (frameCounter instanceof IntSource)
			textureId = ((IntSource) frameCounter).getIntValue();
		if (alphaCounter != null)
			setAlpha(alphaCounter.getFloatValue());
		// The same value is passed for both axes, so scaling is always uniform.
		if (scaleCounter != null)
			setScale(scaleCounter.getFloatValue(), scaleCounter.getFloatValue());
		if (rotationCounter != null)
			setRotation(rotationCounter.getFloatValue());
		if (motionCounter != null)
			setPosition(motionCounter.getX(), motionCounter.getY());
	}

	@Override
	public void onUpdate(float deltaTime) {
		if (frameCounter != null)
			frameCounter.update(deltaTime);
		if (alphaCounter != null)
			alphaCounter.update(deltaTime);
		if (scaleCounter != null)
			scaleCounter.update(deltaTime);
		if (rotationCounter != null)
			rotationCounter.update(deltaTime);
		if (motionCounter != null)
			motionCounter.update(deltaTime);
		// Values are applied only after every counter has advanced, so all properties show the
		// same moment.
		applyCounters();
	}

	@Override
	public void onDraw(GL10 gl) {
		// No texture is bound while the id is still 0, that is, before one is set.
		if (textureId != 0)
			bindTexture(gl, textureId);
	}

	@Override
	public void onReset() {
		shown = false;
	}

	/**
	 * A counter with a negative or endless total never finishes, nor does a sprite without a frame
	 * counter.
	 */
	@Override
	public boolean checkLive() {
		// Example: once frameCounter.isFinished returns true, the next liveness check returns
		// false even though the sprite is still active.
		return super.checkLive() && (frameCounter == null || !frameCounter.isFinished());
	}
}
