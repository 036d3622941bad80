/*
 * Runnable that holds one frame and its FrameManager, and inserts the frame into the manager only
 * when it is run, not when it is built.
 */
package talroVel.basic;

class FrameAddTask implements Runnable {
	final FrameManager manager;
    private final Frame frame;

    FrameAddTask(FrameManager paramFrameManager, Frame paramFrame)
    {
      this.manager = paramFrameManager;
      this.frame = paramFrame;
    }

    /**
     * Inserts the frame in layer order, after the frames of its own layer.
     */
    public void run()
    {
      this.manager.insertSorted(this.frame);
    }
}
