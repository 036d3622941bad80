package talroVel.extend;

/**
 * Click listener of a plain button; it adds nothing to ClickListener.
 */
public abstract class ButtonListener extends ClickListener {
}
