/*
 * Installs a process-wide handler for uncaught exceptions. When a crash happens, it puts the full
 * stack-trace text into an intent for DebugActivity, schedules that activity through the alarm
 * service, and then kills its own process.
 */
package eu.telrerex.htmlcodes;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class SketchApplication extends Application {
	/**
	 * This holds the default handler that was in place before this one was installed.
	 */
	private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
	@Override
	public void onCreate() {
		// Setup handler for uncaught exceptions.
		uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler (new Thread.UncaughtExceptionHandler() {
			public void uncaughtException (Thread thread, Throwable e) {
				Intent intent = new Intent (getApplicationContext(), DebugActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

				intent.putExtra ("error", getStackTrace (e));
				// FLAG_ONE_SHOT lets the pending intent be sent only once.
				PendingIntent pendingIntent = PendingIntent.getActivity (getApplicationContext(), 11111, intent, PendingIntent.FLAG_ONE_SHOT);

				AlarmManager mgr = (AlarmManager) getSystemService (Context.ALARM_SERVICE);
				// The alarm is used because the activity must start after the process is killed on
				// the next line.
				mgr.set (AlarmManager.ELAPSED_REALTIME, 1000, pendingIntent);

				android.os.Process.killProcess (android.os.Process.myPid());
				System.exit (2);
				uncaughtExceptionHandler.uncaughtException (thread, e);
			}
		});
		super.onCreate();
	}

	/**
	 * Prints each throwable in the cause chain in turn, starting with the outermost, into a single
	 * string.
	 */
	private String getStackTrace (Throwable t) {
		final Writer result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter (result);
		
		Throwable cause = t;
		while (cause != null) {
			cause.printStackTrace (printWriter);
			cause = cause.getCause();
		}
		
		final String stacktraceAsString = result.toString();
		printWriter.close();
			
		return stacktraceAsString;
	}
}
