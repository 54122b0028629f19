/*
 * Gives a B4A activity a set of stateless helpers over the Android and AndroidX APIs: theme
 * lookups, bar and action bar heights, elevation, drawable tint, click backgrounds, system bar
 * colors, layout direction and rotation. Each method works only on its arguments and on the
 * context or activity held by the BA object, so the calls can come in any order. Methods that
 * reach ba.activity need an activity rather than a plain context.
 */
package com.telvirix.appcompat.wrapper;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.telvirix.appcompat.R;

@BA.ShortName("JK_AppCompat")
@BA.Version(3.30f)
@BA.Author("Sam Example")
@BA.ActivityObject
public class AppCompatBaseWrapper {
	public int GetThemeAttribute(BA ba, String AttributeName) {
		TypedValue typedValue = new TypedValue();
		// getIdentifier looks the name up as an attr in the app package and yields 0 when no such
		// attribute exists.
		int resourceId = BA.applicationContext.getResources().getIdentifier(AttributeName, "attr", BA.packageName);
		boolean found = ba.context.getTheme().resolveAttribute(resourceId, typedValue, true);
		// With resolveRefs true, data holds the final resolved value, such as a color int, and -1
		// is returned when the theme does not define the attribute.
		return found ? typedValue.data : -1;
	}

	public void SetElevation(View view, float Elevation) {
		ViewCompat.setElevation(view, Elevation);
	}

	public float GetElevation(View view) {
		return ViewCompat.getElevation(view);
	}

	public int GetMaterialActionBarHeight(BA ba) {
		int returnValue;
		// Screens over 6.5 inches get 64dp, and smaller screens get 48dp in landscape and 56dp in
		// portrait. For example, a 5.5 inch phone at 1920x1080 takes the landscape branch, and
		// DipToCurrent(48) at scale 3 gives 144 pixels.
		if (Common.GetDeviceLayoutValues(ba).getApproximateScreenSize() > 6.5) {
			returnValue = Common.DipToCurrent(64);
		} else {
			if (Common.GetDeviceLayoutValues(ba).Width > Common.GetDeviceLayoutValues(ba).Height)
				returnValue = Common.DipToCurrent(48);
			else
				returnValue = Common.DipToCurrent(56);
		}
		return returnValue;
	}

	public Drawable UnWrapDrawable(Drawable drawable) {
		return DrawableCompat.unwrap(drawable);
	}

	public void SetDrawableTint(Drawable drawable, int color) {
		DrawableCompat.setTint(DrawableCompat.wrap(drawable), color);
	}

	@SuppressLint("InlinedApi")
	public int GetStdActionBarHeight(BA ba) {
		int actionBarHeight = 0;
		TypedArray styledAttributes =
				ba.context.getTheme().obtainStyledAttributes(
						new int[]{android.R.attr.actionBarSize}
				);
		// getDimension returns pixels as a float, which is truncated here, and it gives 0 when the
		// theme has no actionBarSize.
		actionBarHeight = (int) styledAttributes.getDimension(0, 0);
		// Recycling hands the TypedArray back to the framework, so it must come after the value
		// has been read.
		styledAttributes.recycle();
		return actionBarHeight;
	}

	@SuppressLint("InlinedApi")
	public int GetStatusBarHeight(BA ba) {
		int result = 0;
		int resourceId = ba.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the platform has no such dimen, so the height stays 0
		// instead of the lookup failing.
		if (resourceId > 0) {
			result = ba.context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public int GetNavigationBarHeight(BA ba) {
		int result = 0;
		int resourceId = ba.context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		// This is the same lookup as for the status bar, and it also returns 0 when the dimen is
		// missing.
		if (resourceId > 0) {
			result = ba.context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public void SetClickEffect(BA ba, View view, boolean Borderless) {
		int[] attrs;
		if (Borderless == true) {
			attrs = new int[]{R.attr.selectableItemBackgroundBorderless};
		} else {
			attrs = new int[]{R.attr.selectableItemBackground};
		}
		// The attribute resolves against the activity theme to a drawable resource. When the theme
		// lacks it, the id is 0, and setBackgroundResource(0) removes the background.
		TypedArray typedArray = ba.activity.obtainStyledAttributes(attrs);
		int backgroundResource = typedArray.getResourceId(0, 0);
		typedArray.recycle();
		view.setBackgroundResource(backgroundResource);
	}

	public void SetStatusBarColor(BA ba, int Color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = ba.activity.getWindow();
			// setStatusBarColor only paints when the window draws its own system bar backgrounds,
			// so the flag is set before the color. Below Lollipop the call does nothing.
			window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color);
		}
	}

	public void SetNavigationBarColor(BA ba, int Color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = ba.activity.getWindow();
			// Below Lollipop the navigation bar color is left unchanged.
			window.setNavigationBarColor(Color);
		}
	}

	/**
	 * These values match View.LAYOUT_DIRECTION_LTR, RTL, INHERIT and LOCALE and are passed
	 * straight to ViewCompat.setLayoutDirection.
	 */
	public static final int LAYOUT_DIRECTION_LTR = 0;
	public static final int LAYOUT_DIRECTION_RTL = 1;
	public static final int LAYOUT_DIRECTION_INHERIT = 2;
	public static final int LAYOUT_DIRECTION_LOCALE = 3;

	public void SetLayoutDirection(View view, int LayoutDirection) {
		ViewCompat.setLayoutDirection(view, LayoutDirection);
	}

	public void SetRotationY(View view, float rotationY) {
		// The angle is in degrees around the vertical axis, while SetRotationX below turns the
		// view around the horizontal axis.
		view.setRotationY(rotationY);
	}

	public void SetRotationX(View view, float rotationX) {
		view.setRotationX(rotationX);
	}

	public String About() {
		return "Created By: Sam Example. Website and get Update: https://devstore.example/b4a";
	}
}
