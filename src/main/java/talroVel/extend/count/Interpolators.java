package talroVel.extend.count;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * Shared instances. Each one's getInterpolation depends only on its input and its settings, so
 * counters can share them.
 */
public class Interpolators {

	public static final Interpolator accelerateDecelerate = new AccelerateDecelerateInterpolator();

	/**
	 * With the default factor this returns input squared.
	 */
	public static final Interpolator accelerate = new AccelerateInterpolator();

	// Pulls the animation backward a little, then pushes it forward
	public static final Interpolator anticipate = new AnticipateInterpolator();

	// Pulls the animation backward a little, then pushes it
	// forward, going beyond the target value, then ending at the target
	public static final Interpolator anticipateOvershoot = new AnticipateOvershootInterpolator();

	// causes the animation to bounce some number of times
	public static final Interpolator bounce = new BounceInterpolator();

	// repeats the animation for a specific number of cycles
	public static final Interpolator cycle = new CycleInterpolator(1);

	/**
	 * With the default factor this returns 1 - (1 - input) squared.
	 */
	public static final Interpolator decelerate = new DecelerateInterpolator();

	// doesn't stay flat, rate of change is constant
	public static final Interpolator linear = new LinearInterpolator();

	// Has an impact of being pushed out of its end bound
	public static final Interpolator overshoot = new OvershootInterpolator();

	/**
	 * Normalised so that input 1 maps to 1.
	 */
	public static final Interpolator exponential = new ExponentialInterpolator();
	
}
