package talroVel.extend.count;

/**
 * Interface for other class who want to get counted float x and y
 * 
 */
public interface PointCounter extends PointSource, Counter {

}
