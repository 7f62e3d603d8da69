/*
 * Test helpers that start the app's launcher activity and press its on-screen buttons by label,
 * shared with MainActivityTest, plus a test that runs one key sequence given in -Dkeys and prints
 * the result.
 */
package calculator.stas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, left out of the normal test run: launches the app under Robolectric as the device
 * would, presses the keys given in -Dkeys on its buttons and prints the edit field and the tape.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Starts the activity that the manifest's launcher intent names. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// This is null if the manifest declares no launcher activity; asSubclass throws if the
		// named class is not an Activity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup takes the activity through create, start and resume, so its views exist before any
		// press.
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/** Clicks, for each key, the button on the screen that is labelled with it. */
	static void press(Activity activity, String keys) {
		for (char key : keys.toCharArray()) {
			// A new list is needed for each key, because findViewsWithText adds to the list it is
			// given.
			ArrayList<View> views = new ArrayList<View>();
			activity.getWindow().getDecorView()
					.findViewsWithText(views, String.valueOf(key), View.FIND_VIEWS_WITH_TEXT);
			// Matching is by case-insensitive containment, so every button whose label contains
			// the key is clicked.
			for (View view : views)
				if (view instanceof Button)
					view.performClick();
		}
	}

	@Test
	public void run() throws Exception {
		Activity activity = launch();
		// With no -Dkeys property, nothing is pressed and the starting state is printed.
		press(activity, System.getProperty("keys", ""));
		System.out.println("field: " + ((TextView) activity.findViewById(R.id.editText1)).getText());
		System.out.println("tape:\n" + ((TextView) activity.findViewById(R.id.textView1)).getText());
	}
}
