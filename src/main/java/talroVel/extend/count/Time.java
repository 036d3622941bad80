/*
 * Splits the sum of two millisecond fields, clamped at zero, into hours, minutes within the hour
 * and seconds within the minute; toString prints those minutes and two-digit seconds. For
 * 3,725,000 ms: hours 1, minutes 62 - 60 = 2, seconds 3725 - 3720 = 5, printed as 2:05.
 */
package talroVel.extend.count;

/**
 * Time class for counter service module.
 *
 */
public final class Time {
	private int baseMillis ;
	private int extraMillis ;
	public int getHours(){
		int t = baseMillis + extraMillis ;
		t = t < 0 ? 0 : t ;
		return t / (1000 * 60 * 60) ;
	}
	
	public int getMinutes(){
		int t = baseMillis + extraMillis ;
		t = t < 0 ? 0 : t ;
		return t / (1000*60) - getHours() * 60 ;
	}
 	
	public int getSeconds(){
		int t = baseMillis + extraMillis ;
		t = t < 0 ? 0 : t ;
		return t / 1000 - (t / (1000*60)) * 60 ;
	}
	
	@Override
	public String toString(){
		return getSeconds() >= 10 ? (new StringBuffer().append(getMinutes())
				.append(":").append(getSeconds()).toString()) :
			(new StringBuffer().append(getMinutes()).append(":0").append(getSeconds()).toString()) ;
	}
}
