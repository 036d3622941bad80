package talroVel.extend.count;

/**
 * Interface for other class who want to use Counter service that must implement
 * update/isFinished/reset method.
 * 
 */
public interface Counter {
	/**
	 * Adds dt to the counter's elapsed time; dt must be in the units its duration uses.
	 */
	public void update(float dt);

	public boolean isFinished();

	/** Reset the counter for next use. */
	public void reset();
}
