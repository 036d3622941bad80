/*
 * Runnable posted by the back key that pops the current scene when the current scene's task queue
 * runs it.
 */
package talroVel.basic;

class BackKeyTask implements Runnable {
	final BasicGameActivity activity;
	
    BackKeyTask(BasicGameActivity activity)
    {
      this.activity = activity;
    }

    public void run()
    {
      this.activity.scene.popScene();
    }
}
