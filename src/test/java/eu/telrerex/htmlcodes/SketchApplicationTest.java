/*
 * Checks the crash path. The application must be a SketchApplication whose default
 * uncaught-exception handler schedules an alarm that opens DebugActivity with the trace in the
 * "error" extra, then exits with status 2. DebugActivity built from that intent must show the same
 * text.
 */
package eu.telrerex.htmlcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SketchApplicationTest {
	
	@Test
	public void crashSchedulesDebugActivityWithTrace() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof SketchApplication);
		SecurityManager _old = System.getSecurityManager();
		// A temporary security manager turns System.exit into a SecurityException so the test JVM
		// keeps running; the empty checkPermission allows all other actions.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int _status) {
				throw new SecurityException("exit " + _status);
			}
			
			@Override
			public void checkPermission(Permission _perm) {
			}
		});
		try {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("kaputt"));
		} catch (SecurityException _e) {
			// The exit status must be 2.
			assertEquals("exit 2", _e.getMessage());
		} finally {
			// Restored in finally so the previous manager is back even if an assertion fails.
			System.setSecurityManager(_old);
		}
		AlarmManager _alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		// Reads the intent wrapped by the PendingIntent of the next scheduled alarm.
		Intent _intent = shadowOf(shadowOf(_alarms).getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(DebugActivity.class.getName(), _intent.getComponent().getClassName());
		assertTrue(_intent.getStringExtra("error").contains("java.lang.IllegalStateException: kaputt"));
		DebugActivity _debug = Robolectric.buildActivity(DebugActivity.class, _intent).setup().get();
		assertEquals(_intent.getStringExtra("error"), ((TextView) _debug.findViewById(R.id.textview1)).getText().toString());
	}
}
