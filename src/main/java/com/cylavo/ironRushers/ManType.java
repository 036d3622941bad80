/*
 * Bundles the frame-id arrays for the player's 23 animation states into one enum constant, Super.
 * ManStateMachine reads one array per state counter.
 */
package com.cylavo.ironRushers;

public enum ManType {
	
    /**
     * Set of predefined types to use for the player character.
     */
    Super(
    		FrameTable.frameSetA,
    		FrameTable.frameSetB,
    		FrameTable.frameSetC,
    		FrameTable.frameSetD,
    		FrameTable.frameSetE,
    		FrameTable.frameSetG,
    		FrameTable.frameSetH,
    		FrameTable.frameSetF,
    		FrameTable.frameSetI,
    		FrameTable.frameSetJ,
    		FrameTable.frameSetK,
    		FrameTable.frameSetL,
    		FrameTable.frameSetM,
    		FrameTable.frameSetN,
    		FrameTable.frameSetO,
    		FrameTable.frameSetP,
    		FrameTable.frameSetQ,
    		FrameTable.frameSetR,
    		FrameTable.frameSetS,
    		FrameTable.frameSetT,
    		FrameTable.frameSetU,
    		FrameTable.frameSetV,
    		FrameTable.frameSetW
    		);
	
	
	
	/**
	 * Each field holds the array passed in, not a copy, so changing an element changes it for
	 * every user of Super.
	 */
	public final int[] appear;
	public final int[] appear1;
	public final int[] run;	
	public final int[] jump1;
	public final int[] jump2;
	public final int[] getonfloor;
	public final int[] fly;
	public final int[] falling;
	public final int[] runaftergofloor;
	public final int[] rollonfloor;
	public final int[] fly2;
	public final int[] fly3;
	public final int[] falling2;
	public final int[] rush1;
	public final int[] rush2;
	public final int[] rush3;
	public final int[] falling3;
	public final int[] flystate1;
	public final int[] flystate2;
	public final int[] flystate3;
	public final int[] flystate4;
	public final int[] block1;
	public final int[] block2;


	
	private ManType(int[] appear,int[] appear1,int[] run, int[] jump1,int[] jump2,int[] getonfloor,
			int[] fly ,int[] falling, int[] runaftergofloor,int[] rollonfloor,int[] fly2,int[] fly3,
			int[] falling2,int[] rush1,int[] rush2,int[] rush3,int[] falling3,int[] flystate1,int[] flystate2,
			int[] flystate3,int[] flystate4,int[] block1,int[] block2) {


		this.appear = appear;
		this.appear1 = appear1;
		this.run = run;
		this.jump1 = jump1;
		this.jump2 = jump2;
		this.getonfloor = getonfloor;
		this.fly = fly;
		this.falling = falling;
		this.runaftergofloor = runaftergofloor;
		this.rollonfloor = rollonfloor;
		this.fly2 = fly2;
		this.fly3 = fly3;
		this.falling2 = falling2;
		this.rush1 = rush1;
		this.rush2 = rush2;
		this.rush3 = rush3;
		this.falling3 = falling3;
		this.flystate1 = flystate1;
		this.flystate2 = flystate2;
		this.flystate3 = flystate3;
		this.flystate4 = flystate4;
		this.block1 = block1;
		this.block2 = block2;
	}
    
}
