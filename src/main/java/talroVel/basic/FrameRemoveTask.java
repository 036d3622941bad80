/*
 * Runnable that holds a frame and its FrameManager, and hands the frame to removeNow only when it
 * is run, so removal waits until the task itself runs.
 */
package talroVel.basic;

class FrameRemoveTask implements Runnable {
	final FrameManager manager;
    private final Frame frame;

    FrameRemoveTask(FrameManager paramFrameManager, Frame paramFrame)
    {
      this.manager = paramFrameManager;
      this.frame = paramFrame;
    }

    /**
     * Removes the frame and disposes it; a frame that is not in the list is left alone.
     */
    public void run()
    {
      this.manager.removeNow(this.frame);
    }
}
