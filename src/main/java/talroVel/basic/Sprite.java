/*
 * Base drawable object created for one scene, frame and layer, with position, scale, rotation,
 * colour, blend mode, visibility and liveness. update and updateLate call the subclass hooks
 * unless paused. draw sets blend and colour, moves to the position minus the camera's half
 * extents, scales and rotates, then calls onDraw. Alpha and colour channels are multiplied by the
 * frame's factors when they are set. isLive combines the active flag with the checkLive hook.
 */
package talroVel.basic;

import talroVel.opengl.ResourceManager;

import javax.microedition.khronos.opengles.GL10;

public abstract class Sprite {
	public final Scene scene;
	protected Layer layer;
	/**
	 * Its half extents are subtracted from the position in draw. It defaults to the owning frame.
	 */
	private Bounded camera;					// 镜头
	
	public void setCamera(Bounded paramCamera)
	{
	  this.camera = paramCamera;
	}
	
	public Sprite(Scene scene, Frame frame, Layer layer)
	{
		this.scene = scene;
		this.frame = frame;
		this.layer = layer;
		// frame is assigned just above, so the camera starts as the owning frame.
		setCamera(this.frame);
	}
	
	private float x;						// 精灵的中心坐标
	private float y;
	/**
	 * When true, onUpdate gets the scene's stored delta from Scene.tick instead of the value
	 * passed to update.
	 */
	private boolean useSceneTime = false;	// 是否使用场景记录的帧间隔
	private float scaleX = 1F;				// X向缩放系数
	private float scaleY = 1F;				// Y向缩放系数
	private float rotation = 0F;			// 绕z轴的旋转角度
	private boolean paused = false;			// 是否暂停更新逻辑
	private float alpha = 1.0F;				// 透明度
	private float red = 1.0F;				// 红通道系数
	private float green = 1.0F;				// 绿通道系数
	private float blue = 1.0F;				// 蓝通道系数
	private boolean visible = true;			// 是否可见
	/**
	 * Default is ordinary alpha blending, applied in draw before any transform.
	 */
	private int srcBlend = GL10.GL_SRC_ALPHA;
    private int dstBlend = GL10.GL_ONE_MINUS_SRC_ALPHA;
    
    /**
     * Once false, isLive reports false without calling checkLive.
     */
    private boolean active = true;			// 精灵是否存活
	
	protected final Frame frame;

	public void onUpdate(float deltaTime){};
	
	public final void setScale(float paramFloat1, float paramFloat2) {
		scaleX = paramFloat1;
		scaleY = paramFloat2;
	}
	
	public void onDraw(GL10 gl){};

	
	/**
	 * Binds the numbered texture through ResourceManager.
	 */
	public final void bindTexture(GL10 gl, int paramInt) {	// paramInt为纹理编号
		ResourceManager.bindTexture(paramInt);
	}
	
	public final void drawTextureAt(GL10 gl, int paramInt, float paramFloat1, float paramFloat2) {	
	// 在指定位置绘制指定编号的纹理
		gl.glPushMatrix();
		// When called from onDraw the sprite's position is already applied, so subtracting it aims
		// at an absolute point. With scale 1 and no rotation, a sprite at (100, 50) drawing at
		// (120, 50) shifts by (20, 0).
		gl.glTranslatef(paramFloat1 - getX(), paramFloat2 - getY(), 0F);
		ResourceManager.getTexture(paramInt).draw(gl);
		gl.glPopMatrix();
	}
	
	public void onReset(){};

	public void setAlpha(float paramFloat) {
		// The frame factor is read only now. Example: factor 0.5 and alpha 0.8 store 0.4, and
		// later factor changes need another call.
		alpha = (frame.getAlphaFactor() * paramFloat);
	}
	
	public void setPosition(float paramFloat1, float paramFloat2) {
		x = paramFloat1;
		y = paramFloat2;
	}
	

	public final void draw(GL10 gl) {
		if (visible) {
			gl.glBlendFunc(srcBlend, dstBlend);
			gl.glPushMatrix();
			gl.glColor4f(red, green, blue, alpha);
			// With a full 800x480 frame as camera (halves 400 and 240), a sprite at (400, 240)
			// lands at the frame's translated centre. So sprite positions count from the frame's
			// lower-left corner.
			gl.glTranslatef(x - camera.getHalfWidth(), y - camera.getHalfHeight(), 0F);
			gl.glScalef(scaleX, scaleY, 1.0F);
			// Rotating about -z makes positive angles clockwise, as in Frame.
			gl.glRotatef(rotation, 0F, 0F, -1F);
			onDraw(gl);
			gl.glPopMatrix();
		}
	}

	public final void setActive(boolean paramBoolean) {
		active = paramBoolean;
	}
	
	/**
	 * Hiding also retires the sprite: once hidden it is no longer live, and its frame drops it.
	 */
	public void setVisible(boolean paramBoolean) {
		visible = paramBoolean;
		if (!paramBoolean) {
			active = false;
		}
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void setRed(float paramFloat) {
		// Multiplies by the frame's factor at call time, the same as setGreen, setBlue and
		// setAlpha.
		red = (paramFloat * frame.getRedFactor());
	}
	
	public void translate(float paramFloat1, float paramFloat2) {
		x = (x + paramFloat1);
		y = (y + paramFloat2);
	}
	
	public void setGreen(float paramFloat) {
		green = (paramFloat * frame.getGreenFactor());
	}
	
	public void setBlue(float paramFloat) 
	{
		blue = (paramFloat * frame.getBlueFactor());
	}
	
	public final void update(float paramFloat) {
		// A paused sprite skips its hook but is still drawn.
		if (!paused) {
			onUpdate(useSceneTime ? this.scene.getDeltaTime() : paramFloat);
		}
	}
	
	public final void updateLate(float paramFloat) {
		if (!paused) {
			onLateUpdate(paramFloat);
		}
	}
	
	public void onLateUpdate(float paramFloat){};

	public void setRotation(float paramFloat) {
		rotation = paramFloat;
	}
	
	public final void reset() {
		onReset();
	}

	public final boolean isLive() {
		if (!this.active) {
			return false;
		}
		return checkLive();
	}
	
	/**
	 * Hook for subclasses to end a sprite by their own rule. The default keeps it live.
	 */
	public boolean checkLive() {
		return true;
	}
	
	public final int getLayerIndex() {
		// Sort index taken from the layer's ordinal.
		return this.layer.ordinal();// 获得分层索引
	}

	public final float getScaleX() {
		return scaleX;
	}

	public final float getScaleY() {
		return scaleY;
	}

	public final float getX() {
		return x;
	}
	
	public final float getY() {
		return y;
	}

	  public boolean removeFromFrame()
	  {
	    return this.frame.removeChild(this);
	  }

	  public void addToFrame()
	  {
	    // Goes through Frame.addChild, so the scene and frame checks apply.
	    this.frame.addChild(this);
	  }
}
