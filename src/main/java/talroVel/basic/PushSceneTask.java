/*
 * Runnable that puts the current scene on sceneStack and makes the given scene current, including
 * for the renderer.
 */
package talroVel.basic;

class PushSceneTask implements Runnable {
	final BasicGameActivity activity;
    private final Scene scene;

    PushSceneTask(BasicGameActivity activity, Scene paramScene)
    {
      this.activity = activity;
      this.scene = paramScene;
    }

    public void run()
    {
      // The old scene is saved before being overwritten. setScene then unloads textures the new
      // scene does not list, posts the new scene's load and calls its init hook.
      this.activity.sceneStack.addLast(this.activity.scene);
      this.activity.scene = this.scene;
      this.activity.renderer.setScene(this.activity.scene);
    }
}
