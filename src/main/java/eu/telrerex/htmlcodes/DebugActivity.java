/*
 * Crash-report screen that puts the text from the intent's "error" extra into textview1 of its
 * layout.
 */
package eu.telrerex.htmlcodes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class DebugActivity extends AppCompatActivity {
	
	private TextView textview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.debug);
		textview1 = findViewById(R.id.textview1);
		// If the extra is absent, getStringExtra returns null and the view shows no text.
		textview1.setText(getIntent().getStringExtra("error"));
	}
}
