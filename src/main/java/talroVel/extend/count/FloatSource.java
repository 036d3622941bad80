package talroVel.extend.count;

/**
 * Interface to get float value of counter.
 *
 */
public interface FloatSource {
	/**
	 * The current interpolated value between start and end.
	 */
	public float getFloatValue() ;
}
