/*
 * Runs a small HTML editor and previewer: the user types markup into a text field and taps the
 * floating button to render it in a WebView, and the other button switches back to editing.
 * Buttons in the navigation drawer replace the editor text with ready-made sample snippets. At
 * startup a splash activity is launched on top. The back key and the toolbar's navigation icon
 * both lead to an exit confirmation dialog. The toolbar's info icon opens a dialog that can link
 * to a store page. The dialogs reuse builders that are kept in fields.
 */
package eu.telrerex.htmlcodes;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
	
	
	private Toolbar _toolbar;
	private DrawerLayout _drawer;
	private FloatingActionButton _fab;
	
	private LinearLayout linear1;
	private EditText edittext134;
	private WebView webview1;
	private Button btn1;
	
	private ScrollView _drawer_vscroll5;
	private LinearLayout _drawer_linear11;
	private TextView _drawer_textview1;
	private LinearLayout _drawer_linear3;
	private LinearLayout _drawer_linear13;
	private Button _drawer_geruest;
	private Button _drawer_buntertext;
	private Button _drawer_tabelle;
	private Button _drawer_tabelle2;
	private Button _drawer_link;
	private Button _drawer_textgroese;
	private Button _drawer_textfarbe;
	private Button _drawer_schriftart;
	private Button _drawer_unterstrichenertext;
	private Button _drawer_durchgestrichenert;
	private Button _drawer_textausrichtung;
	private Button _drawer_mehr;
	
	private ArrayList<String> list = new ArrayList<>();
	
	/**
	 * The dialog builders below are created once and reused on every click, so each handler sets
	 * the title, message and buttons again before calling create().
	 */
	private Intent splashIntent = new Intent();
	private AlertDialog.Builder exitDialog;
	private Intent moreAppsIntent = new Intent();
	private AlertDialog.Builder moreCodesDialog;
	private AlertDialog.Builder infoDialog;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		// initialize must run before initializeLogic, because initializeLogic reads webview1 and
		// btn1 and replaces two of the builders that initialize created.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		_fab = findViewById(R.id._fab);
		
		_drawer = findViewById(R.id._drawer);
		// The toggle links the drawer to the toolbar's navigation icon, and syncState sets the
		// icon to match whether the drawer is currently open.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(MainActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		_toggle.syncState();
		
		LinearLayout _nav_view = findViewById(R.id._nav_view);
		
		linear1 = findViewById(R.id.linear1);
		edittext134 = findViewById(R.id.edittext134);
		webview1 = findViewById(R.id.webview1);
		// JavaScript is enabled so that scripts in the user's markup run in the preview; zoom
		// support lets the rendered page be pinch-scaled.
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		btn1 = findViewById(R.id.btn1);
		
		_drawer_vscroll5 = _nav_view.findViewById(R.id.vscroll5);
		_drawer_linear11 = _nav_view.findViewById(R.id.linear11);
		_drawer_textview1 = _nav_view.findViewById(R.id.textview1);
		_drawer_linear3 = _nav_view.findViewById(R.id.linear3);
		_drawer_linear13 = _nav_view.findViewById(R.id.linear13);
		_drawer_geruest = _nav_view.findViewById(R.id.geruest);
		_drawer_buntertext = _nav_view.findViewById(R.id.buntertext);
		_drawer_tabelle = _nav_view.findViewById(R.id.tabelle);
		_drawer_tabelle2 = _nav_view.findViewById(R.id.tabelle2);
		_drawer_link = _nav_view.findViewById(R.id.link);
		_drawer_textgroese = _nav_view.findViewById(R.id.textgroese);
		_drawer_textfarbe = _nav_view.findViewById(R.id.textfarbe);
		_drawer_schriftart = _nav_view.findViewById(R.id.schriftart);
		_drawer_unterstrichenertext = _nav_view.findViewById(R.id.unterstrichenertext);
		_drawer_durchgestrichenert = _nav_view.findViewById(R.id.durchgestrichenert);
		_drawer_textausrichtung = _nav_view.findViewById(R.id.textausrichtung);
		_drawer_mehr = _nav_view.findViewById(R.id.mehr);
		exitDialog = new AlertDialog.Builder(this);
		moreCodesDialog = new AlertDialog.Builder(this);
		infoDialog = new AlertDialog.Builder(this);
		
		// Setting any WebViewClient makes links in the preview load inside this WebView instead of
		// handing them to another app. The two overrides only call super.
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				
			}
		});
		
		// Switches to edit mode. The button and the floating button toggle the same views in
		// opposite ways, so only one of the editor and the preview is shown at a time.
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edittext134.setVisibility(View.VISIBLE);
				webview1.setVisibility(View.GONE);
				btn1.setText("CODE");
			}
		});
		
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edittext134.setVisibility(View.GONE);
				btn1.setText("Code bearbeiten");
				webview1.setVisibility(View.VISIBLE);
				// Uri.encode percent-escapes the whole editor text so that characters such as '#'
				// and '%' are not read as URL syntax. For example, <p>50%</p> becomes
				// %3Cp%3E50%25%3C%2Fp%3E. An empty editor loads a blank page.
				webview1.loadUrl("data:text/html,".concat(Uri.encode(edittext134.getText().toString())));
			}
		});
		
		// Every snippet button follows the same steps: clear the editor, show a toast, put in the
		// snippet, and close the drawer. The snippet replaces the editor's contents rather than
		// being added at the cursor, so the user's current text is lost.
		_drawer_geruest.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edittext134.setText("");
				SketchwareUtil.showMessage(getApplicationContext(), " Code erfolgreich eingefügt");
				edittext134.setText("<!DOCTYPE html>\n<html>\n<head> \n<meta charset=\"utf-8\"> \n<title>Code Beispiel </title> \n</head> \n<body> \n<h1>Das ist eine \u00dcberschrift </h1> \n<p>Hier kann irgend ein Bla Bla stehen.</p> \n</body> \n</html>");
				_drawer.closeDrawer(GravityCompat.START);
			}
		});
		
		_drawer_buntertext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edittext134.setText("");
				SketchwareUtil.showMessage(getApplicationContext(), " Code erfolgreich eingefügt");
				edittext134.setText("<!DOCTYPE html> \n<html> \n<head> \n<meta charset=\"utf-8\"> \n<title>Web Portfolio von Lena</title> \n</head> \n<body> \n<h1>Beispielcode </h1> \n<h2>Willkommen!</h2> \n<p>Sch\u00f6n, dass Sie auf meiner Seite vorbeischauen.</p>\n<img src=\"https://upload.wikimedia.org/wikipedia/commons/thumb/5/5f/User_with_smile.svg/150px-User_with_smile.svg.png\" alt=\"Foto von mir\"> <p>Das Bild ist soooo sch\u00f6n xD</p> \n</body> \n</html>");
				_drawer.closeDrawer(GravityCompat.START);
			}
		});
		
		_drawer_tabelle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edittext134.setText("");
				SketchwareUtil.showMessage(getApplicationContext(), " Code erfolgreich eingefügt");
				// This snippet, like several of the ones below, is a bare fragment without html or
				// body tags. The preview renders it as it is.
				edittext134.setText("<table border=\"1\">\n<tr> \n<td> INHALT ZELLE 1 </td>\n<td> INHALT ZELLE 2 </td> \n</tr> \n<tr> \n<td> INHALT ZELLE 3 </td> \n<td> INHALT ZELLE 4 </td> \n</tr> \n</table>");
				_drawer.closeDrawer(GravityCompat.START);
			}
		});
		
		_drawer_tabelle2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edittext134.setText("");
				SketchwareUtil.showMessage(getApplicationContext(), " Code erfolgreich eingefügt");
				edittext134.setText("<!DOCTYPE html> \n<html> \n<head> \n<title>HTML Table Background</title> \n</head> \n<body> \n<table border=\"1\" bordercolor=\"green\" bgcolor=\"yellow\">\n<tr> \n<th>Column 1</th> \n<th>Column 2</th> \n<th>Column 3</th> \n</tr> \n<tr>\n<td rowspan=\"2\">Row 1 Cell 1</td>\n<td>Row 1 Cell 2</td>\n<td>Row 1 Cell 3</td>\n</tr> \n<tr>\n<td>Row 2 Cell 2</td>\n<td>Row 2 Cell 3</td>\n</tr> <tr><td colspan=\"3\">Row 3 Cell 1</td>\n</tr>\n</table> \n</body> \n</html>");
				_drawer.closeDrawer(GravityCompat.START);
			}
		});
		
		_drawer_link.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edittext134.setText("");
				SketchwareUtil.showMessage(getApplicationContext(), " Code erfolgreich eingefügt");
				edittext134.setText("<a href=\"https://google.de\"> Link</a>");
				_drawer.closeDrawer(GravityCompat.START);
			}
		});
		
		_drawer_textgroese.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edittext134.setText("");
				SketchwareUtil.showMessage(getApplicationContext(), " Code erfolgreich eingefügt");
				edittext134.setText("<h1 style=\"font-size:28px\">\u00dcberschrift</h1> \n<p style=\"font-size:16px\">Dieser Absatz kann <span style=\"font-size:12px\">kleine</span> und <span style=\"font-size:18px\">gro\u00dfe</span> Schriften enthalten</p>");
				_drawer.closeDrawer(GravityCompat.START);
			}
		});
		
		_drawer_textfarbe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edittext134.setText("");
				SketchwareUtil.showMessage(getApplicationContext(), " Code erfolgreich eingefügt");
				edittext134.setText("<span style=\"color:blue\"> Blaue Schrift </span> <span style=\"color:black\"> Schwarze Schrift </span> \n<span style=\"color:#FF0000\"> Rote Schrift </span>");
				_drawer.closeDrawer(GravityCompat.START);
			}
		});
		
		_drawer_schriftart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edittext134.setText("");
				SketchwareUtil.showMessage(getApplicationContext(), " Code erfolgreich eingefügt");
				edittext134.setText("<p style=\"font-family: Arial, Verdana\">Andere Schriftart</p>");
				_drawer.closeDrawer(GravityCompat.START);
			}
		});
		
		_drawer_unterstrichenertext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edittext134.setText("");
				SketchwareUtil.showMessage(getApplicationContext(), " Code erfolgreich eingefügt");
				edittext134.setText("<u>\u00a0unterstrichener\u00a0Text\u00a0</u>\u00a0");
				_drawer.closeDrawer(GravityCompat.START);
			}
		});
		
		_drawer_durchgestrichenert.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edittext134.setText("");
				SketchwareUtil.showMessage(getApplicationContext(), " Code erfolgreich eingefügt");
				edittext134.setText("<strike>\u00a0durchgestrichener\u00a0Text\u00a0</strike>\n<s>\u00a0durchgestrichener\u00a0Text\u00a0</s>");
				_drawer.closeDrawer(GravityCompat.START);
			}
		});
		
		_drawer_textausrichtung.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				edittext134.setText("");
				SketchwareUtil.showMessage(getApplicationContext(), " Code erfolgreich eingefügt");
				edittext134.setText("<p>linksb\u00fcndiger\u00a0Text</p> \n<p style=\"text-align:center\">\u00a0zentrierter\u00a0Text\u00a0<p> \n<p style=\"text-align:right\">rechtsb\u00fcndiger\u00a0Text\u00a0</p>");
				_drawer.closeDrawer(GravityCompat.START);
			}
		});
		
		// Unlike the snippet buttons, this one leaves the editor unchanged and keeps the drawer
		// open. The empty OK listener just lets the button dismiss the dialog.
		_drawer_mehr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				moreCodesDialog.setTitle("WEITERE CODES FOLGEN...");
				moreCodesDialog.setMessage("Die App ist noch in Entwicklung.\nDeshalb sind noch nicht so viele Codes in der App. Dies wird sich in Zukunft aber noch ändern.");
				moreCodesDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				moreCodesDialog.create().show();
			}
		});
	}
	
	private void initializeLogic() {
		// The splash activity is started every time onCreate runs. It is launched on top of this
		// activity, which stays underneath.
		splashIntent.setAction(Intent.ACTION_VIEW);
		splashIntent.setClass(getApplicationContext(), FlashvActivity.class);
		startActivity(splashIntent);
		webview1.setVisibility(View.GONE);
		// The button gets a black background with rounded corners, using a corner radius of 85
		// pixels.
		android.graphics.drawable.GradientDrawable btnbg = new android.graphics.drawable.GradientDrawable(); btnbg.setColor(Color.BLACK); btnbg.setCornerRadius(85); btn1.setBackground(btnbg);
		// These replace the plain builders made in initialize with dark-themed ones, so only
		// exitDialog keeps the default theme.
		moreCodesDialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
		infoDialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu _menu) {
		// The item is identified only by its title, and onOptionsItemSelected switches on that
		// same string, so the two must be renamed together.
		_menu.add("Notif")
		.setIcon(R.drawable.info)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem _item) {
		// Any item whose title is not "Notif" falls through to super.
		switch (_item.getTitle().toString()) {
			case "Notif":infoDialog.setTitle("App Infos");
			infoDialog.setMessage("HTML Codes\nVersion: 1.0.0\nEntwickler: Max Mustermann");
			infoDialog.setPositiveButton("MEHR APPS", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					// This is a VIEW intent for a web URL. startActivity throws
					// ActivityNotFoundException if no installed app can handle it.
					moreAppsIntent.setAction(Intent.ACTION_VIEW);
					moreAppsIntent.setData (Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
					startActivity(moreAppsIntent);
				}
			});
			infoDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface _dialog, int _which) {
					
				}
			});
			infoDialog.create().show();
			return true;
		}
		return super.onOptionsItemSelected(_item);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so every back press asks for confirmation, even
		// while the drawer is open. "Ja" finishes the activity and "Nein" only dismisses the
		// dialog.
		exitDialog.setTitle("Achtung!");
		exitDialog.setMessage("Möchtest du die App wirklich verlassen?");
		exitDialog.setPositiveButton("Ja", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				finish();
			}
		});
		exitDialog.setNegativeButton("Nein", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				
			}
		});
		exitDialog.create().show();
	}
	
	/**
	 * Builds a notification with the default sound and vibration and posts it under an id. The
	 * double id is truncated to an int, so 2.9 posts as id 2, and posting with an id that is
	 * already shown replaces that notification.
	 */
	private void _createNotification(String _title, String _text, double _id) {
		Notification.Builder builder = new Notification.Builder(this);
		builder.setSmallIcon(R.drawable.app_icon);
		builder.setContentTitle(_title);
		builder.setContentText(_text);
		builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify((int) _id, builder.build());
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast tied to the application context, so the toast does not depend on
		// this activity's lifetime.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills index 0 with x and index 1 with y, measured relative to the
		// window and not the screen.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: with min 1 and max 6, nextInt(6) yields 0 to 5, and adding 1
		// gives 1 to 6. If max is less than min, nextInt receives a non-positive bound and throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can hold entries for positions that were checked and then unchecked,
		// with the value false. The valueAt filter keeps only the positions that are still
		// checked, and each one is returned as a double.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts density-independent pixels to pixels using the current display density. For
		// example, 16 dp at density 2.0 gives 32.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Both dimension helpers read the current display metrics in pixels, so the values can
		// change when the configuration changes, such as on rotation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
