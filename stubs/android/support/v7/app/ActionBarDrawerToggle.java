/*
 * Stand-in for the support library class of this name: the served com.android.support 28.0.0 aars
 * need android.arch.lifecycle, which is not served, so this small class over the platform does the
 * part of it that the app calls.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
	
	private DrawerLayout drawerLayout;
	private Toolbar toolbar;
	private int openDrawerContentDescRes;
	private int closeDrawerContentDescRes;
	
	public ActionBarDrawerToggle(Activity _activity, DrawerLayout _drawerLayout, Toolbar _toolbar, int _openDrawerContentDescRes, int _closeDrawerContentDescRes) {
		drawerLayout = _drawerLayout;
		toolbar = _toolbar;
		openDrawerContentDescRes = _openDrawerContentDescRes;
		closeDrawerContentDescRes = _closeDrawerContentDescRes;
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (drawerLayout.isDrawerOpen(Gravity.START)) {
					drawerLayout.closeDrawer(Gravity.START);
				} else {
					drawerLayout.openDrawer(Gravity.START);
				}
				syncState();
			}
		});
	}
	
	/**
	 * Sets only the content description; the library's syncState also updates the drawer icon.
	 */
	public void syncState() {
		toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen(Gravity.START) ? closeDrawerContentDescRes : openDrawerContentDescRes);
	}
}
