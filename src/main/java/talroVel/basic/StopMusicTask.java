/*
 * Runnable that stops the music by resetting the sound manager's player, holding the same class
 * lock as PlayMusicTask so it cannot run in the middle of a start.
 */
package talroVel.basic;

class StopMusicTask implements Runnable {
	final SoundManager soundManager;

    StopMusicTask(SoundManager paramSoundManager)
    {
      this.soundManager = paramSoundManager;
    }

    /**
     * Runs on the UI thread. reset is allowed in every state, so it also works before any music
     * was played; the music path is cleared.
     */
    public void run()
    {
      synchronized (SoundManager.class)
      {
        this.soundManager.musicPlayer.reset();
        this.soundManager.musicPath = null;
      }
    }
}
