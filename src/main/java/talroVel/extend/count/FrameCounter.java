package talroVel.extend.count;

/**
 * Interface for counters that pick the frame of an animation: the int value is the texture id
 * to show.
 * 
 */
public interface FrameCounter extends IntCounter {

}
