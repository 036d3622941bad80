/*
 * Holds shared screen, world and sprite layout values as static Points and ints. A final field
 * fixes only the reference: android.graphics.Point has public x and y, so writing to one changes
 * it for every reader. The four delays, GROUND_Y and PLAYER_START are not final and can be
 * reassigned outright.
 */
package com.cylavo.ironRushers;

import android.graphics.Point;

/**
 * Contains all layout values re-used across the application.
 * 
 * 
 */
public class LayoutConstants {
	/**
	 * MAX_SCREEN and HALF_SCREEN repeat this value and SCREEN_LEFT_SIZE's as separate objects, so
	 * compare them with equals, not ==.
	 */
	public static final Point SCREEN_SIZE = new Point(800, 480);
	public static final Point SCREEN_LEFT_SIZE = new Point(200, 480);
	/**
	 * The y of 580 lies past SCREEN_SIZE.y of 480.
	 */
	public static final Point HUD_ORIGIN = new Point(20, 580);
	/**
	 * Three entries, indices 0 to 2; only the x offset differs.
	 */
	public static final Point[] SPAWN_OFFSETS = {new Point(100, 0),new Point(110, 0),new Point(125, 0)};
	public static final Point WORLD_SIZE = new Point(1600, 1400);
	public static final Point CAMERA_START = new Point(750, 130);
	public static final Point BACKGROUND_OFFSET = new Point(100,101);
	public static int DASH_DELAY = 20;
	public static int JUMP_DELAY = 20;
	public static int ROLL_DELAY = 20;
	public static int SLIDE_DELAY = 30;

	public static int GROUND_Y = 700;
	
	public static final Point ICON_SIZE_A = new Point(117, 39);
	public static final Point ICON_SIZE_B = new Point(94, 94);
	public static final Point ICON_SIZE_C = new Point(163, 57);
	public static final Point ICON_SIZE_D = new Point(300, 0);
	
	public static final Point GOAL_POSITION = new Point(430, 50);

	public static final Point PICKUP_POSITION_A = new Point(584, 393);
	public static final Point PICKUP_POSITION_B = new Point(458, 326);
	public static final Point TARGET_POSITION = new Point(600, 300);

	public static final Point MAX_SCREEN = new Point(800, 480);
	public static final Point LEFT_EDGE = new Point(0, 300);
	public static final Point HALF_SCREEN = new Point(200, 480);
	
	/**
	 * Each FRAME_SIZES array holds four Points, so index it with 0 to 3; several entries are (0,
	 * 0).
	 */
	public static final Point[] FRAME_SIZES_A = {new Point(0, 0),new Point(45, 56),new Point(20, 47),new Point(25, 30)};
	public static final Point[] FRAME_SIZES_B = {new Point(0, 0),new Point(0, 0),new Point(38, 56),new Point(38, 56)};
	public static final Point[] FRAME_SIZES_C = {new Point(30, 20),new Point(36, 43),new Point(41, 47),new Point(38, 47)};
	public static final Point[] FRAME_SIZES_D = {new Point(33, 21),new Point(35, 43),new Point(37, 41),new Point(33, 46)};
	public static final Point[] FRAME_SIZES_E = {new Point(41, 43),new Point(41, 43),new Point(41, 9),new Point(41, 9)};
	public static final Point[] FRAME_SIZES_F = {new Point(12, 44),new Point(28, 50),new Point(12, 13),new Point(28, 50)};
	public static final Point[] FRAME_SIZES_G = {new Point(0, 0),new Point(24, 54),new Point(0, 0),new Point(33, 49)};
	public static final Point[] FRAME_SIZES_H = {new Point(11, 26),new Point(56, 48),new Point(58, 46),new Point(15, 38)};
	public static final Point[] FRAME_SIZES_I = {new Point(81, 69),new Point(30, 36),new Point(74, 21),new Point(45, 16)};

	/**
	 * Five slots: y steps by 80 from 90 to 410, and every x (880 or 810) lies beyond SCREEN_SIZE.x
	 * of 800.
	 */
	public static final Point[] OBSTACLE_POSITIONS = {new Point(880, 90), new Point(880, 170), new Point(880, 250),
		new Point(810, 330), new Point(810, 410)};

	public static Point PLAYER_START = new Point(100,300);

	/**
	 * Both coordinates are -100, below zero on each axis.
	 */
	public static final Point OFFSCREEN = new Point(-100, -100);
	public static final Point HUD_ANCHOR = new Point(320, 180);
	public static final Point[] BUTTON_POSITIONS = {new Point(100, 40),new Point(120, 40)};

}
