/*
 * Image button whose touch handling is split across two threads. onTouch runs on the touch thread,
 * decides whether the view owns the gesture, tracks it and posts an ImageTouchTask. That task
 * calls handleTouch as a scene task, which changes the status and fires onPress. Drawing follows
 * the status field.
 */
package talroVel.extend;

import android.view.MotionEvent;

import talroVel.basic.Element;
import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;
import talroVel.basic.Sprite;
import talroVel.opengl.ResourceManager;
import talroVel.opengl.Texture;

import javax.microedition.khronos.opengles.GL10;

/**
 * Image button. It draws on one layer and registers itself with the scene's touch objects on
 * another. A touch that goes down on the normal texture and comes up on it presses the button:
 * onEnter runs on the way down, then onPress on the way up, which calls onClick and then the
 * listener. They run as scene tasks, not on the touch thread.
 */
public abstract class ElfImageView extends Sprite implements Element {

	public enum Status {
		UNPRESSED,	// 显示普通纹理
		PRESSED,	// 显示按下纹理
		INVALID		// 不响应触摸，显示setTextureId设置的纹理
	}

	protected final int normalTextureId;
	protected final int pressedTextureId;
	private int textureId;					// INVALID时的纹理
	private Status status = Status.UNPRESSED;
	private ClickListener listener;
	private boolean tracking = false;		// 按下后跟踪到抬起，仅在触摸线程使用

	public ElfImageView(Scene scene, Frame frame, Layer layer, Layer touchLayer,
			int normalTextureId, int pressedTextureId) {
		super(scene, frame, layer);
		this.normalTextureId = normalTextureId;
		this.pressedTextureId = pressedTextureId;
		this.textureId = normalTextureId;
		scene.addObject(this, touchLayer);
	}

	public void setOnClickListener(ClickListener listener) {
		this.listener = listener;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * The texture shown while the button is INVALID; the normal one until this is called.
	 */
	public void setTextureId(int id) {
		textureId = id;
	}

	/**
	 * A touch first going down on the button.
	 */
	public void onEnter() {
		setStatus(Status.PRESSED);
	}

	/**
	 * A touch released on the button.
	 */
	protected void onPress() {
		onClick();
		if (listener != null)
			listener.onClick(normalTextureId);
	}

	public abstract void onClick();

	/**
	 * The event is in design units, y up. Returns true for a touch that goes down on the button
	 * and for the rest of that touch.
	 */
	@Override
	public boolean onTouch(MotionEvent event) {
		// An inactive or disabled view also drops any touch it was tracking, so a later UP is not
		// taken as a press.
		if (!isLive() || status == Status.INVALID) {
			tracking = false;
			return false;
		}
		// The event is converted to world coordinates through the frame before the hit test, which
		// is centred on the sprite's position.
		boolean inside = contains(frame.worldX(event.getX(), event.getY()),
				frame.worldY(event.getX(), event.getY()));
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!inside)
				return false;
			tracking = true;
			break;
		case MotionEvent.ACTION_MOVE:
			// MOVE and UP count only for a touch that started on the button; a touch that slides
			// onto it from outside is ignored.
			if (!tracking)
				return false;
			break;
		case MotionEvent.ACTION_UP:
			if (!tracking)
				return false;
			tracking = false;
			break;
		default:
			return false;
		}
		// The hit result is computed now on the touch thread, so the task uses where the finger
		// was at this event.
		scene.postTask(new ImageTouchTask(this, event.getAction(), inside));
		return true;
	}

	// 在场景任务中处理触摸：按下、移动或抬起
	void handleTouch(int action, boolean inside) {
		// Checked again because the status may have become INVALID between posting the task and
		// running it.
		if (status == Status.INVALID)
			return;
		if (action == MotionEvent.ACTION_DOWN) {
			onEnter();
		} else if (action == MotionEvent.ACTION_MOVE) {
			setStatus(inside ? Status.PRESSED : Status.UNPRESSED);
		} else {
			// UP always releases the button, but it counts as a press only when lifted inside.
			// Example: down inside, moved out, up outside gives no click.
			setStatus(Status.UNPRESSED);
			if (inside)
				onPress();
		}
	}

	// 点是否落在普通纹理上（精灵坐标）
	private boolean contains(float x, float y) {
		Texture texture = ResourceManager.getTexture(normalTextureId);
		// Example: a 64-wide texture at scale 0.5 centred at x 100 accepts x from 84 to 116.
		return Math.abs(x - getX()) <= texture.getWidth() * getScaleX() / 2F
				&& Math.abs(y - getY()) <= texture.getHeight() * getScaleY() / 2F;
	}

	@Override
	public void onDraw(GL10 gl) {
		if (status == Status.PRESSED)
			bindTexture(gl, pressedTextureId);
		else if (status == Status.INVALID)
			bindTexture(gl, textureId);
		else
			bindTexture(gl, normalTextureId);
	}

	/**
	 * Undoes the addObject from the constructor.
	 */
	@Override
	public void onReset() {
		scene.removeObject(this);
	}
}
