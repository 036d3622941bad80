/*
 * Gives half extents. Sprites use their Bounded camera's halves as the offset subtracted from
 * their position when drawing.
 */
package talroVel.basic;

public abstract interface Bounded
{
  public abstract float getHalfWidth();
  public abstract float getHalfHeight();
}
