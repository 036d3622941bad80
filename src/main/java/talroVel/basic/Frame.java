/*
 * Container of sprites with its own transform, colour factors, time scale and optional clipping,
 * all derived from a rectangle whose y axis points up. draw hides nothing but itself when
 * invisible; otherwise it can set a scissor box from the scaled bounds, applies translate, scale,
 * rotate, local scale and local rotate, then draws the children. advance scales the incoming delta
 * by timeScale before the update hook and the children, while updateRecursive first runs the
 * pre-update hook with the raw delta. localX/localY undo the global scale and rotation about the
 * centre, parentX/parentY undo the local ones and re-base on the half extents, and worldX/worldY
 * chain the two. Sprites built for a frame use it as their camera, so the half extents become
 * their drawing offset.
 */
package talroVel.basic;

import android.graphics.RectF;

import javax.microedition.khronos.opengles.GL10;

/**
 * addChild accepts only sprites created with this frame's scene and this frame.
 */
public class Frame extends Container implements Bounded {
	/**
	 * 场景框架类，精灵放在各个框中绘制。
	 * 框带有自身的位置、缩放、旋转和颜色系数，并可按自身范围剪裁。
	 */
	private float alphaFactor = 1.0F;	// 透明度系数
	
	/**
	 * When true, draw limits output to the scaled bounds with the GL scissor test and turns the
	 * test off again afterwards.
	 */
	private boolean clipEnabled;		// 是否按框的范围剪裁
	/**
	 * Multiplies every delta passed to advance, so 0.5 turns a 16 ms tick into 8 ms for the hook
	 * and the children.
	 */
	private float timeScale = 1.0F;		// 时间缩放系数
	/**
	 * Global scale, applied right after the move to the centre. It also sizes the scissor box and
	 * is undone by localX/localY.
	 */
	private float scaleX = 1.0F;
	private float scaleY = 1.0F;
	/**
	 * Local scale, applied after the global rotation and undone by parentX/parentY.
	 */
	private float localScaleX = 1.0F;
	private float localScaleY = 1.0F;
	/**
	 * Sprites multiply their own colour by these factors when their colour is set.
	 */
	private float redFactor = 1.0F;
	private float greenFactor =1.0F;
	private float blueFactor =1.0F;
	
	/**
	 * Derived from bounds by updateFromRect. setHalfSize and shrinkHalfSize change them without
	 * moving bounds, and sprites subtract them as the camera offset.
	 */
	private float halfWidth = 0.0F;	// 框横向的一半
	private float halfHeight = 0.0F;	// 框纵向的一半
	private float centerX =0.0F;	// 中心坐标
	private float centerY =0.0F;
	private float localRotation =0.0F;	// 局部旋转角度
	
	private float rotation =0.0F;		// 全局旋转角度
	private boolean flipped = false;
	/**
	 * Uses y-up coordinates: bottom is the low y and top the high y.
	 */
	private RectF bounds = new RectF();	// 框的范围
	private boolean visible = true;
	
	public Scene scene;		// 所属场景
	
	public Frame(Scene scene, Layer layer)
	{
		// Covers the whole logical screen from the origin.
		this(scene, layer, 0.0F, 0.0F, ScreenInfo.getWidth(), ScreenInfo.getHeight());
	}
	public Frame(Scene scene, Layer layer, float x, float y, float width, float height) 
	{
		super(scene, layer);
		this.scene = scene;
		// With bottom set to y and top to y + height, RectF.height() (bottom minus top) comes out
		// negative. The scissor maths in draw depends on that sign.
		this.bounds.left = x;
		this.bounds.bottom = y;
		this.bounds.right = x + width;
		this.bounds.top = y + height;
		
		// Example: x 0, y 0, width 800, height 480 gives centre (400, 240) and half sizes 400 by
		// 240.
		updateFromRect();
	}
	protected void onUpdate(float paramFloat){}
	protected void onPreUpdate(float paramFloat){}
	
	/**
	 * Example: delta 16 and timeScale 0.5 pass 8 to onUpdate and to Container.advance.
	 */
	public final void advance(float paramFloat) {
		float f = paramFloat * this.timeScale;
		onUpdate(f);
		super.advance(f);
	}
	
	@Override
	public final float getHalfHeight() 
	{
		return halfHeight;
	}
	
	@Override
	public final float getHalfWidth() {
		return halfWidth;
	}
	
	public final void setHalfSize(float x, float y) {
		halfWidth = x;
		halfHeight = y;
	}
	
	@Override
	public void addChild(Sprite paramSprite) {
		// A mismatch prints the stack trace of a freshly thrown exception and ends the process
		// with System.exit(1).
		if (paramSprite.scene != this.scene || paramSprite.frame != this) {
			try {
				throw new Exception("Game or frame not matched in "+
						getClass().getName()+" add "+paramSprite.getClass().getName());
			} catch (Exception localException) {
				localException.printStackTrace();
				System.exit(1);
			}
		}
		super.addChild(paramSprite);
	}
	
	public float getAlphaFactor() {
		return this.alphaFactor;
	}
	@Override
	public void draw(GL10 gl) {
		// A hidden frame draws nothing; it is still updated.
		if (!this.visible)
			return;
		// The scissor box is centred on the bounds and scaled from logical units to pixels by
		// screen size over logical size. Because height() is negative, the y term gives the lower
		// edge and the negated height is positive. Example: bounds 0..800 by 0..480, scale 1,
		// logical 800x480, screen 1600x960 gives box (0, 0, 1600, 960). The box ignores rotation.
		if (this.clipEnabled)
	    {
     gl.glEnable(GL10.GL_SCISSOR_TEST);
	      gl.glScissor(
	        (int)((this.bounds.centerX() - this.bounds.width() * this.scaleX / 2.0F) * ScreenInfo.getScreenWidth()/ScreenInfo.getWidth()),
	        (int)((this.bounds.centerY() + this.bounds.height() * this.scaleY / 2.0F) * ScreenInfo.getScreenHeight()/ScreenInfo.getHeight()),
	        (int)(this.bounds.width() * this.scaleX * ScreenInfo.getScreenWidth() / ScreenInfo.getWidth()),
	        (int)(-this.bounds.height() * this.scaleY * ScreenInfo.getScreenHeight() / ScreenInfo.getHeight()));

	    }
		
		// GL applies these in reverse to vertices: local rotate, local scale, rotate, scale, then
		// move to the centre. Rotating about -z makes positive angles turn clockwise.
		gl.glPushMatrix();
		gl.glTranslatef(centerX, centerY, 0.0F);
		gl.glScalef(scaleX, scaleY, 1.0F);
		gl.glRotatef(rotation, 0.0F, 0.0F, -1.0F);
		gl.glScalef(localScaleX, localScaleY, 1.0F);
		gl.glRotatef(localRotation, 0.0F, 0.0F, -1.0F);
		super.draw(gl);
		// Restores the matrix so the next frame starts from the same transform.
		gl.glPopMatrix();
		
		if (this.clipEnabled)
	    {
			gl.glDisable(GL10.GL_SCISSOR_TEST);
	    }
	}
	/**
	 * Changes only the local scale, which is used by draw, parentX/parentY and getScrollOffset.
	 */
	public void setLocalScale(float tempLocalX, float tempLocalY) {
		localScaleX = tempLocalX;
		localScaleY=tempLocalY;
	}
	/**
	 * Moves bounds and centre together. The half sizes stay as they are.
	 */
	public final void translate(float paramFloat1, float paramFloat2) {
		bounds.left += paramFloat1;
	    bounds.right += paramFloat1;
	    bounds.top += paramFloat2;
	    bounds.bottom += paramFloat2;
	    centerX += paramFloat1;
	    centerY += paramFloat2;		
	}
	/**
	 * Changes only the half extents. Bounds and centre stay put, so only the sprites' camera
	 * offset changes.
	 */
	public final void shrinkHalfSize(float paramFloat1, float paramFloat2) {
		halfWidth -= paramFloat1;
		halfHeight -= paramFloat2;
		
	}
	public final float getCenterY() {
		return centerY;
	}
	public final float getCenterX() {
		return centerX;
	}
	public float getRedFactor() {
		return redFactor;
	}
	public float getGreenFactor() {
		return greenFactor;
	}
	public float getBlueFactor() {
		return blueFactor;
	}
	
	/**
	 * The pre-update hook gets the unscaled delta before the recursive container update.
	 */
	public final void updateRecursive(float paramFloat) {
		onPreUpdate(paramFloat);
		super.updateRecursive(paramFloat);
	}
	// 按框的全局缩放和旋转变换点的x坐标
	public final float localX(float paramFloat1, float paramFloat2)                                         
	{

	  // Example: centre (400, 240), scaleX 2, rotation 0: x 600 becomes (600 - 400) / 2 + 400 =
	  // 500.
	  paramFloat1 = (paramFloat1 - centerX) / scaleX;
	  paramFloat2 = (paramFloat2 - centerY) / scaleY;
	  return paramFloat1 * (float)Math.cos((float) Math.PI * this.rotation / 180.0F) + paramFloat2 * (float)Math.sin((float) Math.PI * this.rotation / 180.0F) +this.centerX;
	}
	
	// 按框的全局缩放和旋转变换点的y坐标
	public final float localY(float paramFloat1, float paramFloat2)
	{
	  paramFloat1 = (paramFloat1 - this.centerX) / this.scaleX;
	  paramFloat2 = (paramFloat2 - this.centerY) / this.scaleY;
	  return -paramFloat1 * (float)Math.sin((float) Math.PI * this.rotation / 180.0F) + paramFloat2 * (float)Math.cos((float) Math.PI * this.rotation / 180.0F) + this.centerY;
	}
	
	// 按局部缩放和旋转变换点的x坐标，并加上半宽
	public final float parentX(float paramFloat1, float paramFloat2)
	{
	  // Same inverse as localX but with the local scale and rotation, and it adds halfWidth
	  // instead of centerX. Example: centre 400, halfWidth 400, local scale 1, no rotation: x 500
	  // gives 100 + 400 = 500.
	  paramFloat1 = (paramFloat1 - this.centerX) / this.localScaleX;
	  paramFloat2 = (paramFloat2 - this.centerY) / this.localScaleY;
	  return paramFloat1 * (float)Math.cos((float) Math.PI * this.localRotation / 180.0F) + paramFloat2 * (float)Math.sin((float) Math.PI * this.localRotation / 180.0F) + this.halfWidth;
	}
	
	// 按局部缩放和旋转变换点的y坐标，并加上半高
	public final float parentY(float paramFloat1, float paramFloat2)
	{
	  paramFloat1 = (paramFloat1 - this.centerX) / this.localScaleX;
	  paramFloat2 = (paramFloat2 - this.centerY) / this.localScaleY;
	  return -paramFloat1 * (float)Math.sin((float) Math.PI * this.localRotation / 180.0F) + paramFloat2 * (float)Math.cos((float) Math.PI * this.localRotation / 180.0F) + this.halfHeight;
	}
	public final float worldX(float paramFloat1, float paramFloat2)
	{
	  // Feeds both local coordinates into parentX. With the examples above, x 600 maps to 500 and
	  // then to 500.
	  return parentX(localX(paramFloat1, paramFloat2), localY(paramFloat1, paramFloat2));
	}
	public final float worldY(float paramFloat1, float paramFloat2)
	{
	  return parentY(localX(paramFloat1, paramFloat2), localY(paramFloat1, paramFloat2));
	}

	public final void updateFromRect()
	{
	  // halfHeight uses top minus bottom, so it is positive under the y-up bounds.
	  this.centerX = this.bounds.centerX();
	  this.centerY = this.bounds.centerY();
	  this.halfWidth = ((this.bounds.right - this.bounds.left) / 2.0F);
	  this.halfHeight = ((this.bounds.top - this.bounds.bottom) / 2.0F);
	}

	public final void setScale(float paramFloat1, float paramFloat2) 
	{
		scaleX = paramFloat1;
		scaleY = paramFloat2;
	}

	public void setVisible(boolean paramBoolean) {
		visible = paramBoolean;
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * false ends the frame: the next tick disposes it and removes it from the scene.
	 */
	public void setEnabled(boolean paramBoolean) {
		live = paramBoolean;
	}

	/**
	 * The sprite-space x shown at the screen centre, i.e. worldX of the centre.
	 */
	public final float getCameraX() {
		return worldX(ScreenInfo.getWidth() / 2.0F, ScreenInfo.getHeight() / 2.0F);
	}

	public final float getCameraY() {
		return worldY(ScreenInfo.getWidth() / 2.0F, ScreenInfo.getHeight() / 2.0F);
	}

	/**
	 * Half the visible width in sprite units, so getCameraX() minus this is the left screen edge.
	 * Example: 400 at scale 1 on an 800-unit screen.
	 */
	public final float getScrollOffset() {
		// At scaleX 2 and local scale 1 the 800-unit example gives 200.
		return ScreenInfo.getWidth() / 2.0F / (scaleX * localScaleX);
	}
}
