/*
 * Carries a touch's action and hit result from ElfImageView.onTouch to handleTouch, fixed when the
 * event arrived so the queued run never reads the event again.
 */
package talroVel.extend;

/**
 * Queued part of an ElfImageView touch, run on the thread that runs the scene's tasks.
 */
class ImageTouchTask implements Runnable {
	final ElfImageView view;
	private final int action;
	private final boolean inside;

	ImageTouchTask(ElfImageView view, int action, boolean inside) {
		this.view = view;
		this.action = action;
		this.inside = inside;
	}

	public void run() {
		this.view.handleTouch(this.action, this.inside);
	}
}
