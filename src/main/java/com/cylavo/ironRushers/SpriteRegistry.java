/*
 * Holds two static lookup tables for sprite frames: an array naming the atlas image of each frame,
 * and a map from an "atlas path/frame name" string to a numeric sprite id. Both are filled once,
 * when the class is initialized: first the array by its initializer, then the map by the static
 * block. Nothing shown here changes either table afterwards. The two tables line up by position.
 * The ids run from 128 to 509 with no gaps, the array has 382 entries, and the entry at index id -
 * 128 names the same atlas that prefixes that id's key. A frame name can therefore be turned into
 * an id through the map, and the id into its atlas through the array.
 */
package com.cylavo.ironRushers;

import java.util.HashMap;

/**
 * A final class with a private constructor, so it serves only as a holder for its two public
 * static tables. They are reached through the class name, and the first such access triggers the
 * class initialization that fills them in source order.
 */
final class SpriteRegistry {

    /**
     * Private and empty, so no instance can be created from outside the class. An instance would
     * carry nothing, since every member is static.
     */
    private SpriteRegistry() {}

    // Atlas image for each sprite frame.
    public static final String[] spriteFiles = new String[] {
        "pic/bg.png", "pic/bg.png", "pic/bg.png", "pic/bg.png", "pic/bg.png", "pic/bg.png", "pic/bg.png", "pic/bg.png", "pic/bg.png", "pic/bg.png",
        "pic/bg.png", "pic/bg.png", "pic/bg.png", "pic/bg.png", "pic/bg.png", "pic/bg.png", "pic/bg.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png",
        "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png",
        "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png",
        "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png",
        "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png",
        "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png",
        "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png",
        "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png",
        "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_1.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png",
        "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png",
        "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png",
        "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png",
        "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png",
        "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png",
        "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png",
        "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png",
        "pic/bg_2.png", "pic/bg_2.png", "pic/bg_2.png", "pic/bg_3.png", "pic/bg_3.png", "pic/bg_3.png", "pic/bg_3.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png",
        "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png",
        "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png",
        "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png",
        "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png", "pic/man_all.png",
        "pic/man_all.png", "pic/man_all.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png",
        "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png",
        "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png",
        "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png",
        "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png",
        "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_fly.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png",
        "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png",
        "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png",
        "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png",
        "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png",
        "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/man_runtiao.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png",
        "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png",
        "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png",
        "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png",
        "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png",
        "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png", "pic/tool_1.png",
        "pic/tool_1.png", "pic/tool_1.png"
    };

    // Maps "atlas/frame" keys to sprite ids.
    public static final HashMap spriteIds = new HashMap();
    static {
        // Each put uses the next integer after the one before, so the 382 keys take every id from
        // 128 through 509 once. The 17 keys under pic/bg.png take 128 to 144 and pair with
        // spriteFiles indices 0 to 16, all of which are "pic/bg.png". A key is the full atlas
        // path, a slash, then the frame name. For example, get("pic/bg.png/bg_3_4_feng") yields
        // 128, while "bg_3_4_feng" alone is not a key, and HashMap returns null for it.
        spriteIds.put("pic/bg.png/bg_3_4_feng", 128);
        // The int literal is autoboxed to Integer because the map is raw, so get returns Object
        // and callers must cast to Integer before unboxing. Every id here is at least 128, which
        // is above the range Integer.valueOf must cache. Two equal ids boxed separately may
        // therefore be different objects, so ids should be compared after unboxing or with equals,
        // not with ==.
        spriteIds.put("pic/bg.png/bg_2_4", 129);
        spriteIds.put("pic/bg.png/floor2_1", 130);
        spriteIds.put("pic/bg.png/floor2_4", 131);
        spriteIds.put("pic/bg.png/bg_2_2", 132);
        spriteIds.put("pic/bg.png/bg_2_3", 133);
        // This key names a frame called bg_1 inside the pic/bg.png atlas. It is unrelated to the
        // keys that begin with pic/bg_1.png/, which belong to a different atlas. The atlas part of
        // a key therefore cannot be dropped or inferred from the frame name.
        spriteIds.put("pic/bg.png/bg_1", 134);
        spriteIds.put("pic/bg.png/bg_2_1", 135);
        spriteIds.put("pic/bg.png/floor2_5", 136);
        spriteIds.put("pic/bg.png/bg_3_2", 137);
        spriteIds.put("pic/bg.png/bg_3_2_feng_2", 138);
        spriteIds.put("pic/bg.png/bg_3_1", 139);
        spriteIds.put("pic/bg.png/floor2_2", 140);
        spriteIds.put("pic/bg.png/floor2_6", 141);
        spriteIds.put("pic/bg.png/floor2_3", 142);
        spriteIds.put("pic/bg.png/bg_2", 143);
        spriteIds.put("pic/bg.png/bg_3_2_feng_1", 144);
        // The 77 keys under pic/bg_1.png take ids 145 to 221. Subtracting 128 gives indices 17 to
        // 93, and spriteFiles holds "pic/bg_1.png" at exactly those positions. Because the ids are
        // written as literals, inserting a key anywhere in the block means renumbering every later
        // literal by one. It also means inserting a matching array entry at the same offset;
        // otherwise id - 128 lands on the wrong atlas for all later ids.
        spriteIds.put("pic/bg_1.png/kuang_off", 145);
        spriteIds.put("pic/bg_1.png/jump_l_b", 146);
        spriteIds.put("pic/bg_1.png/floorr", 147);
        spriteIds.put("pic/bg_1.png/block1", 148);
        spriteIds.put("pic/bg_1.png/level3_off", 149);
        spriteIds.put("pic/bg_1.png/block4", 150);
        // Keys are not ordered by name or by numeric suffix. chip1_1 gets 151 but chip1_2 gets
        // 205, and chip1_3 gets 180. An id cannot be computed from a frame's suffix, so every
        // frame has to be looked up by its full key.
        spriteIds.put("pic/bg_1.png/chip1_1", 151);
        spriteIds.put("pic/bg_1.png/bg_iron_1", 152);
        spriteIds.put("pic/bg_1.png/chip2_5", 153);
        spriteIds.put("pic/bg_1.png/dian1", 154);
        spriteIds.put("pic/bg_1.png/chip4_5", 155);
        spriteIds.put("pic/bg_1.png/block5", 156);
        spriteIds.put("pic/bg_1.png/chip4_4", 157);
        spriteIds.put("pic/bg_1.png/chip2_6", 158);
        spriteIds.put("pic/bg_1.png/help_play1", 159);
        spriteIds.put("pic/bg_1.png/block2_1", 160);
        spriteIds.put("pic/bg_1.png/chip4_3", 161);
        spriteIds.put("pic/bg_1.png/floor3_r", 162);
        spriteIds.put("pic/bg_1.png/help_play2", 163);
        spriteIds.put("pic/bg_1.png/jump_l_a", 164);
        spriteIds.put("pic/bg_1.png/block2_2", 165);
        spriteIds.put("pic/bg_1.png/cover", 166);
        spriteIds.put("pic/bg_1.png/block2_3", 167);
        spriteIds.put("pic/bg_1.png/jump_r_a", 168);
        spriteIds.put("pic/bg_1.png/game_level3_unlock", 169);
        spriteIds.put("pic/bg_1.png/chip3_2", 170);
        spriteIds.put("pic/bg_1.png/chip4_1", 171);
        spriteIds.put("pic/bg_1.png/dian3", 172);
        spriteIds.put("pic/bg_1.png/chip2_1", 173);
        spriteIds.put("pic/bg_1.png/level3_on", 174);
        spriteIds.put("pic/bg_1.png/jump_r_b", 175);
        spriteIds.put("pic/bg_1.png/block2_4", 176);
        spriteIds.put("pic/bg_1.png/level1_off", 177);
        spriteIds.put("pic/bg_1.png/break_coin", 178);
        spriteIds.put("pic/bg_1.png/block3", 179);
        spriteIds.put("pic/bg_1.png/chip1_3", 180);
        spriteIds.put("pic/bg_1.png/level2_off", 181);
        spriteIds.put("pic/bg_1.png/chip3_1", 182);
        spriteIds.put("pic/bg_1.png/chapter_bg", 183);
        spriteIds.put("pic/bg_1.png/chip2_3", 184);
        spriteIds.put("pic/bg_1.png/checkrank_a", 185);
        spriteIds.put("pic/bg_1.png/chip1_4", 186);
        spriteIds.put("pic/bg_1.png/block3_3", 187);
        spriteIds.put("pic/bg_1.png/dian2", 188);
        spriteIds.put("pic/bg_1.png/level1_on", 189);
        spriteIds.put("pic/bg_1.png/block3_5", 190);
        spriteIds.put("pic/bg_1.png/chip2_4", 191);
        spriteIds.put("pic/bg_1.png/bg_dark", 192);
        spriteIds.put("pic/bg_1.png/bg_mountain", 193);
        spriteIds.put("pic/bg_1.png/game_level2_unlock", 194);
        spriteIds.put("pic/bg_1.png/floorm", 195);
        spriteIds.put("pic/bg_1.png/break_dis", 196);
        spriteIds.put("pic/bg_1.png/help_click", 197);
        spriteIds.put("pic/bg_1.png/block3_2", 198);
        spriteIds.put("pic/bg_1.png/floor3_l", 199);
        spriteIds.put("pic/bg_1.png/chip4_2", 200);
        spriteIds.put("pic/bg_1.png/feng", 201);
        spriteIds.put("pic/bg_1.png/floor3_m", 202);
        spriteIds.put("pic/bg_1.png/chip3_4", 203);
        spriteIds.put("pic/bg_1.png/floorl", 204);
        spriteIds.put("pic/bg_1.png/chip1_2", 205);
        spriteIds.put("pic/bg_1.png/game_result_pane", 206);
        spriteIds.put("pic/bg_1.png/chip3_5", 207);
        spriteIds.put("pic/bg_1.png/level2_on", 208);
        spriteIds.put("pic/bg_1.png/chip4_6", 209);
        spriteIds.put("pic/bg_1.png/block3_1", 210);
        spriteIds.put("pic/bg_1.png/chip1_5", 211);
        spriteIds.put("pic/bg_1.png/block3_4", 212);
        spriteIds.put("pic/bg_1.png/bg_3_4", 213);
        spriteIds.put("pic/bg_1.png/chip3_3", 214);
        spriteIds.put("pic/bg_1.png/block2_5", 215);
        spriteIds.put("pic/bg_1.png/chip2_2", 216);
        spriteIds.put("pic/bg_1.png/bg_iron_2", 217);
        spriteIds.put("pic/bg_1.png/block2", 218);
        spriteIds.put("pic/bg_1.png/bg_3_3", 219);
        spriteIds.put("pic/bg_1.png/checkrank_b", 220);
        spriteIds.put("pic/bg_1.png/kuang_forbid", 221);
        // The 79 keys under pic/bg_2.png take ids 222 to 300, pairing with spriteFiles indices 94
        // to 172. The man_start frames are numbered 1 to 17 in their names but scattered through
        // the range: man_start_1 is 299, man_start_2 is 243 and man_start_17 is 298. Stepping
        // through them means building each name and looking it up, not adding one to an id.
        spriteIds.put("pic/bg_2.png/press_jump1", 222);
        spriteIds.put("pic/bg_2.png/man_start_15", 223);
        spriteIds.put("pic/bg_2.png/music_b", 224);
        spriteIds.put("pic/bg_2.png/rush_feng", 225);
        spriteIds.put("pic/bg_2.png/option2", 226);
        spriteIds.put("pic/bg_2.png/more_button_off", 227);
        spriteIds.put("pic/bg_2.png/rate_b", 228);
        spriteIds.put("pic/bg_2.png/rush_light_1", 229);
        spriteIds.put("pic/bg_2.png/option", 230);
        spriteIds.put("pic/bg_2.png/play2", 231);
        spriteIds.put("pic/bg_2.png/man_start_5", 232);
        spriteIds.put("pic/bg_2.png/wing_dis_2", 233);
        spriteIds.put("pic/bg_2.png/scores2", 234);
        spriteIds.put("pic/bg_2.png/no_thanks_b", 235);
        spriteIds.put("pic/bg_2.png/wing_dis_1", 236);
        // The names loading and loaddian1 to loaddian3 occur again under pic/bg_3.png with other
        // ids. The atlas prefix keeps the keys distinct, so neither put replaces the other.
        // pic/bg_2.png/loaddian1 gives 237 and pic/bg_3.png/loaddian1 gives 303.
        spriteIds.put("pic/bg_2.png/loaddian1", 237);
        spriteIds.put("pic/bg_2.png/man_start_14", 238);
        spriteIds.put("pic/bg_2.png/man_start_13", 239);
        spriteIds.put("pic/bg_2.png/man_start_10", 240);
        spriteIds.put("pic/bg_2.png/help_pane", 241);
        spriteIds.put("pic/bg_2.png/more2", 242);
        spriteIds.put("pic/bg_2.png/man_start_2", 243);
        spriteIds.put("pic/bg_2.png/new_best1", 244);
        spriteIds.put("pic/bg_2.png/man_start_3", 245);
        spriteIds.put("pic/bg_2.png/sound_a", 246);
        spriteIds.put("pic/bg_2.png/quan", 247);
        spriteIds.put("pic/bg_2.png/pause_pane", 248);
        spriteIds.put("pic/bg_2.png/ready_toaction_2", 249);
        spriteIds.put("pic/bg_2.png/resume_button_off", 250);
        spriteIds.put("pic/bg_2.png/loaddian3", 251);
        spriteIds.put("pic/bg_2.png/press_jump2", 252);
        spriteIds.put("pic/bg_2.png/no_thanks_a", 253);
        spriteIds.put("pic/bg_2.png/wing_dis_3", 254);
        spriteIds.put("pic/bg_2.png/ready_toaction_1", 255);
        // The same frame name in another atlas gets its own id. pic/bg_2.png/loading is 256 and
        // pic/bg_3.png/loading is 304, and each id's array slot names its own atlas.
        spriteIds.put("pic/bg_2.png/loading", 256);
        spriteIds.put("pic/bg_2.png/yuanhuang_1", 257);
        spriteIds.put("pic/bg_2.png/main_button_on", 258);
        spriteIds.put("pic/bg_2.png/man_start_9", 259);
        spriteIds.put("pic/bg_2.png/level3", 260);
        spriteIds.put("pic/bg_2.png/sound_b", 261);
        spriteIds.put("pic/bg_2.png/level1", 262);
        spriteIds.put("pic/bg_2.png/share_b", 263);
        spriteIds.put("pic/bg_2.png/ready_tojump_2", 264);
        spriteIds.put("pic/bg_2.png/more_button_on", 265);
        spriteIds.put("pic/bg_2.png/man_start_12", 266);
        spriteIds.put("pic/bg_2.png/man_start_7", 267);
        spriteIds.put("pic/bg_2.png/more", 268);
        spriteIds.put("pic/bg_2.png/man_start_4", 269);
        spriteIds.put("pic/bg_2.png/man_start_16", 270);
        spriteIds.put("pic/bg_2.png/share_button_on", 271);
        spriteIds.put("pic/bg_2.png/share_button_off", 272);
        spriteIds.put("pic/bg_2.png/share_a", 273);
        spriteIds.put("pic/bg_2.png/new_best", 274);
        spriteIds.put("pic/bg_2.png/main_button_off", 275);
        spriteIds.put("pic/bg_2.png/man_start_6", 276);
        spriteIds.put("pic/bg_2.png/scores", 277);
        spriteIds.put("pic/bg_2.png/kuang_on", 278);
        spriteIds.put("pic/bg_2.png/level2", 279);
        spriteIds.put("pic/bg_2.png/press_action1", 280);
        spriteIds.put("pic/bg_2.png/wing_dis_4", 281);
        spriteIds.put("pic/bg_2.png/rush_light_2", 282);
        spriteIds.put("pic/bg_2.png/level3_unlock", 283);
        spriteIds.put("pic/bg_2.png/play", 284);
        spriteIds.put("pic/bg_2.png/press_action2", 285);
        spriteIds.put("pic/bg_2.png/option_bg", 286);
        spriteIds.put("pic/bg_2.png/ready_tojump_1", 287);
        spriteIds.put("pic/bg_2.png/rate_a", 288);
        spriteIds.put("pic/bg_2.png/loaddian2", 289);
        spriteIds.put("pic/bg_2.png/level2_unlock", 290);
        spriteIds.put("pic/bg_2.png/man_start_8", 291);
        spriteIds.put("pic/bg_2.png/restart_button_on", 292);
        spriteIds.put("pic/bg_2.png/rate_pane", 293);
        spriteIds.put("pic/bg_2.png/music_a", 294);
        spriteIds.put("pic/bg_2.png/man_start_11", 295);
        spriteIds.put("pic/bg_2.png/share_pane", 296);
        spriteIds.put("pic/bg_2.png/restart_button_off", 297);
        spriteIds.put("pic/bg_2.png/man_start_17", 298);
        spriteIds.put("pic/bg_2.png/man_start_1", 299);
        spriteIds.put("pic/bg_2.png/resume_button_on", 300);
        // The 4 keys under pic/bg_3.png take ids 301 to 304, pairing with spriteFiles indices 173
        // to 176. This is the shortest run in both tables. They are entered in reverse of their
        // suffixes: loaddian3 gets 301 and loaddian1 gets 303.
        spriteIds.put("pic/bg_3.png/loaddian3", 301);
        spriteIds.put("pic/bg_3.png/loaddian2", 302);
        spriteIds.put("pic/bg_3.png/loaddian1", 303);
        spriteIds.put("pic/bg_3.png/loading", 304);
        // The 45 keys under pic/man_all.png take ids 305 to 349 and pair with indices 177 to 221.
        // As a check of the offset, gun9 is 305, and 305 - 128 = 177. spriteFiles[177] is the
        // first "pic/man_all.png" entry, directly after the four bg_3 entries.
        spriteIds.put("pic/man_all.png/gun9", 305);
        spriteIds.put("pic/man_all.png/fly_down_4", 306);
        spriteIds.put("pic/man_all.png/fly_down_3", 307);
        spriteIds.put("pic/man_all.png/flystate1_4", 308);
        spriteIds.put("pic/man_all.png/fly_start_4", 309);
        // Frames fly_start_3 to fly_start_7 appear only under pic/man_all.png, as 310, 309, 314,
        // 320 and 336. fly_start_1, fly_start_2 and the higher numbers appear under
        // pic/man_fly.png. A key built with the wrong prefix, such as pic/man_fly.png/fly_start_3,
        // is absent, and get returns null for it.
        spriteIds.put("pic/man_all.png/fly_start_3", 310);
        spriteIds.put("pic/man_all.png/gun8", 311);
        spriteIds.put("pic/man_all.png/fly4", 312);
        spriteIds.put("pic/man_all.png/fly2", 313);
        spriteIds.put("pic/man_all.png/fly_start_5", 314);
        spriteIds.put("pic/man_all.png/man_blocked_1", 315);
        spriteIds.put("pic/man_all.png/fly3", 316);
        spriteIds.put("pic/man_all.png/flystate1_5", 317);
        spriteIds.put("pic/man_all.png/flystate2_2", 318);
        spriteIds.put("pic/man_all.png/fly2_3", 319);
        spriteIds.put("pic/man_all.png/fly_start_6", 320);
        spriteIds.put("pic/man_all.png/gun6", 321);
        spriteIds.put("pic/man_all.png/fly2_2", 322);
        spriteIds.put("pic/man_all.png/flystate1_1", 323);
        spriteIds.put("pic/man_all.png/man_blocked_3", 324);
        spriteIds.put("pic/man_all.png/flystate1_2", 325);
        spriteIds.put("pic/man_all.png/gun7", 326);
        spriteIds.put("pic/man_all.png/flystate1_3", 327);
        spriteIds.put("pic/man_all.png/fly_down_5", 328);
        spriteIds.put("pic/man_all.png/gun2", 329);
        spriteIds.put("pic/man_all.png/gun10", 330);
        spriteIds.put("pic/man_all.png/fly1", 331);
        spriteIds.put("pic/man_all.png/fly_down_2", 332);
        spriteIds.put("pic/man_all.png/flystate2_4", 333);
        spriteIds.put("pic/man_all.png/gun11", 334);
        spriteIds.put("pic/man_all.png/flystate2_1", 335);
        spriteIds.put("pic/man_all.png/fly_start_7", 336);
        spriteIds.put("pic/man_all.png/fly2_1", 337);
        spriteIds.put("pic/man_all.png/gun4", 338);
        spriteIds.put("pic/man_all.png/fly3_1", 339);
        spriteIds.put("pic/man_all.png/flystate2_3", 340);
        spriteIds.put("pic/man_all.png/gun12", 341);
        spriteIds.put("pic/man_all.png/fly_down_1", 342);
        spriteIds.put("pic/man_all.png/fly3_2", 343);
        spriteIds.put("pic/man_all.png/gun3", 344);
        spriteIds.put("pic/man_all.png/flystate1_6", 345);
        spriteIds.put("pic/man_all.png/fly2_4", 346);
        spriteIds.put("pic/man_all.png/gun5", 347);
        // gun1 receives 348, near the end of this group, while gun9 got 305 at its start and gun12
        // got 341. This is another place where suffix order and id order differ.
        spriteIds.put("pic/man_all.png/gun1", 348);
        spriteIds.put("pic/man_all.png/man_blocked_2", 349);
        // The 52 keys under pic/man_fly.png take ids 350 to 401 and pair with indices 222 to 273.
        // The names are fly_start_1, fly_start_2 and fly_start_8 to fly_start_53. There are also
        // four keys, fly_start_45_1 to fly_start_45_4, beside plain fly_start_45 (392), and each
        // has its own id: 361, 375, 400 and 389.
        spriteIds.put("pic/man_fly.png/fly_start_2", 350);
        spriteIds.put("pic/man_fly.png/fly_start_28", 351);
        spriteIds.put("pic/man_fly.png/fly_start_48", 352);
        spriteIds.put("pic/man_fly.png/fly_start_53", 353);
        spriteIds.put("pic/man_fly.png/fly_start_19", 354);
        spriteIds.put("pic/man_fly.png/fly_start_44", 355);
        spriteIds.put("pic/man_fly.png/fly_start_30", 356);
        spriteIds.put("pic/man_fly.png/fly_start_32", 357);
        spriteIds.put("pic/man_fly.png/fly_start_34", 358);
        spriteIds.put("pic/man_fly.png/fly_start_13", 359);
        spriteIds.put("pic/man_fly.png/fly_start_43", 360);
        spriteIds.put("pic/man_fly.png/fly_start_45_1", 361);
        spriteIds.put("pic/man_fly.png/fly_start_39", 362);
        spriteIds.put("pic/man_fly.png/fly_start_52", 363);
        spriteIds.put("pic/man_fly.png/fly_start_41", 364);
        spriteIds.put("pic/man_fly.png/fly_start_1", 365);
        spriteIds.put("pic/man_fly.png/fly_start_16", 366);
        spriteIds.put("pic/man_fly.png/fly_start_8", 367);
        spriteIds.put("pic/man_fly.png/fly_start_49", 368);
        spriteIds.put("pic/man_fly.png/fly_start_14", 369);
        spriteIds.put("pic/man_fly.png/fly_start_35", 370);
        spriteIds.put("pic/man_fly.png/fly_start_47", 371);
        spriteIds.put("pic/man_fly.png/fly_start_24", 372);
        spriteIds.put("pic/man_fly.png/fly_start_51", 373);
        spriteIds.put("pic/man_fly.png/fly_start_46", 374);
        spriteIds.put("pic/man_fly.png/fly_start_45_2", 375);
        spriteIds.put("pic/man_fly.png/fly_start_22", 376);
        spriteIds.put("pic/man_fly.png/fly_start_40", 377);
        spriteIds.put("pic/man_fly.png/fly_start_26", 378);
        spriteIds.put("pic/man_fly.png/fly_start_18", 379);
        spriteIds.put("pic/man_fly.png/fly_start_38", 380);
        spriteIds.put("pic/man_fly.png/fly_start_11", 381);
        spriteIds.put("pic/man_fly.png/fly_start_15", 382);
        spriteIds.put("pic/man_fly.png/fly_start_9", 383);
        spriteIds.put("pic/man_fly.png/fly_start_21", 384);
        spriteIds.put("pic/man_fly.png/fly_start_50", 385);
        spriteIds.put("pic/man_fly.png/fly_start_23", 386);
        spriteIds.put("pic/man_fly.png/fly_start_25", 387);
        spriteIds.put("pic/man_fly.png/fly_start_36", 388);
        spriteIds.put("pic/man_fly.png/fly_start_45_4", 389);
        spriteIds.put("pic/man_fly.png/fly_start_31", 390);
        spriteIds.put("pic/man_fly.png/fly_start_27", 391);
        spriteIds.put("pic/man_fly.png/fly_start_45", 392);
        spriteIds.put("pic/man_fly.png/fly_start_20", 393);
        spriteIds.put("pic/man_fly.png/fly_start_12", 394);
        spriteIds.put("pic/man_fly.png/fly_start_37", 395);
        spriteIds.put("pic/man_fly.png/fly_start_17", 396);
        spriteIds.put("pic/man_fly.png/fly_start_10", 397);
        spriteIds.put("pic/man_fly.png/fly_start_33", 398);
        spriteIds.put("pic/man_fly.png/fly_start_29", 399);
        spriteIds.put("pic/man_fly.png/fly_start_45_3", 400);
        spriteIds.put("pic/man_fly.png/fly_start_42", 401);
        // The 51 keys under pic/man_runtiao.png take ids 402 to 452, pairing with indices 274 to
        // 324. Names that differ only by an underscore are separate keys: rush1 is 414 while
        // rush_1 is 446. rush3, rush3_1 and rush_3 are three entries, with ids 420, 434 and 437.
        spriteIds.put("pic/man_runtiao.png/tiao10", 402);
        spriteIds.put("pic/man_runtiao.png/tiao2", 403);
        spriteIds.put("pic/man_runtiao.png/rush4", 404);
        spriteIds.put("pic/man_runtiao.png/tiao2_14", 405);
        spriteIds.put("pic/man_runtiao.png/tiao2_4", 406);
        spriteIds.put("pic/man_runtiao.png/rush6", 407);
        spriteIds.put("pic/man_runtiao.png/rush10", 408);
        spriteIds.put("pic/man_runtiao.png/tiao2_2", 409);
        spriteIds.put("pic/man_runtiao.png/run8", 410);
        spriteIds.put("pic/man_runtiao.png/rush2", 411);
        spriteIds.put("pic/man_runtiao.png/tiao8", 412);
        spriteIds.put("pic/man_runtiao.png/run6", 413);
        spriteIds.put("pic/man_runtiao.png/rush1", 414);
        spriteIds.put("pic/man_runtiao.png/tiao2_11", 415);
        spriteIds.put("pic/man_runtiao.png/tiao12", 416);
        spriteIds.put("pic/man_runtiao.png/tiao3", 417);
        spriteIds.put("pic/man_runtiao.png/run1", 418);
        spriteIds.put("pic/man_runtiao.png/rush_2", 419);
        spriteIds.put("pic/man_runtiao.png/rush3", 420);
        spriteIds.put("pic/man_runtiao.png/tiao2_7", 421);
        spriteIds.put("pic/man_runtiao.png/run2", 422);
        spriteIds.put("pic/man_runtiao.png/run9", 423);
        spriteIds.put("pic/man_runtiao.png/tiao2_9", 424);
        spriteIds.put("pic/man_runtiao.png/rush5", 425);
        spriteIds.put("pic/man_runtiao.png/tiao1", 426);
        spriteIds.put("pic/man_runtiao.png/tiao2_8", 427);
        spriteIds.put("pic/man_runtiao.png/tiao13", 428);
        spriteIds.put("pic/man_runtiao.png/tiao2_5", 429);
        spriteIds.put("pic/man_runtiao.png/tiao4", 430);
        spriteIds.put("pic/man_runtiao.png/tiao2_1", 431);
        spriteIds.put("pic/man_runtiao.png/run4", 432);
        spriteIds.put("pic/man_runtiao.png/rush8", 433);
        spriteIds.put("pic/man_runtiao.png/rush3_1", 434);
        spriteIds.put("pic/man_runtiao.png/run5", 435);
        spriteIds.put("pic/man_runtiao.png/tiao7", 436);
        spriteIds.put("pic/man_runtiao.png/rush_3", 437);
        spriteIds.put("pic/man_runtiao.png/run7", 438);
        spriteIds.put("pic/man_runtiao.png/tiao9", 439);
        spriteIds.put("pic/man_runtiao.png/tiao2_13", 440);
        spriteIds.put("pic/man_runtiao.png/tiao5", 441);
        spriteIds.put("pic/man_runtiao.png/rush9", 442);
        spriteIds.put("pic/man_runtiao.png/rush7", 443);
        spriteIds.put("pic/man_runtiao.png/tiao2_12", 444);
        spriteIds.put("pic/man_runtiao.png/tiao2_3", 445);
        spriteIds.put("pic/man_runtiao.png/rush_1", 446);
        spriteIds.put("pic/man_runtiao.png/tiao6", 447);
        spriteIds.put("pic/man_runtiao.png/run10", 448);
        spriteIds.put("pic/man_runtiao.png/tiao11", 449);
        spriteIds.put("pic/man_runtiao.png/tiao2_6", 450);
        spriteIds.put("pic/man_runtiao.png/tiao2_10", 451);
        spriteIds.put("pic/man_runtiao.png/run3", 452);
        // The 57 keys under pic/tool_1.png take ids 453 to 509 and pair with the last 57 array
        // entries, indices 325 to 381. The digit frames are spread out: num_0 is 499, num_1 is 471
        // and num_9 is 482. A digit is turned into an id by building "pic/tool_1.png/num_" plus
        // the digit and looking that key up, not by adding the digit to a base id.
        spriteIds.put("pic/tool_1.png/slow_buff", 453);
        spriteIds.put("pic/tool_1.png/num_7", 454);
        spriteIds.put("pic/tool_1.png/num_2", 455);
        spriteIds.put("pic/tool_1.png/dust1", 456);
        spriteIds.put("pic/tool_1.png/star_scatter", 457);
        spriteIds.put("pic/tool_1.png/pause2", 458);
        spriteIds.put("pic/tool_1.png/dust5", 459);
        spriteIds.put("pic/tool_1.png/fei_buff", 460);
        spriteIds.put("pic/tool_1.png/speed_buff", 461);
        spriteIds.put("pic/tool_1.png/gold_coin_1", 462);
        spriteIds.put("pic/tool_1.png/silver_coin_1", 463);
        spriteIds.put("pic/tool_1.png/buff_empty", 464);
        spriteIds.put("pic/tool_1.png/jump_buff_2", 465);
        spriteIds.put("pic/tool_1.png/fly_on", 466);
        spriteIds.put("pic/tool_1.png/gold_coin_5", 467);
        spriteIds.put("pic/tool_1.png/action_off", 468);
        spriteIds.put("pic/tool_1.png/action_rec", 469);
        spriteIds.put("pic/tool_1.png/button_recover_5", 470);
        spriteIds.put("pic/tool_1.png/num_1", 471);
        spriteIds.put("pic/tool_1.png/dust2", 472);
        spriteIds.put("pic/tool_1.png/num_3", 473);
        spriteIds.put("pic/tool_1.png/stamina_lack", 474);
        spriteIds.put("pic/tool_1.png/silver_coin_4", 475);
        spriteIds.put("pic/tool_1.png/gold_coin_4", 476);
        spriteIds.put("pic/tool_1.png/pause", 477);
        spriteIds.put("pic/tool_1.png/gold_coin_2", 478);
        spriteIds.put("pic/tool_1.png/mm", 479);
        spriteIds.put("pic/tool_1.png/num_8", 480);
        spriteIds.put("pic/tool_1.png/gold_coin_6", 481);
        spriteIds.put("pic/tool_1.png/num_9", 482);
        spriteIds.put("pic/tool_1.png/dust4", 483);
        spriteIds.put("pic/tool_1.png/silver_coin_3", 484);
        spriteIds.put("pic/tool_1.png/stamina_empty", 485);
        spriteIds.put("pic/tool_1.png/gold_coin_3", 486);
        spriteIds.put("pic/tool_1.png/fly_off", 487);
        spriteIds.put("pic/tool_1.png/stamina_full", 488);
        spriteIds.put("pic/tool_1.png/buff_full", 489);
        spriteIds.put("pic/tool_1.png/dust3", 490);
        spriteIds.put("pic/tool_1.png/jump_off", 491);
        spriteIds.put("pic/tool_1.png/action_on", 492);
        spriteIds.put("pic/tool_1.png/button_recover_1", 493);
        spriteIds.put("pic/tool_1.png/button_recover_2", 494);
        spriteIds.put("pic/tool_1.png/heavy_buff", 495);
        spriteIds.put("pic/tool_1.png/jump_on", 496);
        spriteIds.put("pic/tool_1.png/num_5", 497);
        spriteIds.put("pic/tool_1.png/button_recover_3", 498);
        spriteIds.put("pic/tool_1.png/num_0", 499);
        spriteIds.put("pic/tool_1.png/silver_coin_5", 500);
        spriteIds.put("pic/tool_1.png/cc", 501);
        spriteIds.put("pic/tool_1.png/num_6", 502);
        spriteIds.put("pic/tool_1.png/silver_coin_2", 503);
        spriteIds.put("pic/tool_1.png/silver_coin_6", 504);
        spriteIds.put("pic/tool_1.png/num_4", 505);
        spriteIds.put("pic/tool_1.png/button_recover_4", 506);
        spriteIds.put("pic/tool_1.png/insidestar", 507);
        spriteIds.put("pic/tool_1.png/speed_up_show", 508);
        // This is the last and highest id. 509 - 128 = 381 is the last valid index of the
        // 382-entry spriteFiles, so both tables end together. Any key added after it would take
        // 510, and it needs a 383rd array entry naming its atlas for the pairing to hold.
        spriteIds.put("pic/tool_1.png/alert", 509);
    }
}
