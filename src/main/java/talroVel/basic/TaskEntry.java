/*
 * One task posted to a TaskQueue, with its delay and a link back to the queue.
 */
package talroVel.basic;

class TaskEntry {
	Runnable task;
    int delay;
    final TaskQueue owner;

    public TaskEntry(TaskQueue paramTaskQueue, Runnable paramRunnable)
    {
      this.owner = paramTaskQueue;
      this.task = paramRunnable;
      // Plain posts carry a delay of 0.
      this.delay = 0;
    }

    public TaskEntry(TaskQueue paramTaskQueue, Runnable paramRunnable, int paramInt)
    {
      this.owner = paramTaskQueue;
      this.task = paramRunnable;
      this.delay = paramInt;
    }
}
