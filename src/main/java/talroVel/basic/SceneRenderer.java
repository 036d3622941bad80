/*
 * GLSurfaceView renderer that drives the current scene. When the surface is created it sets fixed
 * GL state and has ResourceManager restore its GL data. When the surface changes it sets an
 * orthographic projection in logical screen units with the origin at the bottom-left. Each frame
 * it measures elapsed milliseconds, clamps odd values to 0, then updates and draws the scene.
 * setScene swaps the scene and manages texture loading across the switch.
 */
package talroVel.basic;

import android.opengl.GLSurfaceView;

import talroVel.opengl.ResourceManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SceneRenderer implements GLSurfaceView.Renderer {
	private Scene scene;
	private long lastTime = System.nanoTime();
	private long now;
	private long deltaTime;

	/**
	 * The first call has no previous scene, so nothing is unloaded. Later calls let the outgoing
	 * scene unload textures the incoming one did not list.
	 */
	public void setScene(Scene next) {
		if (scene != null) {
			scene.unloadUnusedTextures(next.getPendingTextures());
		}
		
		next.loadTextures();
		scene = next;
		scene.init();
	}

	public void onDrawFrame(GL10 gl) {
        gl.glLoadIdentity();
        
        // Time is kept in milliseconds, so deltaTime is the whole number of milliseconds since the
        // last frame.
        now = System.nanoTime() / 1000000L;
        deltaTime = now - lastTime;
        lastTime = now;
        
        // 间隔过大或为负时，本帧按0处理
        if (deltaTime > 400 || deltaTime < 0) {
        	deltaTime = 0;
        }
        
        // Update runs before draw, so posted tasks and frame changes show up in the same frame.
        scene.update(deltaTime);
        scene.draw(gl);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);

        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();

        // One unit is one logical screen unit, with y growing upward. The viewport stretches this
        // range over the real pixel size.
        gl.glOrthof(0.0F, ScreenInfo.getWidth(), 0.0F, ScreenInfo.getHeight(), -1000.0F, 1000.0F);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		// GL handles are given to ResourceManager first, and its state and objects are loaded
		// last, after the fixed state below is set.
		ResourceManager.initGl(gl);

        gl.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);

        gl.glShadeModel(GL10.GL_SMOOTH);

        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glDisable(GL10.GL_MULTISAMPLE);
        // Blending stays on. Each sprite picks its own blend function in Sprite.draw.
        gl.glEnable(GL10.GL_BLEND);

        gl.glFrontFace(GL10.GL_CCW);

        // Vertex and texture coordinate arrays are enabled once here for all textured drawing.
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

        ResourceManager.loadGlState(gl);
        ResourceManager.loadGlObjects(gl);
	}
}
