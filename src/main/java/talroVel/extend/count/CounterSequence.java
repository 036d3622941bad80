package talroVel.extend.count;

import java.util.LinkedList;

/**
 * Runs a sequence of counters one after another.
 */
 
public class CounterSequence implements FullCounter{
	/**
	 * Finished counters are reset and moved to the back, so the list order is the running cycle.
	 */
	private LinkedList counters  = new LinkedList() ;
	private int remaining = 0 ; 
	/**
	 * The counters and the length as given, restored by reset.
	 */
	private Counter[] initial ;
	private int length ;
	
	public CounterSequence(int length,Counter ...counters){
		initial = counters ;
		remaining = counters.length ;
		for(int i = 0 ;i < remaining ; i ++){
			this.counters.add(counters[i]);
		}
		// length replaces the counter count, so the sequence can run more steps than there are
		// counters, wrapping round the list.
		remaining = length ;
		this.length = length ;
	}
	
	public CounterSequence(Counter ...counters){
		initial = counters ;
		remaining = counters.length ;
		for(int i = 0 ;i < remaining ; i ++){
			this.counters.add(counters[i]);
		}
		length = remaining ;
	}
	
	@Override
	public float getX() {
		return getCurrent().getX();
	}

	@Override
	public void update(float dt) {
		// A finished sequence stays finished; a negative length never reaches 0 and keeps running.
		if(remaining == 0){
			return ;
		}
		FullCounter current = getCurrent();
		current.update(dt);
		// Only the current counter advances; dt beyond its end is not carried into the next one.
		if(current.isFinished()){
			counters.removeFirst();
			current.reset();
			counters.addLast(current);
			remaining -- ;
		}
	}

	@Override
	public float getY() {
		return getCurrent().getY();
	}

	@Override
	public boolean isFinished() {
		return remaining == 0 ;
	}

	@Override
	public void reset() {
		// Back to the order and the length given to the constructor.
		counters.clear();
		for(int i = 0 ;i < initial.length ;i ++){
			Counter c = initial[i];
			c.reset();
			counters.addLast(c);
		}
		remaining = length;
	}
	
	/**
	 * An empty list makes getFirst throw NoSuchElementException.
	 */
	public FullCounter getCurrent(){
		return (FullCounter)counters.getFirst() ;
	}

	@Override
	public int getIntValue() {
		return getCurrent().getIntValue();
	}

	@Override
	public float getFloatValue() {
		return getCurrent().getFloatValue();
	}



}
