/*
 * Hosts the game under Robolectric and supplies the helpers every test imports statically. start
 * builds the activity and must run first, since all input goes through the shared activity field.
 * waitSeconds advances the main looper, while tap, drag and back feed input through the activity.
 * texts, area, scene, sounds and show read state back. The play test runs a command script through
 * the same helpers, echoing each command.
 */
package com.solvelin.ldsgames_spa;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: hosts LDSGames under Robolectric, carries out the commands of the file named by
 * -Dplay (wait S, tap X Y, drag X1 Y1 X2 Y2, back, open MENU, show) and prints what a player sees;
 * it ends when the game ends the process. The tests drive the game through the same steps.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	static LDSGames activity;

	@Test
	public void play() throws Exception {
		// The script is read before the exit trap is installed, so a missing file fails as an
		// ordinary exception.
		List<String> commands = Files.readAllLines(Paths.get(System.getProperty("play")));
		SecurityManager previous = trapExit();
		try {
			start();
			for (String line : commands) {
				// A blank line splits to one empty word and is skipped like a # line.
				String[] w = line.trim().split("\\s+");
				if (w[0].isEmpty() || w[0].startsWith("#")) continue;
				System.out.println("> " + line.trim());
				switch (w[0]) {
				// A missing argument or a bad number throws; the catch below rethrows it after
				// finally has restored the manager.
				case "wait": waitSeconds(Float.parseFloat(w[1])); break;
				case "tap": tap(f(w[1]), f(w[2])); break;
				case "drag": drag(f(w[1]), f(w[2]), f(w[3]), f(w[4])); break;
				case "back": back(); break;
				case "open": open(w[1]); break;
				case "show": System.out.print(show()); break;
				default: System.out.println("unknown command: " + w[0]);
				}
			}
		} catch (Throwable t) {
			// isExit follows the cause chain, so an exit wrapped in another exception still ends
			// the run quietly.
			if (!isExit(t)) throw t;
			System.out.println("The game ended the process.");
		} finally {
			System.setSecurityManager(previous);
		}
	}

	private static float f(String s) { return Float.parseFloat(s); }

	static LDSGames start() {
		// setup takes the activity through create, start and resume, so the engine and its first
		// scene exist once this returns.
		activity = Robolectric.buildActivity(LDSGames.class).setup().get();
		return activity;
	}

	/** Makes System.exit throw a SecurityException("exit"); give back the returned manager after. */
	static SecurityManager trapExit() {
		SecurityManager previous = System.getSecurityManager();
		// Only checkExit throws; the empty permission checks let everything else through
		// unchanged.
		System.setSecurityManager(new SecurityManager() {
			@Override public void checkExit(int status) { throw new SecurityException("exit"); }
			@Override public void checkPermission(Permission perm) { }
			@Override public void checkPermission(Permission perm, Object context) { }
		});
		return previous;
	}

	static boolean isExit(Throwable t) {
		for (; t != null; t = t.getCause()) {
			// Both the type and the exact message are checked, so other SecurityExceptions do not
			// count as an exit.
			if (t instanceof SecurityException && "exit".equals(t.getMessage())) return true;
		}
		return false;
	}

	static void waitSeconds(float seconds) {
		// Runs the tasks and delayed messages that fall due within the span; 0.05 s is 50 ms, and
		// fractions of a millisecond are dropped by the cast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private static void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Scales camera coordinates to view pixels, for example x 100 becomes 200 on a 2560-px
		// view. A view not yet laid out (width 0) leaves the coordinates unscaled.
		float sx = view.getWidth() > 0 ? view.getWidth() / ResourceManager.getInstance().cameraWidth : 1;
		float sy = view.getHeight() > 0 ? view.getHeight() / ResourceManager.getInstance().cameraHeight : 1;
		long now = SystemClock.uptimeMillis();
		// Each call builds its own event with both times set to now, and recycles it after
		// dispatch.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// The 50 ms pause lets the game handle the touch before the caller reads any state.
		waitSeconds(0.05f);
	}

	static void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Four evenly spaced moves, so code that follows a drag sees intermediate points; from
		// (0,0) to (400,0) they land at x 100, 200, 300 and 400.
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitSeconds(0.05f);
	}

	static void back() {
		// Sends a full press, down then up.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitSeconds(0.05f);
	}

	static void open(String menu) throws Exception {
		// Calls the static getInstance of the class with this name in this package, so the name
		// must match such a class exactly.
		ManagedScene scene = (ManagedScene) Class.forName("com.solvelin.ldsgames_spa." + menu).getMethod("getInstance").invoke(null);
		SceneManager.getInstance().showScene(scene);
	}

	static ManagedScene scene() {
		return SceneManager.getInstance().mCurrentScene;
	}

	/** The strings of the Texts under an entity, in tree order. */
	static List<String> texts(Entity entity) {
		// Depth-first: each Text comes before the Texts beneath it, and the children of every
		// entity, Text or not, are searched.
		List<String> found = new ArrayList<String>();
		for (int i = 0; i < entity.getChildCount(); i++) {
			Entity child = entity.getChildByIndex(i);
			if (child instanceof Text) found.add(((Text) child).getText().toString());
			found.addAll(texts(child));
		}
		return found;
	}

	/** A tap on the centre of a touch area. */
	static void tap(ITouchArea area) {
		RectangularShape shape = (RectangularShape) area;
		// The centre is taken in scene coordinates, so an area inside a moved parent, such as a
		// slid layer, is hit where it appears.
		tap(shape.getSceneX() + shape.getWidth() / 2, shape.getSceneY() + shape.getHeight() / 2);
	}

	static ITouchArea area(Scene scene, int index) {
		// Indexes follow the order in which the scene registered its touch areas; the tests'
		// constants depend on that order.
		return scene.getTouchAreas().get(index);
	}

	/** The sounds played since the last call. */
	static List<String> sounds() {
		List<String> played = ResourceManager.getInstance().engine.getSoundManager().getPlayedSounds();
		// The played list is copied and then cleared, so each call reports only the sounds played
		// since the last one.
		List<String> copy = new ArrayList<String>(played);
		played.clear();
		return copy;
	}

	static String show() {
		StringBuilder out = new StringBuilder();
		Scene scene = SceneManager.getInstance().mCurrentScene;
		out.append("scene: ").append(scene.getClass().getSimpleName()).append('\n');
		describe(scene, out);
		// The layer is described only while isLayerShown is true.
		if (SceneManager.getInstance().isLayerShown) {
			Scene layer = SceneManager.getInstance().currentLayer;
			out.append("layer: ").append(layer.getClass().getSimpleName()).append(" at ").append(xy(layer)).append('\n');
			describe(layer, out);
		}
		out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		// peek leaves the intent in place, so every later show reports it again.
		if (started != null) out.append("started: ").append(started.getAction()).append(' ').append(started.getData()).append('\n');
		out.append("sounds: ").append(sounds()).append('\n');
		return out.toString();
	}

	private static void describe(Scene scene, StringBuilder out) {
		describeTexts(scene, out);
		for (ITouchArea area : scene.getTouchAreas()) {
			RectangularShape shape = (RectangularShape) area;
			Class<?> type = shape.getClass();
			while (type.getSimpleName().isEmpty()) type = type.getSuperclass();
			out.append("  area ").append(type.getSimpleName()).append(" at ").append(xy(shape))
					.append(" size ").append(Math.round(shape.getWidth())).append('x').append(Math.round(shape.getHeight())).append('\n');
		}
	}

	private static void describeTexts(Entity entity, StringBuilder out) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			Entity child = entity.getChildByIndex(i);
			if (child instanceof Text) {
				out.append("  text \"").append(((Text) child).getText()).append("\" at ").append(xy(child)).append('\n');
			}
			describeTexts(child, out);
		}
	}

	private static String xy(Entity entity) {
		return Math.round(entity.getSceneX()) + "," + Math.round(entity.getSceneY());
	}
}
