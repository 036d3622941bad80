/*
 * Keeps a scene's frames in a list and drives them each tick. Scene.update calls updateFrames,
 * which runs every frame's updateRecursive, and then tickFrames, which advances each frame and
 * disposes of and drops any that are no longer live, unless paused. drawFrames draws in list
 * order, so later frames paint over earlier ones. removeFrame posts a FrameRemoveTask, which calls
 * removeNow later on the scene's queue.
 */
package talroVel.basic;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

import javax.microedition.khronos.opengles.GL10;

public class FrameManager
{
  private  LinkedList frames = new LinkedList();
  private boolean paused;
  private Scene scene;

  protected FrameManager(Scene scene)
  {
    this.scene = scene;
  }

  // 按层次顺序插入框
  final void insertSorted(Frame paramFrame)
  {
    // Walks to the first frame with a greater layer index, steps back and inserts before it, so
    // equal indices keep their order of arrival. Example: indices [2, 5] plus 3 gives [2, 3, 5],
    // and plus 5 gives [2, 5, 5] with the new frame last.
    ListIterator localListIterator = this.frames.listIterator();
    while (localListIterator.hasNext())
      if (((Frame)localListIterator.next()).getLayerIndex() > paramFrame.getLayerIndex())
      {
        localListIterator.previous();
        localListIterator.add(paramFrame);
        return;
      }
    localListIterator.add(paramFrame);
  }

  public void pause()
  {
    // Only tickFrames checks this. Frames are still updated and drawn while paused.
    this.paused = true;
  }

  protected final void updateFrames(float paramFloat)
  {
    Iterator localIterator = this.frames.iterator();
    while (localIterator.hasNext())
      ((Frame)localIterator.next()).updateRecursive(paramFloat);
  }

  protected final void addFrame(Frame paramFrame)
  {
    // Appends without sorting. The Scene constructor uses it for its two built-in frames.
    this.frames.add(paramFrame);
  }

  protected final void drawFrames(GL10 gl)
  {
    Iterator localIterator = this.frames.iterator();
    while (localIterator.hasNext())
      ((Frame)localIterator.next()).draw(gl);
  }

  

  public void resume()
  {
    this.paused = false;
  }

  protected final void tickFrames(float paramFloat)
  {
    if (this.paused)
      return;
    Iterator localIterator = this.frames.iterator();
    Frame localFrame;
    while (localIterator.hasNext())
    {
      localFrame = (Frame)localIterator.next();
      localFrame.advance(paramFloat);
      // Liveness is checked after the frame has advanced. Dead frames are disposed and removed
      // through the iterator, so the list can shrink while it is being walked.
      if (localFrame.isLive())
        continue;
     localFrame.dispose();
      localIterator.remove();
    }
  }

  public final void removeFrame(Frame paramFrame)
  {
    this.scene.postTask(new FrameRemoveTask(this, paramFrame));
  }

  // 立即移除框并释放它，由FrameRemoveTask调用
  final void removeNow(Frame paramFrame)
  {
    // Disposes only when the frame was in the list, so removing it a second time does nothing.
    if (this.frames.remove(paramFrame))
      paramFrame.dispose();
  }
}
