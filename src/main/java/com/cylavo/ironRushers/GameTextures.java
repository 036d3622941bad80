/*
 * Tells the texture manager where images live, taking the paths and the key map from
 * SpriteRegistry. MainActivity installs it in onInitConfig.
 */
package com.cylavo.ironRushers;

import java.util.HashMap;

import talroVel.opengl.TexturePack;

public final class GameTextures extends TexturePack {

	public static final String scoreloop_properties = "scoreloop.properties";

	
    public static final String[] __textures__ = {
            "pic/bg.png",//0
            "pic/bg_1.png",
            "pic/bg_2.png",
            "pic/bg_3.png",
            
            "pic/man_all.png",
            "pic/man_fly.png",
            "pic/man_runtiao.png",
            "pic/tool_1.png"
    };

    /**
     * Maps id to spriteFiles[id - 128], so id 130 gives index 2; an id under 128 or past the array
     * end throws ArrayIndexOutOfBoundsException.
     */
    @Override
	public String getImagePath(final int id) {
		// image ids start at 128
		return SpriteRegistry.spriteFiles[id-128];
	}

	@Override
	public String[] getImagePaths() {
		return SpriteRegistry.spriteFiles;
	}

	@Override
	public HashMap getKeys() {
		return SpriteRegistry.spriteIds;
	}

}
