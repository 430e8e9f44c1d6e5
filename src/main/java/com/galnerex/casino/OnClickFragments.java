/*
 * Routes button clicks to public methods of the same name on the fragment that owns the view. A
 * fragment tags its root view, and the click handler walks up the parents to the nearest tag, then
 * invokes the method reflectively.
 */
package com.galnerex.casino;

import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

public class OnClickFragments {

	public static void registerTagFragment(View root, Fragment fragment) {
		root.setTag(R.id.tag_fragment, fragment);
	}

	public static void invokeFragmentButtonHandlerNoExc(View view) {
		// The method name is read from a frame of the current call stack.
		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		Object fragment = view.getTag(R.id.tag_fragment);
		ViewParent parent = view.getParent();
		// Stops at the nearest tagged view; a view with no tagged ancestor means the click is
		// ignored.
		while (fragment == null && parent instanceof View) {
			fragment = ((View) parent).getTag(R.id.tag_fragment);
			parent = parent.getParent();
		}
		if (fragment == null) {
			return;
		}
		try {
			// Lookup needs a public method taking one View; if it fails, the error is printed and
			// swallowed.
			Method method = fragment.getClass().getMethod(methodName, View.class);
			method.invoke(fragment, view);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
