package talroVel.extend.count;

/**
 * Interface for other class who want to get counted point and value result.
 * 
 */
public interface FullCounter extends FrameCounter, PointCounter, FloatCounter {

}
