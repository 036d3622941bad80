/*
 * Keeps every texture the GL renderer draws, keyed by int id, in static maps guarded by the class
 * lock. initialize takes the current pack's ids and empties the caches. loadTexture uploads an
 * atlas and cuts frame Textures from it, getTexture serves frames or decodes drawables lazily, and
 * unloadTexture frees an atlas. A GL object from initGl, loadGlState or loadGlObjects must be set
 * before uploads, and loadGlObjects must follow each new GL context so stored names are valid
 * again.
 */
package talroVel.opengl;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import talroVel.basic.ElfLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Loads and draws textures by id. Ids of the texture pack are frames of atlas images: an atlas
 * assets/pic/x.png comes with a frame list assets/pic/x.txt, one line per frame, "name x y width
 * height" in pixels with y from the top, and frame name is the part of the pack's "atlas/frame"
 * key after the atlas. Any other id is taken as an Android drawable resource.
 */
public final class ResourceManager {
	private static Resources resources;
	private static TexturePack texturePack;
	private static GL10 gl;							// kept from initGl; uploads and bindTexture use it

	private static final HashSet packIds = new HashSet();		// every id of the texture pack
	private static final HashMap atlases = new HashMap();		// loaded atlas path -> its GL name holder
	private static final HashMap textures = new HashMap();		// id -> Texture of a loaded atlas frame
	private static final HashMap pictures = new HashMap();		// drawable id -> Texture, loaded on first use

	// Stands in for ids that are not loaded: it draws nothing.
	private static final Texture EMPTY = new Texture(new int[1], 0F, 0F, 0F, 0F, 0F, 0F);

	private ResourceManager() {}

	public static synchronized void setResources(Resources paramResources) {
		resources = paramResources;
	}

	/**
	 * Run it after TextureManager holds the pack; it clears every cache and makes no GL calls.
	 */
	public static synchronized void initialize() {
		texturePack = TextureManager.getTexturePack();
		packIds.clear();
		if (texturePack != null) {
			// packIds lets getTexture tell a pack id whose atlas is not loaded yet from a drawable
			// resource id.
			packIds.addAll(texturePack.getKeys().values());
		}
		atlases.clear();
		textures.clear();
		pictures.clear();
	}

	/**
	 * Only empties the caches; unlike initialize, it keeps the texture pack and packIds.
	 */
	public static synchronized void destroy() {
		atlases.clear();
		textures.clear();
		pictures.clear();
	}

	public static synchronized void initGl(GL10 paramGL) {
		gl = paramGL;
	}

	public static synchronized void loadGlState(GL10 paramGL) {
		gl = paramGL;
		// Textures are tinted by the colour and alpha each sprite sets.
		paramGL.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
	}

	/**
	 * A new GL context has no textures: every loaded atlas is uploaded again, and resource
	 * pictures are decoded again on their next use.
	 */
	public static synchronized void loadGlObjects(GL10 paramGL) {
		gl = paramGL;
		Iterator it = atlases.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			Bitmap bitmap = decodeAsset((String) entry.getKey());
			// Writing into the stored array updates every frame Texture of this atlas at once,
			// since they all share it.
			if (bitmap != null) {
				((int[]) entry.getValue())[0] = upload(paramGL, bitmap);
				bitmap.recycle();
			}
		}
		// These names belong to the old context; once cleared, getTexture decodes each picture
		// again on its next use.
		pictures.clear();
	}

	/**
	 * Loads an atlas and its frames, on the GL thread. An atlas already loaded is left as it is.
	 */
	public static synchronized void loadTexture(String atlas) {
		if (atlases.containsKey(atlas)) {
			return;
		}
		Bitmap bitmap = decodeAsset(atlas);
		if (bitmap == null) {
			return;
		}
		float atlasWidth = bitmap.getWidth();
		float atlasHeight = bitmap.getHeight();
		// Without a GL yet, loadGlObjects uploads it when the surface is created.
		int[] name = new int[1];
		if (gl != null) {
			name[0] = upload(gl, bitmap);
		}
		bitmap.recycle();
		// The atlas is stored even without a GL, so the name stays 0 and its frames draw nothing
		// until loadGlObjects fills it.
		atlases.put(atlas, name);

		// Without a pack the atlas is uploaded, but no frame ids are made.
		if (texturePack == null) {
			return;
		}
		HashMap frames = readFrames(atlas);
		String prefix = atlas + "/";
		Iterator it = texturePack.getKeys().entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String key = (String) entry.getKey();
			Integer id = (Integer) entry.getValue();
			// A key counts only if it starts with this atlas path and the pack maps its id to the
			// same image.
			if (key.startsWith(prefix) && atlas.equals(texturePack.getImagePath(id.intValue()))) {
				// A frame the pack names but the list lacks gets no Texture, so getTexture keeps
				// giving the empty one for it.
				int[] r = (int[]) frames.get(key.substring(prefix.length()));
				if (r != null) {
					// Example: frame "64 32 16 8" in a 256x128 atlas gives a 16x8 size, u from
					// 0.25 to 0.3125 and v from 0.25 to 0.3125.
					textures.put(id, new Texture(name, r[2], r[3], r[0] / atlasWidth, r[1] / atlasHeight,
							(r[0] + r[2]) / atlasWidth, (r[1] + r[3]) / atlasHeight));
				}
			}
		}
	}

	/**
	 * Frees an atlas and its frames. Names that were never loaded are ignored.
	 */
	public static synchronized void unloadTexture(String atlas) {
		int[] name = (int[]) atlases.remove(atlas);
		if (name == null) {
			return;
		}
		// Frames are matched by identity of the shared name array, which only this atlas's frames
		// hold.
		Iterator it = textures.values().iterator();
		while (it.hasNext()) {
			if (((Texture) it.next()).name == name) {
				it.remove();
			}
		}
		if (gl != null && name[0] != 0) {
			gl.glDeleteTextures(1, name, 0);
		}
		// Zeroing the shared array makes any Texture a caller still holds draw nothing.
		name[0] = 0;
	}

	/**
	 * Draws texture id centred on the current origin.
	 */
	public static void bindTexture(int id) {
		// Reads gl once into a local, so the null check and the draw see the same object.
		GL10 current = gl;
		if (current != null) {
			getTexture(id).draw(current);
		}
	}

	/**
	 * The texture for id; one that draws nothing while the id is not loaded or unknown.
	 */
	public static synchronized Texture getTexture(int id) {
		Integer key = Integer.valueOf(id);
		Texture texture = (Texture) textures.get(key);
		if (texture == null) {
			texture = (Texture) pictures.get(key);
		}
		if (texture == null) {
			// Pack ids get the empty texture without caching, so the frame shows once its atlas
			// loads; without resources nothing is cached either.
			if (packIds.contains(key) || resources == null) {
				return EMPTY;
			}
			Bitmap bitmap = decodeResource(id);
			// A failed decode is cached as EMPTY, so it is logged once and not retried until the
			// caches are cleared.
			texture = (bitmap == null) ? EMPTY : new Texture(bitmap);
			pictures.put(key, texture);
		}
		return texture;
	}

	/**
	 * Must run on paramGL's thread and leaves the new texture bound; the caller still owns and
	 * recycles the bitmap.
	 */
	static int upload(GL10 paramGL, Bitmap bitmap) {
		int[] names = new int[1];
		paramGL.glGenTextures(1, names, 0);
		paramGL.glBindTexture(GL10.GL_TEXTURE_2D, names[0]);
		paramGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		paramGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		paramGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		paramGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		return names[0];
	}

	/**
	 * Returns null after logging when the asset cannot be opened; a stream that does not decode
	 * also gives null from BitmapFactory.
	 */
	private static Bitmap decodeAsset(String path) {
		InputStream in = null;
		try {
			in = resources.getAssets().open(path);
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			ElfLog.print("No texture " + path);
			return null;
		} finally {
			close(in);
		}
	}

	private static Bitmap decodeResource(int id) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// One design unit per picture pixel, whatever the screen density.
		options.inScaled = false;
		try {
			return BitmapFactory.decodeResource(resources, id, options);
		} catch (Resources.NotFoundException e) {
			ElfLog.print("No texture " + id);
			return null;
		}
	}

	/**
	 * Reads the frame list beside an atlas: frame name -> {x, y, width, height}.
	 */
	private static HashMap readFrames(String atlas) {
		HashMap frames = new HashMap();
		// Swaps the extension: "pic/x.png" gives "pic/x.txt".
		String path = atlas.substring(0, atlas.lastIndexOf('.')) + ".txt";
		InputStream in = null;
		try {
			in = resources.getAssets().open(path);
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Lines without exactly five fields, such as blank ones, are skipped; a repeated
				// frame name keeps its last line.
				String[] parts = line.trim().split("\\s+");
				if (parts.length == 5) {
					frames.put(parts[0], new int[] { Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
							Integer.parseInt(parts[3]), Integer.parseInt(parts[4]) });
				}
			}
		} catch (IOException e) {
			// A missing list yields an empty map, so the atlas loads with no frames.
			ElfLog.print("No frame list " + path);
		} finally {
			close(in);
		}
		return frames;
	}

	private static void close(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				// nothing left to do with it
			}
		}
	}
}
