/*
 * Seeds contacts from a text file, launches the activity the manifest names as the launcher,
 * prints every visible non-empty text in the window and saves a PNG of it. Each line of
 * stubs/contacts.txt is split on semicolons: the first field is the name, and the rest go to
 * ContactsSeed.add as number and type pairs.
 */
package host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The start (not a test): launches the app's launcher activity in Robolectric, with the contacts
 * stand-in seeded from stubs/contacts.txt (name;number;type code;...), prints the texts the screen
 * shows and writes target/screenshot.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h400dp")
public class StartApp {

	@Test
	public void start() throws Exception {
		ContactsSeed seed = new ContactsSeed();
		for (String line : Files.readAllLines(Paths.get("stubs/contacts.txt"))) {
			String[] fields = line.split(";");
			// A line "Ann;+1 555;2" adds Ann with one number of type 2. A line with an even field
			// count leaves one number without a type, and add throws.
			seed.add(fields[0], Arrays.copyOfRange(fields, 1, fields.length));
		}
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent comes from the package manager, so the started class follows the
		// manifest. It is null when the package has no launcher activity, and the next line then
		// throws.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> start = Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(start.asSubclass(Activity.class), launch).setup().get();
		ShadowLooper.idleMainLooper();

		View screen = activity.getWindow().getDecorView();
		System.out.println("Started " + start.getSimpleName() + "; the screen shows:");
		print(screen);
		// The bitmap takes the decor view's laid-out size, which the w640dp-h400dp qualifiers set.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// FileOutputStream throws if the target folder does not exist.
		shot.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screenshot.png"));
		System.out.println("Screenshot: target/screenshot.png");
	}

	private static void print(View view) {
		// Only texts actually on screen are printed: isShown also checks that every ancestor is
		// visible, and empty texts are skipped. Children are visited depth-first in child order.
		if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
