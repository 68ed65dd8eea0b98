package start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app in Robolectric as a phone would. The application
 * starts, then the manifest's launcher activity (or the one that -Dactivity= names); each
 * activity that the one in front starts, at once or after a delay, is brought to the front in
 * turn. Each screen in front is printed and drawn to target/screens/NN-Name.png; -Dstarts=2
 * starts the app a second time after the first (its files and preferences kept). The local
 * replacement servers (stubs/localserver) are started first and the app pointed at them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
	private static final int MAX_SCREENS = 12;
	private static final Duration WAIT = Duration.ofSeconds(5);

	@Test
	public void start() throws Exception {
		Servers.start();
		// A phone's shared storage is there and mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("application: " + app.getClass().getName());
		File dir = new File("target/screens");
		dir.mkdirs();
		int starts = Integer.getInteger("starts", 1);
		for (int run = 1; run <= starts; run++) {
			launch(app, dir, starts > 1 ? run + "-" : "");
		}
		Servers.stop();
	}

	/** One start of the app, as the launcher starts it, following the screens it opens. */
	private static void launch(Application app, File dir, String prefix) throws Exception {
		Intent intent;
		String name = System.getProperty("activity", "");
		if (name.length() > 0) {
			intent = new Intent().setComponent(new ComponentName(app, name));
		} else {
			intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		}
		List<ActivityController<? extends Activity>> open = new ArrayList<ActivityController<? extends Activity>>();
		for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
			Activity activity = controller.get();
			shadowOf(Looper.getMainLooper()).idle();
			File png = new File(dir, String.format("%s%02d-%s.png", prefix, n, cls.getSimpleName()));
			draw(activity, png);
			System.out.println("screen " + prefix + n + ": " + cls.getName() + " -> " + png);
			intent = next(activity, app);
			if (intent == null) {
				shadowOf(Looper.getMainLooper()).idleFor(WAIT);
				intent = next(activity, app);
			}
			if (activity.isFinishing()) {
				controller.pause().stop().destroy();
			} else {
				open.add(controller);
			}
		}
		// The user leaves the app: every screen still open closes before a next start.
		for (ActivityController<? extends Activity> controller : open) {
			controller.get().finish();
			controller.pause().stop().destroy();
		}
	}

	private static Intent next(Activity activity, Application app) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null) {
			intent = shadowOf(app).getNextStartedActivity();
		}
		return intent == null || intent.getComponent() == null ? null : intent;
	}

	private static void draw(Activity activity, File png) throws Exception {
		View decor = activity.getWindow().getDecorView();
		int w = activity.getResources().getDisplayMetrics().widthPixels;
		int h = activity.getResources().getDisplayMetrics().heightPixels;
		decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
