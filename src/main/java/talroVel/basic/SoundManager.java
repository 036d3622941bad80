/*
 * Plays short sound effects through a SoundPool and background music through one MediaPlayer. It
 * also keeps the mute flag and effect volume in SoundData, which is loaded at construction and
 * saved on pause and release. Effect resource ids are loaded into the pool on first use and cached
 * in soundIds, which SoundPlayTask reads too. Playing with a volume and starting or stopping music
 * run as tasks on the UI thread.
 */
package talroVel.basic;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public final class SoundManager 
{
	Activity activity;
	String musicPath;
	/**
	 * At most 32 effect streams play at once, on the music audio stream.
	 */
	SoundPool soundPool = new SoundPool(32, AudioManager.STREAM_MUSIC, 0);
	MediaPlayer  musicPlayer = new MediaPlayer();
	/**
	 * Maps a raw resource id to the sample id returned by SoundPool.load.
	 */
	HashMap soundIds = new HashMap();
	
	SoundData soundData;

	public SoundManager(Activity paramActivity){
	  this.activity = paramActivity;
      // With no stored settings the load gives null, and defaults from a new SoundData are used.
      this.soundData = (SoundData) SettingsStorage.load(this.activity, SoundData.class);
		
		if (this.soundData == null)
		{
		    this.soundData=new SoundData();	
		}
	}

	/**
	 * The flag is set even when nothing is playing. Muting affects only music, because effects
	 * check StreamVolume instead.
	 */
	public void mute(){
	  this.soundData.IsPlayerOptionMute = true;
	  synchronized(SoundManager.class)
	  {
		if (this.musicPlayer.isPlaying())
		{
			this.musicPlayer.pause();
		}
	  }
	}
	
	public void setMusicVolume(float paramFloat)
	{
		// Applied to the player directly and not stored in SoundData.
		this.musicPlayer.setVolume(paramFloat, paramFloat);
	}
	
	public void playSound(int paramInt) 
	{
	  // SoundPool loads asynchronously, so the first play right after a load may be silent.
	  // preloadSounds loads ahead of time.
	  if (!this.soundIds.containsKey(Integer.valueOf(paramInt)))
	  {
	     this.soundIds.put(Integer.valueOf(paramInt), Integer.valueOf(this.soundPool.load(this.activity, paramInt, 1)));
	  }
	  // Plays at StreamVolume on both channels, priority 1, no loop, normal rate.
	  this.soundPool.play(((Integer)this.soundIds.get(Integer.valueOf(paramInt))).intValue(), this.soundData.StreamVolume, this.soundData.StreamVolume, 1, 0, 1.0F);
	}
	
	public void playSoundWithVolume(int paramInt, float paramFloat) 
	{
		// The final volume is StreamVolume times paramFloat. For example, 1.0 times 0.5 plays at
		// half volume.
		this.activity.runOnUiThread(new SoundPlayTask(this, paramInt, paramFloat));
	}
	
	public void playMusic(String paramString)
	{
		this.activity.runOnUiThread(new PlayMusicTask(this, paramString));
	}
	
	public void preloadSounds(int... ids)
	{
		// Ids already cached are skipped, so repeated ids load only once.
		for (int index = 0; ; index++)
		{
		  if (index >= ids.length)
		  {
			return;
		  }
			int soundId = ids[index];
		  if (!this.soundIds.containsKey(Integer.valueOf(soundId)))
		  {
		    this.soundIds.put(Integer.valueOf(soundId), Integer.valueOf(this.soundPool.load(this.activity, soundId, 1)));
		  }
		}
	}
	
	public void unmute() {
		this.soundData.IsPlayerOptionMute = false;
		synchronized (SoundManager.class) 
		{
		  try
		  {
			if (!this.musicPlayer.isPlaying()) 
			{
			  this.musicPlayer.start();
			}
		  }
		  catch (IllegalStateException localIllegalStateException)
		  {
			// No music prepared (none played yet, or stopped): music stays off.
			localIllegalStateException.printStackTrace();
		  }
		}
	}

	public boolean isMuted(){
	  return this.soundData.IsPlayerOptionMute;
	}
	
	public void muteVolume(){
	  // Effects then play at 0, while music is left alone.
	  this.soundData.StreamVolume = 0.0F;
	}
	
	public void restoreVolume(){
	  this.soundData.StreamVolume = 1.0F;
	}
	
	public boolean isVolumeZero(){
	  // Uses a small tolerance instead of an exact comparison with zero.
	  return this.soundData.StreamVolume <= 0.000001F;
	}

	public String getMusicPath(){
	  return this.musicPath;
	}

	/**
	 * Sets the music path without playing anything.
	 */
	public void setMusic(String paramString){
	  this.musicPath = paramString;
	}

	/**
	 * Stops the music on the UI thread and clears the music path.
	 */
	public void stopMusic(){
	  this.activity.runOnUiThread(new StopMusicTask(this));
	}

	  /**
	   * Pool and player are released and cannot be used afterwards, then the settings are saved.
	   */
	  public synchronized void release()
	  {
	    this.soundPool.release();
	    if (this.musicPlayer.isPlaying())
	    {
	      this.musicPlayer.stop();
	    }
	    this.musicPlayer.release();
		SettingsStorage.save(activity,soundData);
	  }
	  
	  public synchronized void pauseAll(){
	    if (this.musicPlayer.isPlaying())
	    {
	      this.musicPlayer.pause();
	    }
	      // 暂停时保存当前声音设置
	      SettingsStorage.save(activity,soundData);
	  }

	  public synchronized void resumeAll(){
		// Music restarts only when not muted. A player with no prepared music throws
		// IllegalStateException, which is printed.
		if(!this.soundData.IsPlayerOptionMute){
	      try
	      {
	        if (!this.musicPlayer.isPlaying())
	        {
	          this.musicPlayer.start();
	        }
	      }
	      catch (IllegalStateException localIllegalStateException)
	      {
	        localIllegalStateException.printStackTrace();
	      }
	    }
	  }

	  /**
	   * Like mute's pause, but it leaves the mute flag unchanged and does nothing while muted.
	   */
	  public void pauseIfUnmuted(){
	    if (!this.soundData.IsPlayerOptionMute){
	      synchronized(SoundManager.class)
	      {
	        if (this.musicPlayer.isPlaying())
	        {
	         this.musicPlayer.pause();
	        }
	      }
	    }
	  }
}
