/*
 * Holds one drawable quad. The vertex and texture-coordinate buffers are built once in the
 * constructor, and draw binds the GL name and draws them as a four-vertex strip. ResourceManager
 * may share and rewrite the name array, so a Texture follows reloads and unloads. A resource
 * picture keeps its bitmap until its first draw uploads it.
 */
package talroVel.opengl;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One picture: a frame cut from an atlas, or a whole resource picture. It draws as a quad centred
 * on the current origin, one design unit per picture pixel.
 */
public class Texture {
	final int[] name;				// GL texture name, shared by the frames of one atlas; 0 = nothing to draw
	private Bitmap pending;			// resource picture not uploaded yet; the first draw uploads it
	private final float width;
	private final float height;
	private final FloatBuffer vertices;
	private final FloatBuffer texCoords;

	/**
	 * u0, v0 is the frame's top-left corner and u1, v1 its bottom-right corner, as fractions of
	 * the atlas; v runs down from the top row of the picture.
	 */
	Texture(int[] name, float width, float height, float u0, float v0, float u1, float v1) {
		this.name = name;
		this.width = width;
		this.height = height;
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		// Strip order: bottom-left, bottom-right, top-left, top-right (y up).
		vertices = floatBuffer(new float[] {
				-halfWidth, -halfHeight,
				halfWidth, -halfHeight,
				-halfWidth, halfHeight,
				halfWidth, halfHeight });
		// Bottom vertices take v1 and top ones v0, because v grows downward while y grows upward.
		texCoords = floatBuffer(new float[] {
				u0, v1,
				u1, v1,
				u0, v0,
				u1, v0 });
	}

	/**
	 * A whole resource picture. It is uploaded by its first draw, which runs on the GL thread.
	 */
	Texture(Bitmap bitmap) {
		this(new int[1], bitmap.getWidth(), bitmap.getHeight(), 0F, 0F, 1F, 1F);
		pending = bitmap;
	}

	private static FloatBuffer floatBuffer(float[] values) {
		// Direct buffers in native byte order, four bytes per float, in the form GL reads;
		// position 0 makes GL start at the first value.
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values);
		buffer.position(0);
		return buffer;
	}

	public void draw(GL10 gl) {
		if (pending != null) {
			name[0] = ResourceManager.upload(gl, pending);
			pending.recycle();
			pending = null;
		}
		// 0 covers an unloaded or unuploaded atlas and EMPTY: nothing is bound or drawn.
		if (name[0] == 0) {
			return;
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, name[0]);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	/**
	 * Width in design units (the frame's pixel width).
	 */
	public float getWidth() {
		return width;
	}

	/**
	 * Height in design units (the frame's pixel height).
	 */
	public float getHeight() {
		return height;
	}
}
