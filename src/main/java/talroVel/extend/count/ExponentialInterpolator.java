/*
 * Maps input through a curve scaled by eight, then multiplies by a normalization factor so that
 * input 1 returns 1.
 */
package talroVel.extend.count;

import android.view.animation.Interpolator;

public class ExponentialInterpolator implements Interpolator {

	private final float scale = 8.0f ;
	private float normalization = 1.0F;

	public ExponentialInterpolator() {
		// Normalization must be 1 while the raw value at input 1 is measured; its reciprocal then
		// scales every later result.
		normalization = 1;
		normalization = 1.0F / getInterpolation(1.0F);
	}

	@Override
	public float getInterpolation(float input) {
		float x = scale * input;
		return (x < 1.0F ? x - (1.0F - (float) Math.exp(-x))
				: 0.367879441F + (1.0F - 0.367879441F)
						* (1.0F - (float) Math.exp(1.0F - x)))
				* normalization;
	}

}
