/*
 * Abstract Android activity that hosts a game drawn with OpenGL. onCreate runs the subclass config
 * hook, sets up resources, the heap and a fullscreen window, then builds a root layout with an ad
 * bar and a continuously rendering GLSurfaceView driven by a SceneRenderer. The subclass supplies
 * the first scene in onInitScene. Pushing and replacing scenes are posted as tasks on the current
 * scene's queue, so the actual switch waits until that queue runs. Popping takes the last scene
 * from sceneStack, or finishes the activity when the stack is empty. Pause and resume are passed
 * on to the sound manager, the current scene and the GL view.
 */
package talroVel.basic;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adview.AdViewLayout;

import dalvik.system.VMRuntime;

import talroVel.opengl.ResourceManager;

import java.util.LinkedList;

public abstract class BasicGameActivity extends Activity {
	/**
	 * Must assign scene, because onCreate passes it to renderer.setScene right after this hook
	 * returns.
	 */
	protected abstract void onInitScene();
	
	/**
	 * Called first in onCreate, before resources, window flags or any view exist.
	 */
	protected abstract void onInitConfig();
	
	private RelativeLayout rootLayout;
	
	/**
	 * The scene currently shown. PushSceneTask swaps it, and touches and the back key always go to
	 * it.
	 */
	protected Scene scene;
	SceneRenderer renderer;
	private SoundManager soundManager;

	private GLSurfaceView glView;
	
	// 用来保存所有压栈显示的scene的list
	LinkedList sceneStack = new LinkedList();

	/**
	 * Serialises popScene, so two pops cannot take the same stack entry.
	 */
	private Object lock = new Object();

	public RelativeLayout getRootLayout() {
		return rootLayout;
	}

	public int getScreenWidth() {
		Display display = getWindowManager().getDefaultDisplay();
		
		// Width of the default display in pixels, read fresh on each call.
		return display.getWidth();
	}

	public int getScreenHeight() {
		Display display = getWindowManager().getDefaultDisplay();
		
		return display.getHeight();
	}
	
	// 获取屏幕密度
	public int getScreenDensity() {
		DisplayMetrics dm = new DisplayMetrics();
		Display display = getWindowManager().getDefaultDisplay();
		
		display.getMetrics(dm);

		// densityDpi is the bucket value in dots per inch, for example 160 or 240.
		return dm.densityDpi;
	}

	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Subclass configuration runs before ResourceManager gets the app resources.
		onInitConfig();

		ResourceManager.setResources(this.getResources());

		ResourceManager.initialize();
		
		// 设置java堆配置
		VMRuntime.getRuntime().setTargetHeapUtilization(0.75F);
		// Asks the runtime for at least 8 MB of heap (8 * 1024 * 1024 bytes).
		VMRuntime.getRuntime().setMinimumHeapSize(8L * 1024L * 1024L);
		
		Window window = getWindow();
		
		// Android requires requestWindowFeature to come before setContentView, so the title bar
		// must be dropped here.
		requestWindowFeature(window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		ScreenInfo.init(this);
		
		soundManager = new SoundManager(this);

		EngineSetup.init(this);
		
		// 创建根布局
		rootLayout = new RelativeLayout(this);
		// 设置activity的contentview为自定义主界面view
		setContentView(rootLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		
		// 添加广告视图
		addAdView();
		
		
		// 创建gl画面显示层
		glView = new GLSurfaceView(this);
		// The renderer must exist before the scene is handed to it two lines below.
		renderer = new SceneRenderer();
		onInitScene();
		// Runs after onInitScene, so resource setup can refer to the scene the subclass just made.
		onInitResources();
		// setScene posts the scene's texture load and calls its init hook. With no earlier scene,
		// nothing is unloaded.
		renderer.setScene(scene);
		// setRenderer starts the GL thread and must come before setRenderMode, which needs that
		// thread.
		glView.setRenderer(renderer);
		glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

		// 将游戏画面层加到rootLayout中
		rootLayout.addView(glView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
	}

	protected abstract void onInitResources();

	protected void onDestroy() {
		// Frees GL resources, then releases sound, which also saves the sound settings.
		ResourceManager.destroy();

		soundManager.release();

		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean processed;
		// Only the first event of a held back key counts, so holding it pops one scene rather than
		// many.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			// The pop is queued on the scene instead of run here, so it waits for the scene's task
			// queue.
			scene.postTask(new BackKeyTask(this));
			processed = true;
		} else {
			processed = super.onKeyDown(keyCode, event);
		}

		return processed;
	}

	/**
	 * Music is paused and settings saved first, then the scene's hook runs, then the GL thread is
	 * paused.
	 */
	protected void onPause() {
		soundManager.pauseAll();
		scene.onPause();
		glView.onPause();
		super.onPause();
	}

	// 加入广告条
	public void addAdView() {
		// 创建一个整体布局LinearLayout ll
		LinearLayout	ll = new LinearLayout(this);
		// 用layoutParams来限定adview的宽和高的尺寸：wrap_content为自由尺寸
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// 创建一个AdViewLayout
		AdViewLayout adLayout = new AdViewLayout(this, "YOUR_ADVIEW_SDK_KEY");
		// 将AdViewLayout按layoutParams添加到布局ll中
		ll.addView(adLayout, layoutParams);
		// The ad layout is added with addContentView after rootLayout is already the content view,
		// so it is drawn on top of rootLayout and the game view inside it.
		ll.invalidate();
		
		// 将包含广告的布局ll添加到当前界面
		addContentView(ll, layoutParams);

	}
	
	
	protected void onResume() {
		soundManager.resumeAll();
		scene.onResume();
		glView.onResume();
		super.onResume();
	}
	

	public boolean onTouchEvent(MotionEvent event) {
		// All touches go to the current scene, which hands them to its touch-responsive elements.
		return scene.dispatchTouch(event);
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	/**
	 * If the stack is empty, onExit runs and the activity finishes. Otherwise the last pushed
	 * scene is removed and a replace with it is posted. For example, with stack [A] and current B,
	 * A leaves the stack and becomes current when the posted replace runs.
	 */
	public void popScene() {
		synchronized (lock) 
		{
			if (sceneStack.isEmpty()) {
				onExit();
				finish();
				
			} else {
				Scene previous = (Scene) sceneStack.getLast();
				sceneStack.removeLast();
				scene.replaceScene(previous);
			}
		}		
	}

	/**
	 * Empty hook, called just before finish when a pop finds no stacked scene.
	 */
	protected void onExit() {
	}
	
	/**
	 * PushSceneTask stores the current scene on sceneStack before switching, so a later pop can
	 * return to it.
	 */
	public void pushScene(Scene s) {
		scene.postTask(new PushSceneTask(this, s));
	}
	
	/**
	 * Queued like pushScene. This method does not touch sceneStack itself.
	 */
	public void replaceScene(Scene s) {
        scene.postTask(new ReplaceSceneTask(this, s));
	}
}
