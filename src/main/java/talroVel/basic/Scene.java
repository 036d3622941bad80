/*
 * One game screen. It owns the touch-responsive elements, a task queue, and a frame manager seeded
 * with a base frame and an overlay frame. SceneRenderer calls update and then draw once per GL
 * frame. update stores the delta and runs onTick, then lets the task queue run, then updates and
 * ticks the frames. Frame additions, texture loading and scene switches are posted as tasks rather
 * than done at once. Texture names gathered with addTextures are loaded by a TextureLoader task,
 * and on a switch the outgoing scene unloads those the incoming scene does not list.
 */
package talroVel.basic;

import talroVel.opengl.ResourceManager;

import java.util.Iterator;
import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

import android.view.MotionEvent;

public abstract class Scene {
	/**
	 * Texture names this scene needs. TextureLoader reads them, and so does the previous scene's
	 * unloadUnusedTextures.
	 */
	LinkedList pendingTextures;
	private BasicGameActivity activity;
	private ElementContainer objects;	// 存放场景中响应触摸的对象（Element）
	private TaskQueue taskQueue;
	private FrameManager frameManager;
	private Frame baseFrame;
	private Frame overlayFrame;
	private float deltaTime;

	public Scene(BasicGameActivity activity)
	{
	  this.pendingTextures = new LinkedList();
	  this.activity = activity;
	  this.objects = new ElementContainer();
	  this.taskQueue = new TaskQueue();
	  this.frameManager = new FrameManager(this);
	  // Added in this order, so the base frame is drawn before the overlay frame.
	  this.baseFrame = new BackgroundFrame(this);
	  this.overlayFrame = new OverlayFrame(this);
	  this.frameManager.addFrame(this.baseFrame);
	  this.frameManager.addFrame(this.overlayFrame);
	}

	public void addObject(Element paramElement, Layer paramLayer)
	{
	  this.objects.add(paramElement, paramLayer);
	}
	
	/**
	 * Sprites passed here must have been built with baseFrame as their frame, or Frame.addChild
	 * exits the process.
	 */
	public void addSprite(Sprite paramSprite)
	{
	  this.baseFrame.addChild(paramSprite);
	}
	
	public final void pushScene(Scene scene)
	{
	  this.activity.pushScene(scene);
	}
	
	public void addFrame(Frame paramFrame)
	{
	  // Deferred like removeFrame; the frame is inserted in layer order.
	  this.postTask(new FrameAddTask(this.frameManager, paramFrame));
	}
	
	/**
	 * Queued tasks run when update calls taskQueue.update.
	 */
	public void postTask(Runnable paramRunnable) 
	{
	  this.taskQueue.post(paramRunnable);
	}
	
	public void postTaskDelayed(Runnable paramRunnable, int time) 
	{
	  this.taskQueue.postDelayed(paramRunnable, time);
	}
	
	
	// 卸载本场景中新场景不再使用的纹理
	protected final void unloadUnusedTextures(LinkedList newTextures)
	{
	  // Each of this scene's names is compared against the new list, and the unmatched ones are
	  // unloaded after both loops finish. Example: old [a, b] and new [b, c] unloads only a.
	  LinkedList redundantResList = new LinkedList();
	  Iterator localIterator = this.pendingTextures.iterator();
	  while (localIterator.hasNext())
	  {
		 String res = (String)localIterator.next();
	    boolean isStillNeeded = false;
	    Iterator newIterator = newTextures.iterator();
	    while (newIterator.hasNext()) 
	    {
	      String newRes = (String)newIterator.next();
	      if (res.equals(newRes))
	      {
	        isStillNeeded = true;
	        break;
	      }
	    }
	    if (!isStillNeeded)
	    {
	      redundantResList.add(res);
	    }
	  }
	  Iterator redundantIterator = redundantResList.iterator();
	  while (redundantIterator.hasNext()) {
	    String redundantRes = (String)redundantIterator.next();
	    ResourceManager.unloadTexture(redundantRes);
	  }
	}
	
	public Frame getFrame()
	{
	  return this.baseFrame ;
	}
	
	public final void draw(GL10 gl)
	{
		this.frameManager.drawFrames(gl);
	}
	protected final synchronized void addTextures(String... names)
	{
	  // Names are appended in argument order. To be kept through a switch they must be listed
	  // before the scene reaches SceneRenderer.setScene, which compares lists before calling init.
	  // Names added in onInit are still loaded, because the loader reads the list only when it
	  // runs.
	  for (int i = 0; ; i++) {
		  
		if (i < names.length)
	    {
		  this.pendingTextures.addLast(names[i]);
	      
	    }
	    else {
	      return;
	    }
	  }
	}

	public boolean dispatchTouch(MotionEvent paramMotionEvent)
	{
	  // Returns what the element container reports as handled, which the activity returns from
	  // onTouchEvent.
	  return this.objects.onTouchEvent(paramMotionEvent);
	}
	
	public boolean removeObject(Element paramElement)
	{
	  return this.objects.remove(paramElement);
	}

	public BasicGameActivity getActivity()
	{
	  return this.activity;
	}
	
	public final void update(float paramFloat)
	{
	   // Order: store the delta and run onTick, run the queued tasks, update the frames, then
	   // advance them and drop dead ones. Tasks posted during onTick can therefore take effect in
	   // the same call.
	   tick(paramFloat);
	    this.taskQueue.update(paramFloat);
	    this.frameManager.updateFrames(paramFloat);
	    this.frameManager.tickFrames(paramFloat);
	}
	
	
	public final void setDeltaTime(float paramFloat)
	{
		this.deltaTime = paramFloat;
	}
	
	public final float getDeltaTime()
	{
		return this.deltaTime;
	}
	
	protected void onTick(float deltaTime){}
	
	private final void tick(float deltaTime) 
	{
		// Saved first so sprites using scene time read this tick's delta inside onTick and later.
		setDeltaTime(deltaTime);
		onTick(deltaTime);
	}
	
	/**
	 * Only stops frame ticking, so updates and drawing go on. The onPause hook called by the
	 * activity is separate.
	 */
	public void pause()
	{
		this.frameManager.pause();
	}

	public void resume()
	{
		this.frameManager.resume();
	}
	
	public SoundManager getSoundManager()
	{
		return activity.getSoundManager();
	}
	public final void replaceScene(Scene scene){
        activity.replaceScene(scene);
	}
	
	public void popScene(){
        activity.popScene();
	}
	
	/**
	 * Does the same as popScene.
	 */
	public void goBack(){
        activity.popScene(); 
		
	}

	/**
	 * Called by SceneRenderer.setScene after the texture load has been posted.
	 */
	protected final void init(){
        onInit();
	}
	 
	protected void onInit(){
        
	}
	 protected void onResume(){}
	 protected void onPause(){}
	 
	 // 投递任务，加载本场景的纹理
	 protected final synchronized void loadTextures()
     {
       // Posted rather than run directly, so the load happens when the task queue runs.
       postTask(new TextureLoader(this));
     }


    protected final LinkedList getPendingTextures()
     {
       return this.pendingTextures;
     }	 
}
