/*
 * ClickListener adapter that passes the clicked id unchanged to onEvent.
 */
package talroVel.extend;

/**
 * Click listener of an event button; a click is passed on as the event code.
 */
public abstract class EventListener extends ClickListener {

	public abstract void onEvent(int code);

	@Override
	public void onClick(int id) {
		onEvent(id);
	}
}
