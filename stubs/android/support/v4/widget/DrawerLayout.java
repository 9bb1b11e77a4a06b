/*
 * Stand-in for the support library class of this name: the served com.android.support 28.0.0 aars
 * need android.arch.lifecycle, which is not served, so this small class over the platform does the
 * part of it that the app calls.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
	
	public interface DrawerListener {
	}
	
	public DrawerLayout(Context _context, AttributeSet _attrs) {
		super(_context, _attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Unlike the library, drawers start GONE and open or close at once by visibility, with no
		// slide.
		closeDrawer(Gravity.START);
	}
	
	/** The drawer opens and closes at once, with no slide for a listener to follow. */
	public void addDrawerListener(DrawerListener _listener) {
	}
	
	public boolean isDrawerOpen(int _gravity) {
		return findDrawer(_gravity).getVisibility() == View.VISIBLE;
	}
	
	public void openDrawer(int _gravity) {
		findDrawer(_gravity).setVisibility(View.VISIBLE);
	}
	
	public void closeDrawer(int _gravity) {
		findDrawer(_gravity).setVisibility(View.GONE);
	}
	
	private View findDrawer(int _gravity) {
		for (int _i = 0; _i < getChildCount(); _i++) {
			if (((LayoutParams) getChildAt(_i).getLayoutParams()).gravity == _gravity) {
				return getChildAt(_i);
			}
		}
		throw new IllegalArgumentException("No drawer view found with gravity " + Gravity.toString(_gravity));
	}
}
