/*
 * Sprite that draws one texture id chosen at construction. The three constructors differ only in
 * layer, position and whether a texture is given.
 */
package talroVel.extend;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;
import talroVel.basic.Sprite;

import javax.microedition.khronos.opengles.GL10;

/**
 * Sprite that draws one fixed texture.
 */
public class ImageSprite extends Sprite {
	private int textureId;	// 0为无纹理

	/**
	 * On the BACKGROUND layer, at the frame's centre as it is when the sprite is made.
	 */
	public ImageSprite(Scene scene, Frame frame, int textureId) {
		this(scene, frame, ElfType.BACKGROUND, frame.getHalfWidth(), frame.getHalfHeight(), textureId);
	}

	public ImageSprite(Scene scene, Frame frame, Layer layer, float x, float y, int textureId) {
		super(scene, frame, layer);
		this.textureId = textureId;
		setPosition(x, y);
	}

	/**
	 * Without a texture; a subclass draws its own.
	 */
	public ImageSprite(Scene scene, Frame frame, Layer layer) {
		super(scene, frame, layer);
	}

	@Override
	public void onDraw(GL10 gl) {
		// The third constructor leaves the id at 0, so with it this method binds nothing.
		if (textureId != 0)
			bindTexture(gl, textureId);
	}
}
