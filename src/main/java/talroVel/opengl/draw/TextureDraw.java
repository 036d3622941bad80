/*
 * Draws a row of textures, pushing the matrix for each, so all offsets start at one origin and the
 * caller's matrix is restored.
 */
package talroVel.opengl.draw;

import talroVel.opengl.ResourceManager;

import javax.microedition.khronos.opengles.GL10;

public final class TextureDraw {
	private TextureDraw() {}

	/**
	 * Draws texture ids[i] centred at x xs[i] of the current origin.
	 */
	public static void drawTextures(GL10 gl, int[] ids, float[] xs) {
		for (int i = 0; i < ids.length; i++) {
			gl.glPushMatrix();
			gl.glTranslatef(xs[i], 0F, 0F);
			ResourceManager.getTexture(ids[i]).draw(gl);
			gl.glPopMatrix();
		}
	}
}
