/*
 * Static slot for the TexturePack; set it before ResourceManager.initialize, which copies its ids.
 */
package talroVel.opengl;

/**
 * Holds the game's texture pack. It is set in onInitConfig, before ResourceManager.initialize
 * reads it.
 */
public final class TextureManager {
	private static TexturePack texturePack;

	private TextureManager() {}

	public static void setTexturePack(TexturePack pack) {
		texturePack = pack;
	}

	public static TexturePack getTexturePack() {
		return texturePack;
	}
}
