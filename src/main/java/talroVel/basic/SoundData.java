/*
 * Holds the two sound settings as public fields, serialized as one object so both are saved
 * together.
 */
package talroVel.basic;

import java.io.Serializable;

/**
 * Sound settings, stored with SettingsStorage. On the first run music is on and effects play at
 * full volume.
 */
public class SoundData implements Serializable {
	public boolean IsPlayerOptionMute = false;	// 音乐是否静音
	public float StreamVolume = 1.0F;			// 音效音量
}
