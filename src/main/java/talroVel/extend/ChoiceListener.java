/*
 * ClickListener adapter that forwards the click to onResult, passing the id unchanged.
 */
package talroVel.extend;

/**
 * Click listener of a choice; a click is passed on as the result.
 */
public abstract class ChoiceListener extends ClickListener {

	public abstract void onResult(int result);

	@Override
	public void onClick(int id) {
		onResult(id);
	}
}
