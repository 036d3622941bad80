/*
 * Runnable that adds the sprite to the owning container through Container.insertChild when run, so
 * posting it delays the add.
 */
package talroVel.basic;

class DeferredAddTask implements Runnable {
	final Container owner;
    private final Sprite sprite;

    DeferredAddTask(Container container, Sprite sprite)
    {
      this.owner = container;
      this.sprite = sprite;
    }

    public void run()
    {
      Container.insertChild(this.owner, this.sprite);
    }
}
