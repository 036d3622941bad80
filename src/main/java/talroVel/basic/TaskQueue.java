/*
 * Queue of runnables that any thread may post to and one thread drains with update. Each entry
 * holds a task and a remaining delay. post uses the entry constructor without a delay and
 * postDelayed uses the one with a delay. update subtracts the elapsed time and runs every entry
 * whose delay is at or below zero.
 */
package talroVel.basic;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Tasks of a scene, run by Scene.update on the thread that drives the scene. Delays are in game
 * milliseconds: they count down by the deltas passed to update. Posting is locked, because the UI
 * thread posts too.
 */
public class TaskQueue {
	private LinkedList entries = new LinkedList();

	public TaskQueue() {
	}

	public void post(Runnable paramRunnable) {
		synchronized (this) {
			this.entries.addLast(new TaskEntry(this, paramRunnable));
		}
	}

	public void postDelayed(Runnable paramRunnable, int paramInt) {
		synchronized (this) {
			this.entries.addLast(new TaskEntry(this, paramRunnable, paramInt));
		}
	}

	/**
	 * Counts every delay down by paramFloat, then runs the due tasks in the order posted. The due
	 * tasks are taken out first, so a task posted while they run waits for the next update.
	 */
	public void update(float paramFloat) {
		LinkedList due = new LinkedList();
		synchronized (this) {
			Iterator localIterator = this.entries.iterator();
			while (localIterator.hasNext()) {
				TaskEntry entry = (TaskEntry) localIterator.next();
				// Example: with a delay of 100 and updates of 16, the task runs on the seventh
				// update, when the delay reaches -12.
				entry.delay -= paramFloat;
				if (entry.delay <= 0) {
					localIterator.remove();
					due.addLast(entry);
				}
			}
		}
		Iterator localIterator = due.iterator();
		// Tasks run outside the lock, so a running task can post without blocking.
		while (localIterator.hasNext())
			((TaskEntry) localIterator.next()).task.run();
	}
}
