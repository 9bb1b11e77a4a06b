/*
 * Splash screen that shows the flashv layout and then closes itself after a delay posted on the
 * main looper.
 */
package eu.telrerex.htmlcodes;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

public class FlashvActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.flashv);
		// The delay is 2000 ms; finish then leaves the screen that started the splash.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}, 2000);
	}
}
