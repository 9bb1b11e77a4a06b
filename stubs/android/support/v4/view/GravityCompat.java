/*
 * Stand-in for the support library class of this name: the served com.android.support 28.0.0 aars
 * need android.arch.lifecycle, which is not served, so this small class over the platform does the
 * part of it that the app calls.
 */
package android.support.v4.view;

import android.view.Gravity;

public class GravityCompat {
	
	public static final int START = Gravity.START;
}
