/*
 * Runnable posted by Scene.loadTextures that loads each texture name in the scene's
 * pendingTextures through ResourceManager. It reads the list when it runs, so names appended after
 * posting are included too.
 */
package talroVel.basic;

import talroVel.opengl.ResourceManager;

import java.util.Iterator;

class TextureLoader implements Runnable {
    final Scene scene; 

    TextureLoader(Scene scene)
    {
      this.scene = scene;
    }

    public void run()
    {
      Iterator localIterator = this.scene.pendingTextures.iterator();
      while (localIterator.hasNext())
      {
        String textureName = (String)localIterator.next();
        ResourceManager.loadTexture(textureName);
      }
    }
  }
