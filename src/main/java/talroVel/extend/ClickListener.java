/*
 * Callback base with one method, which ElfImageView calls after a press.
 */
package talroVel.extend;

/**
 * Told when an ElfImageView is clicked. id is the button's normal texture id.
 */
public abstract class ClickListener {

	public abstract void onClick(int id);
}
