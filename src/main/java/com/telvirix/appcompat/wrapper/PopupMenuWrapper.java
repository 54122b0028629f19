/*
 * Wraps an AppCompat PopupMenu anchored to a view and forwards item clicks and dismissal as events
 * named from a lowercased prefix. Initialize must run before any other method, since all of them
 * use mPopupMenu. The first item added with an icon switches on forced icon display once through
 * reflection, tracked by mShowIcons. ColorAndTypeface restyles only the titles of items present
 * when it is called.
 */
package com.telvirix.appcompat.wrapper;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import anywheresoftware.b4a.BA;

import com.telvirix.appcompat.CustomTypeFaceSpan;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@BA.ShortName("JK_ACPopupMenu")
@BA.ActivityObject
public class PopupMenuWrapper {
	private BA mBa;
	private String mEventName;
	private boolean mShowIcons = false;
	private PopupMenu mPopupMenu;

	public void Initialize(final BA ba, String EventName, View view) {
		mBa = ba;
		// Lowercased with BA.cul so that generated names such as "menu_itemclicked" and
		// "menu_closed" match the event subs.
		mEventName = EventName.toLowerCase(BA.cul);
		mPopupMenu = new PopupMenu(ba.activity, view);
		mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem menuItem) {
				mBa.raiseEventFromUI(this, mEventName + "_itemclicked", new MenuItemWrapper(menuItem));
				// Returning true marks the click as consumed.
				return true;
			}
		});
		mPopupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
			@Override
			public void onDismiss(PopupMenu popupMenu) {
				mBa.raiseEventFromUI(this, mEventName + "_closed");
			}
		});
	}

	public MenuItemWrapper AddMenuItem(int ItemId, CharSequence Title, Drawable Icon) {
		MenuItem item = mPopupMenu.getMenu().add(0, ItemId, 0, Title);
		if (Icon != null) {
			item.setIcon(Icon);
			// mShowIcons is set even when ShowIcons catches an exception, so the reflective call
			// runs at most once per instance, and items without icons never trigger it.
			if (!mShowIcons) {
				ShowIcons(true);
				mShowIcons = true;
			}
		}
		return new MenuItemWrapper(item);
	}

	public void RemoveMenuItem(int ItemId) {
		mPopupMenu.getMenu().removeItem(ItemId);
	}

	/**
	 * Returns the platform MenuItem rather than a wrapper, or null when no item has that id.
	 */
	public MenuItem GetItem(int ItemId) {
		return mPopupMenu.getMenu().findItem(ItemId);
	}

	public void Show() {
		mPopupMenu.show();
	}

	public void Dismiss() {
		mPopupMenu.dismiss();
	}

	public MenuWrapper GetMenu() {
		return new MenuWrapper(mPopupMenu.getMenu());
	}

	@SuppressWarnings("deprecation")
	public void ColorAndTypeface(Typeface typeface, int TextColor) {
		final Menu menu = mPopupMenu.getMenu();
		// Items added after this call keep their plain titles.
		for (int i = 0; i < menu.size(); i++) {
			MenuItem mi = menu.getItem(i);
			SpannableString mNewTitle = new SpannableString(mi.getTitle());
			// The span covers the whole title, from 0 to its length, and the inclusive flags
			// extend the style to text inserted at either edge.
			mNewTitle.setSpan(new CustomTypeFaceSpan("", typeface, TextColor), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			mi.setTitle(mNewTitle);
		}
	}

	// Forces the popup helper to show item icons through its private "mPopup" field.
	private void ShowIcons(boolean Show) {
		try {
			// If no declared field is named "mPopup", nothing happens, and any exception is
			// printed and then swallowed.
			Field[] fields = mPopupMenu.getClass().getDeclaredFields();
			for (Field field : fields) {
				if ("mPopup".equals(field.getName())) {
					field.setAccessible(true);
					Object menuPopupHelper = field.get(mPopupMenu);
					Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
					Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
					setForceIcons.invoke(menuPopupHelper, true);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setGravity(int gravity) {
		mPopupMenu.setGravity(gravity);
	}
}
