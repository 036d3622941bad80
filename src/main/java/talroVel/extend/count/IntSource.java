package talroVel.extend.count;

/**
 * Interface to get int value of counter.
 *
 */
public interface IntSource {
	/**
	 * For ElfCounter, the array entry chosen by the interpolated index.
	 */
	public int getIntValue() ;
}
