/*
 * Robolectric tests of the main screen, which has a code editor, an HTML preview, a navigation
 * drawer of code templates, a "mehr" entry and a toolbar info action. setUp builds a new activity
 * through its lifecycle before each test and caches its views. navigationButton finds the drawer
 * toggle, and clickInDialog presses a button on the newest alert dialog and then drains the main
 * looper. Each test simulates clicks or back presses, then checks texts, visibilities, started
 * intents, dialogs and toasts.
 */
package eu.telrerex.htmlcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	/**
	 * These views are taken from the activity built for the current test, so no state carries over
	 * between tests.
	 */
	private MainActivity activity;
	private Toolbar toolbar;
	private View navView;
	private EditText editor;
	private WebView preview;
	private Button btn1;
	
	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		toolbar = activity.findViewById(R.id._toolbar);
		navView = activity.findViewById(R.id._nav_view);
		editor = activity.findViewById(R.id.edittext134);
		preview = activity.findViewById(R.id.webview1);
		btn1 = activity.findViewById(R.id.btn1);
	}
	
	/**
	 * The toolbar's navigation icon is an ImageButton child, so the first one found is taken as
	 * the toggle; if there is none, the test fails with AssertionError.
	 */
	private View navigationButton() {
		for (int _i = 0; _i < toolbar.getChildCount(); _i++) {
			if (toolbar.getChildAt(_i) instanceof ImageButton) return toolbar.getChildAt(_i);
		}
		throw new AssertionError("toolbar has no navigation button");
	}
	
	/**
	 * The newest dialog must be showing with the given title; _button is a DialogInterface
	 * constant. Idling the looper lets posted work from the click run before the caller asserts,
	 * and the dialog is returned so callers can check that it closed.
	 */
	private AlertDialog clickInDialog(String _title, int _button) {
		AlertDialog _dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(_dialog.isShowing());
		assertEquals(_title, shadowOf(_dialog).getTitle().toString());
		_dialog.getButton(_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return _dialog;
	}
	
	@Test
	public void startShowsEditorAndStartsSplash() {
		assertEquals("HTML Codes", toolbar.getTitle().toString());
		assertEquals(View.VISIBLE, navigationButton().getVisibility());
		assertEquals(View.VISIBLE, editor.getVisibility());
		assertEquals(View.GONE, preview.getVisibility());
		assertEquals("CODE", btn1.getText().toString());
		// 0xFF000000 is opaque black in ARGB; the cast fails unless the background is a
		// GradientDrawable.
		assertEquals(0xFF000000, ((GradientDrawable) btn1.getBackground()).getColor().getDefaultColor());
		assertEquals(View.VISIBLE, activity.findViewById(R.id._fab).getVisibility());
		// Launching MainActivity queues the splash intent; reading it here removes it from the
		// queue.
		assertEquals(FlashvActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
	
	@Test
	public void navigationButtonOpensAndClosesDrawer() {
		assertEquals(View.GONE, navView.getVisibility());
		navigationButton().performClick();
		assertEquals(View.VISIBLE, navView.getVisibility());
		assertEquals("HTML Codes", ((TextView) activity.findViewById(R.id.textview1)).getText().toString());
		// The drawer's template list linear3 must hold exactly 11 children.
		assertEquals(11, ((ViewGroup) activity.findViewById(R.id.linear3)).getChildCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.mehr).getVisibility());
		navigationButton().performClick();
		assertEquals(View.GONE, navView.getVisibility());
	}
	
	@Test
	public void templateButtonReplacesCodeAndClosesDrawer() {
		// Starting with old text shows that a template replaces the editor content rather than
		// appending to it.
		editor.setText("alt");
		navigationButton().performClick();
		activity.findViewById(R.id.link).performClick();
		assertEquals("<a href=\"https://google.de\"> Link</a>", editor.getText().toString());
		assertEquals(" Code erfolgreich eingefügt", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, navView.getVisibility());
	}
	
	@Test
	public void fabPreviewsCodeAndBtn1GoesBack() {
		// The code contains quotes and '%', so the check below shows that the data URL's decoded
		// scheme-specific part gives back exactly this text.
		editor.setText("<b style=\"color:#FF0000\">100% Hallo</b>");
		activity.findViewById(R.id._fab).performClick();
		assertEquals(View.GONE, editor.getVisibility());
		assertEquals(View.VISIBLE, preview.getVisibility());
		Uri _url = Uri.parse(shadowOf(preview).getLastLoadedUrl());
		assertEquals("data", _url.getScheme());
		assertEquals("text/html,<b style=\"color:#FF0000\">100% Hallo</b>", _url.getSchemeSpecificPart());
		assertEquals("Code bearbeiten", btn1.getText().toString());
		// Going back to editing must keep the code typed before the preview.
		btn1.performClick();
		assertEquals(View.VISIBLE, editor.getVisibility());
		assertEquals("<b style=\"color:#FF0000\">100% Hallo</b>", editor.getText().toString());
		assertEquals(View.GONE, preview.getVisibility());
		assertEquals("CODE", btn1.getText().toString());
	}
	
	@Test
	public void mehrShowsComingSoonDialog() {
		activity.findViewById(R.id.mehr).performClick();
		// The positive button must close the dialog.
		assertFalse(clickInDialog("WEITERE CODES FOLGEN...", DialogInterface.BUTTON_POSITIVE).isShowing());
	}
	
	@Test
	public void infoActionShowsAppInfoAndOpensStore() {
		// Discards the splash intent queued at launch, so later reads see only intents started in
		// this test.
		shadowOf(activity).getNextStartedActivity();
		MenuItem _item = toolbar.getMenu().getItem(0);
		assertEquals(R.drawable.info, shadowOf(_item.getIcon()).getCreatedFromResId());
		// Invokes the item as a tap on the toolbar menu would.
		toolbar.getMenu().performIdentifierAction(_item.getItemId(), 0);
		clickInDialog("App Infos", DialogInterface.BUTTON_POSITIVE);
		// The positive button must start a VIEW intent for the store page.
		Intent _store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, _store.getAction());
		assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", _store.getDataString());
		// A second round checks that the negative button closes the dialog and starts nothing; the
		// queue was emptied earlier, so null proves it.
		toolbar.getMenu().performIdentifierAction(_item.getItemId(), 0);
		assertFalse(clickInDialog("App Infos", DialogInterface.BUTTON_NEGATIVE).isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
	
	@Test
	public void backAsksBeforeLeaving() {
		// Each back press opens the "Achtung!" dialog. The negative button keeps the activity and
		// the positive button finishes it.
		activity.onBackPressed();
		clickInDialog("Achtung!", DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		clickInDialog("Achtung!", DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
