/*
 * Six buff kinds; BuffPickup chooses each pickup's art and effect by this.
 */
package com.cylavo.rotboy.buff;

public enum BuffType {
	SPEEDUPBUFF, SLOWBUFF, MAGNETBUFF, JUMPBUFF, HEAVYBUFF, FLYBUFF
}
