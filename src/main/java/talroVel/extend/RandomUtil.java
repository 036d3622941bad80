/*
 * Random helper built on Math.random.
 */
package talroVel.extend;

public final class RandomUtil {

	/**
	 * True with probability p, for example 0.5 for a coin toss.
	 */
	public static boolean chance(float p) {
		// Math.random returns values from 0 up to but not including 1, so a p of 0 or below never
		// fires and a p of 1 or above always does.
		return Math.random() < p;
	}
}
