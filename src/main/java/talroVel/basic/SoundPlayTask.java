/*
 * Runnable that playSoundWithVolume runs on the UI thread. It loads the effect into the pool on
 * first use, caching the sample id, then plays it with the manager's effect volume scaled by the
 * given factor.
 */
package talroVel.basic;

class SoundPlayTask implements Runnable {
	final SoundManager soundManager;
    private final float volume;
    private final int soundId;

    SoundPlayTask(SoundManager paramSoundManager, int paramInt, float paramFloat)
    {
      this.soundManager = paramSoundManager;
      this.soundId = paramInt;
      this.volume = paramFloat;
    }

    public void run()
    {
      if (!this.soundManager.soundIds.containsKey(Integer.valueOf(this.soundId)))
      {
        this.soundManager.soundIds.put(Integer.valueOf(this.soundId), Integer.valueOf(this.soundManager.soundPool.load(this.soundManager.activity, this.soundId, 1)));
      }
      // Example: StreamVolume 1 and volume 0.5 play at 0.5 on both channels. After muteVolume it
      // plays at 0 whatever the factor.
      this.soundManager.soundPool.play(((Integer)this.soundManager.soundIds.get(Integer.valueOf(this.soundId))).intValue(), this.soundManager.soundData.StreamVolume*volume, this.soundManager.soundData.StreamVolume*volume, 1, 0, 1.0F);
    }
}
