/*
 * Lists the player's animation states; ManStateMachine supplies one counter per constant in this
 * order.
 */
package com.cylavo.ironRushers;

public  enum State{
	APPEAR,APPEAR1,
	RUN,JUMP1,JUMP2,GETONFLOOR,FLY,FALLING,RUNAFTERGOFLOOR,ROLLONFLOOR,FLY2,FLY3,FALLING2,
	RUSH1,RUSH2,RUSH3,FALLING3,FLYSTATE1,FLYSTATE2,FLYSTATE3,FLYSTATE4,BLOCK1,BLOCK2

}
