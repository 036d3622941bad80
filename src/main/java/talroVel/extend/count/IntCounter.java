package talroVel.extend.count;

/**
 * Interface for other class who want to get counted int type return value
 * 
 */
public interface IntCounter extends Counter, IntSource {

}
