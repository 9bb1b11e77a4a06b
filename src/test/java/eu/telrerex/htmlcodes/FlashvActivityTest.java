/*
 * Robolectric test of the splash screen. It takes the intent MainActivity starts on launch and
 * builds the splash from it. It checks the shown name, then advances the main looper two seconds
 * and expects the splash to be finishing.
 */
package eu.telrerex.htmlcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashvActivityTest {
	
	@Test
	public void splashShowsNameThenCloses() {
		Intent _started = shadowOf(Robolectric.setupActivity(MainActivity.class)).getNextStartedActivity();
		Activity _splash = Robolectric.buildActivity(FlashvActivity.class, _started).setup().get();
		// The first child of the content frame must be a TextView that holds the app name.
		assertEquals("HTML Codes", ((TextView) ((ViewGroup) _splash.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
		assertFalse(_splash.isFinishing());
		// The delayed finish has not run before this point, as the previous assertion shows, so
		// only advancing the looper clock triggers it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(_splash.isFinishing());
	}
}
