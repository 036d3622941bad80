package talroVel.extend.count;

/**
 * Interface for other class who want to get float type result.
 * 
 */
public interface FloatCounter extends Counter, FloatSource {

}
