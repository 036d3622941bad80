/*
 * Subclasses supply the pack's id table; ResourceManager matches getKeys entries against
 * getImagePath to find each atlas's frames.
 */
package talroVel.opengl;

import java.util.HashMap;

/**
 * The game's table of texture ids: each atlas frame id (from 128) names its atlas image, and
 * getKeys maps "atlas/frame" keys to those ids.
 */
public abstract class TexturePack {

	public abstract String getImagePath(int id);

	public abstract String[] getImagePaths();

	public abstract HashMap getKeys();
}
