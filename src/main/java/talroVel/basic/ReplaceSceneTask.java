/*
 * Runnable that makes a given scene the activity's current scene and hands it to the renderer, so
 * drawing switches over.
 */
package talroVel.basic;

class ReplaceSceneTask implements Runnable {
	final BasicGameActivity activity;
    private final Scene scene;

    ReplaceSceneTask(BasicGameActivity activity, Scene paramScene)
    {
      this.activity = activity;
      this.scene = paramScene;
    }

    public void run()
    {
      // Like PushSceneTask, but the current scene is not stacked: popScene has already taken the
      // previous one off the stack, and a plain replace leaves the stack as it is.
      this.activity.scene = this.scene;
      // Passes the field just set, so the renderer and the activity hold the same scene.
      this.activity.renderer.setScene(this.activity.scene);
    }
}
