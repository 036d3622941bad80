/*
 * Runnable that switches the sound manager's looping music player to one asset file. It works on
 * the manager's player, sound data and music path directly. It holds a lock on the SoundManager
 * class, which StopMusicTask also takes, so a start and a stop never interleave.
 */
package talroVel.basic;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;

class PlayMusicTask implements Runnable {
	final SoundManager soundManager;
    private final String path;

    PlayMusicTask(SoundManager paramSoundManager, String paramString)
    {
      this.soundManager = paramSoundManager;
      this.path = paramString;
    }

    /**
     * Runs on the UI thread. The asset at path (e.g. "music/begin1.ogg") replaces the current
     * music and loops; it starts unless music is muted, and becomes the music path either way.
     */
    public void run()
    {
      synchronized (SoundManager.class)
      {
        try
        {
          // reset first returns the player to its idle state, which setDataSource requires even
          // when other music was playing.
          this.soundManager.musicPlayer.reset();
          AssetFileDescriptor fd = this.soundManager.activity.getAssets().openFd(this.path);
          this.soundManager.musicPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
          fd.close();
          this.soundManager.musicPlayer.setLooping(true);
          this.soundManager.musicPlayer.prepare();
          if (!this.soundManager.soundData.IsPlayerOptionMute)
          {
            this.soundManager.musicPlayer.start();
          }
          this.soundManager.musicPath = this.path;
        }
        catch (IOException localIOException)
        {
          localIOException.printStackTrace();
        }
      }
    }
}
