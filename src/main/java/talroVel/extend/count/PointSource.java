/*
 * Read-only view of the current coordinates of a point.
 */
package talroVel.extend.count;

/**
 * Interface to get the x and y of a counted point.
 *
 */
public interface PointSource {
	public float getX() ;

	public float getY() ;
}
