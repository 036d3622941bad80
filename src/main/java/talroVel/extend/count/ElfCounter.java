/*
 * Drives a time-based animation value. Update adds each dt to the elapsed time, Mode.rate turns
 * elapsed over duration into a fraction, and the interpolator reshapes that fraction into a
 * progress. getFloatValue, getX and getY blend linearly from the start to the end value or point
 * by that progress, while getIntValue uses the float value as an index into an int array. Duration
 * sets the length of one cycle, and total, in the same time unit as dt, sets when isFinished turns
 * true; a negative total never finishes. Each configure method sets its fields and then resets the
 * elapsed time.
 */
package talroVel.extend.count;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public final class ElfCounter implements FullCounter {
	private float startValue;
	private int[] values;
	private float endValue;
	private float duration;
	private float total;
	private float lastElapsed;
	private float elapsed;
	private PointF startPoint;
	/**
	 * Defaults LOOP and linear apply to constructors that pass no mode or interpolator; the
	 * int-array constructor without a mode passes these field values on, and they are already set
	 * when its body runs.
	 */
	private Mode mode = Mode.LOOP;
	private PointF endPoint;
	private Interpolator interpolator = Interpolators.linear;

	@Override
	public float getX() {
		// Only the points configurations set startPoint and endPoint; after configure or
		// configureValues they stay null, so getX and getY need a points configuration first.
		return ((startPoint.x + getProgress() * (endPoint.x - startPoint.x)));
	}

	public boolean isReached(int value) {
		return value <= getIndex();
	}

	public ElfCounter(float startValue, float endValue, float duration,
			float total) {
		this.configure(startValue, endValue, duration, total);
	}

	public ElfCounter(float startValue, float endValue, float duration,
			float total, Mode m, Interpolator interpolator) {
		this.configureWithMode(startValue, endValue, duration, total, m, interpolator);
	}

	public ElfCounter(PointF startPoint, PointF endPoint, float duration,
			float total, Mode m, Interpolator interpolator) {
		this.configurePointsWithMode(startPoint, endPoint, duration, total, m, interpolator);
	}

	public ElfCounter(int[] intValue, float duration, float total) {
		this.configureValues(intValue, duration, total, mode, interpolator);
	}

	public ElfCounter(int[] intValue, float duration, float total, Mode m, Interpolator interpolator) {
		this.configureValues(intValue, duration, total, m, interpolator);
	}

	@Override
	public void update(float dt) {
		lastElapsed = elapsed;
		elapsed += dt;
	}

	public void configure(float startValue, float endValue, float duration,
			float total) {
		this.startValue = startValue;
		this.endValue = endValue;
		this.duration = duration;
		this.total = total;

		this.reset();
	}
	
	public void configureWithMode(float startValue, float endValue, float duration,
			float total, Mode m, Interpolator interpolator) {
		this.startValue = startValue;
		this.endValue = endValue;
		this.duration = duration;
		this.total = total;
		this.mode = m;
		this.interpolator = interpolator;
		this.reset();
	}

	public void configurePoints(PointF startPoint, PointF endPoint,
			float duration, float total) {
		this.startPoint = startPoint;
		this.endPoint = endPoint;
		this.duration = duration;
		this.total = total;
		startValue = this.startPoint.x;
		endValue = this.endPoint.x;
		this.reset();
	}

	public void configurePointsWithMode(PointF startPoint, PointF endPoint,
			float duration, float total, Mode m, Interpolator interpolator) {
		this.startPoint = startPoint;
		this.endPoint = endPoint;
		this.duration = duration;
		this.total = total;
		this.mode = m;
		startValue = this.startPoint.x;
		endValue = this.endPoint.x;
		this.interpolator = interpolator ;
		this.reset();
	}
	
	public void configureValues(int[] intValue, float duration,
			float total,Mode mode,Interpolator i) {
		this.values = intValue;
		this.duration = duration;
		this.total = total;
		this.mode = mode;
		this.startValue = 0;
		// Ending at the array length rather than its last index lets progress 1 reach the final
		// entry. With 4 values, progress 0.6 gives 2.4, which is index 2, and progress 1 gives 4,
		// which getIntValue clamps to 3.
		this.endValue = intValue.length;
		this.interpolator = i ;
		this.reset();
	}

	@Override
	public float getY() {
		return (startPoint.y + getProgress() * (endPoint.y - startPoint.y));
	}

	public void setDuration(float duration) {
		this.duration = duration;
	}

	@Override
	public boolean isFinished() {
		return total >= 0 && elapsed >= total;
	}

	@Override
	public void reset() {
		lastElapsed = 0;
		elapsed = 0;
	}

	public final float getProgress() {
		return interpolator.getInterpolation(mode.rate(elapsed,
								duration));
	}

	@Override
	public int getIntValue() {
		int index = (int) getFloatValue();
		// Clamping covers progress outside 0 to 1, which overshooting interpolators can produce;
		// anything below 0 maps to the first value.
		if (index >= values.length)
			index = values.length - 1;
		else if (index < 0)
			index = 0;
		return values[index];
	}

	@Override
	public float getFloatValue() {
		return startValue + getProgress() * (endValue - startValue);
	}

	public int getIndex() {
		// Counts whole durations elapsed, whatever the mode: with duration 2 and elapsed 5, 5 / 2
		// = 2.5 truncates to 2.
		return (int) (elapsed / duration);
	}

	public float getDuration() {
		return duration;
	}

	/**
	 * True once the animation has reached array index frame, with the index clamped as in
	 * getIntValue. Unlike isReached, which counts whole durations.
	 */
	public boolean reachedFrame(int frame) {
		int index = (int) getFloatValue();
		if (index >= values.length)
			index = values.length - 1;
		else if (index < 0)
			index = 0;
		return frame <= index;
	}

	/**
	 * How elapsed time becomes progress from 0 to 1. A duration of 0 or less gives 1.
	 */
	public static enum Mode {
		/** Sawtooth: runs 0 to 1 in every duration, then starts again. */
		LOOP,
		/** Ping-pong: 0 to 1 in even durations, 1 back to 0 in odd ones. */
		RELOOP,
		/** Runs 0 to 1 once, then holds 1. */
		STAY;

		float rate(float elapsed, float duration) {
			if (duration <= 0)
				return 1.0F;
			float f = elapsed / duration;
			int cycles = (int) f;
			switch (this) {
			case STAY:
				return f < 1.0F ? f : 1.0F;
			case RELOOP:
				// Example with duration 1: elapsed 2.5 gives f 2.5 and 2 cycles, so RELOOP and
				// LOOP return 0.5 and STAY returns 1. Elapsed 3.25 is an odd cycle, so RELOOP
				// returns 1 - 0.25 = 0.75.
				return cycles % 2 == 0 ? f - cycles : 1.0F - (f - cycles);
			default:
				return f - cycles;
			}
		}
	}

}
