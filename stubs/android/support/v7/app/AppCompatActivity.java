/*
 * Stand-in for the support library class of this name: the served com.android.support 28.0.0 aars
 * need android.arch.lifecycle, which is not served, so this small class over the platform does the
 * part of it that the app calls.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * A plain Activity, so unlike the library it needs no AppCompat theme.
 */
public class AppCompatActivity extends Activity {
	
	public void setSupportActionBar(Toolbar _toolbar) {
		setActionBar(_toolbar);
	}
	
	public ActionBar getSupportActionBar() {
		return getActionBar();
	}
}
