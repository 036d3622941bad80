package talroVel.extend.count;

public class AcceleratedCounter implements PointCounter {

	private float elapsed;
	/**
	 * A negative duration means the counter never finishes.
	 */
	private float duration = -1.0F;
	private float vX;
	private float vY;
	private float aX;
	private float aY;
	private float x;
	private float y;

	/**
	 * Config the counter service.
	 * 
	 * @param x0
	 *            X0 of the counter
	 * @param y0
	 *            Y0 of the counter
	 * @param vX
	 *            X speed of the counter
	 * @param vY
	 *            Y speed of the counter
	 * @param aX
	 *            Acceleration of the counter in X axis
	 * @param aY
	 *            Acceleration of the counter in Y axis
	 * @param duration
	 *            Time Duration of the counter service
	 */
	public AcceleratedCounter(float x0, float y0, float vX, float vY,
			float aX, float aY, float duration) {
		this.x = x0;
		this.y = y0;
		// Speeds are given per second while elapsed is in milliseconds, hence 0.001; accelerations
		// need 0.000001 (per millisecond squared). For example, 100 per second after 500 ms moves
		// 50.
		this.vX = vX * 0.001f;
		this.vY = vY * 0.001f;
		this.aX = aX * 0.000001f;
		this.aY = aY * 0.000001f;
		// Seconds to milliseconds, so update must receive milliseconds.
		this.duration = duration * 1000f;
	}

	@Override
	public float getX() {
		return x + vX * elapsed + 0.5f * aX * elapsed * elapsed;
	}

	@Override
	public void update(float dt) {
		elapsed += dt;

	}

	@Override
	public float getY() {
		return y + vY * elapsed + 0.5f * aY * elapsed * elapsed;
	}

	@Override
	public boolean isFinished() {
		// Strictly greater, unlike ElfCounter, which finishes at equality.
		return this.duration >= 0 && elapsed > duration;
	}

	@Override
	public void reset() {
		elapsed = 0f;
	}

}
