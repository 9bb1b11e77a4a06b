/*
 * Stand-in for the support library class of this name: the served com.android.support 28.0.0 aars
 * need android.arch.lifecycle, which is not served, so this small class over the platform does the
 * part of it that the app calls.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Unlike the library class, this is a plain ImageButton with no show(), hide() or elevation.
 */
public class FloatingActionButton extends ImageButton {
	
	public FloatingActionButton(Context _context, AttributeSet _attrs) {
		super(_context, _attrs);
	}
}
