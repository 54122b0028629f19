package com.telvirix.appcompat.wrapper;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuItemCompat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wraps an android.view.MenuItem; every member reads or writes the wrapped item, so the wrapper
 * must be given an item before any getter or setter runs.
 */
@BA.ShortName("JK_ACMenuItem")
public class MenuItemWrapper extends AbsObjectWrapper<MenuItem> {

	public MenuItemWrapper() {
	}

	public MenuItemWrapper(MenuItem menuItem) {
		setObject(menuItem);
	}

	/**
	 * Sets the icon's drawable.
	 */
	public void setIcon(Drawable Icon) {
		getObject().setIcon(Icon);
	}

	/**
	 * Returns the icon's drawable.
	 */
	public Drawable getIcon() {
		return getObject().getIcon();
	}

	/**
	 * Sets the item to be checkable or not.
	 *
	 * @param Cheackable true for showing a checkbox in menu item
	 */
	public void setCheckable(boolean Cheackable) {
		getObject().setCheckable(Cheackable);
	}

	/**
	 * Returns true if the item is checkable.
	 */
	public boolean getCheckable() {
		return getObject().isCheckable();
	}

	/**
	 * Sets the checked state for the item. (only if the item is checkable).
	 */
	public void setChecked(boolean Checked) {
		getObject().setChecked(Checked);
	}

	/**
	 * Returns true if the item is checked.
	 */
	public boolean getChecked() {
		return getObject().isChecked();
	}

	/**
	 * Sets the enabled state.
	 */
	public void setEnabled(boolean Enabled) {
		getObject().setEnabled(Enabled);
	}

	/**
	 * Returns the enabled state.
	 */
	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	/**
	 * Sets the visible state.
	 */
	public void setVisible(boolean Visible) {
		getObject().setVisible(Visible);
	}

	/**
	 * Returns the visible state.
	 */
	public boolean getVisible() {
		return getObject().isVisible();
	}

	/**
	 * Sets the title
	 */
	public void setTitle(CharSequence Title) {
		getObject().setTitle(Title);
	}

	/**
	 * Gets the menu item's title
	 */
	public String getTitle() {
		// String.valueOf turns a null title into the four-letter text "null" instead of returning
		// null.
		return String.valueOf(getObject().getTitle());
	}

	/**
	 * Returns the menu item's ID/
	 */
	public int getId() {
		return getObject().getItemId();
	}

	/**
	 * Returns the group ID for the menu item.
	 */
	public int getGroupId() {
		return getObject().getGroupId();
	}

	/**
	 * Returns the SubMenu opened by this menu item.
	 */
	public SubMenuWrapper getSubMenu() {
		// The wrapper is built even when the item has no submenu, so the caller gets a wrapper
		// around null rather than null.
		return new SubMenuWrapper(getObject().getSubMenu());
	}

	/**
	 * Sets how this item should display in the presence of a Action Bar.
	 *
	 * @param ActionType MenuWrapper.SHOW_AS_ACTION_XXX
	 */
	public void setShowAsAction(int ActionType) {
		MenuItemCompat.setShowAsAction(getObject(), ActionType);
	}

	/**
	 * Sets a SearchView to be shown as ActionBar.
	 *
	 * @param searchView
	 */
	public void setSearchView(SearchViewWrapper searchView) {
		// A view can have only one parent, so the search view is detached from any layout it
		// already sits in before it becomes the action view.
		ViewGroup parent = (ViewGroup) searchView.mSearchView.getParent();
		if (parent != null) {
			parent.removeView(searchView.mSearchView);
		}
		// Collapse-action-view plus if-room lets the search view fold into an icon and expand on
		// tap; the value is 8 | 1 = 9.
		MenuItemCompat.setShowAsAction(getObject(), MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW | MenuItem.SHOW_AS_ACTION_IF_ROOM);
		MenuItemCompat.setActionView(getObject(), searchView.mSearchView);
	}

	/**
	 * Sets a View to be shown as ActionBar.
	 */
	public void setActionView(View view) {
		MenuItemCompat.setActionView(getObject(), view);
	}

	/**
	 * Collapse/Expand menu item.
	 */
	public void setItemCollapsed(boolean itemCollapsed) {
		if (itemCollapsed) {
			MenuItemCompat.collapseActionView(getObject());
		} else {
			MenuItemCompat.expandActionView(getObject());
		}
	}

	/**
	 * Returns the state of collapsed/expandede menu item.
	 */
	public boolean getItemCollapsed() {
		// Collapsed is reported as the inverse of expanded, so an item with no action view counts
		// as collapsed.
		return !MenuItemCompat.isActionViewExpanded(getObject());
	}

	/**
	 * Sets the content description.
	 */
	public void setContentDescription(CharSequence contentDescription) {
		MenuItemCompat.setContentDescription(getObject(), contentDescription);
	}

	/**
	 * Returns the content description.
	 */
	public String getContentDescription() {
		// An item with no content description set returns null.
		return java.util.Objects.toString(MenuItemCompat.getContentDescription(getObject()), null);
	}

	/**
	 * Sets the tooltip text.
	 */
	public void setTooltipText(CharSequence tooltipText) {
		MenuItemCompat.setTooltipText(getObject(), tooltipText);
	}

	/**
	 * Returns the tooltip text.
	 */
	public String getTooltipText() {
		// As with the content description, a missing tooltip returns null.
		return java.util.Objects.toString(MenuItemCompat.getTooltipText(getObject()), null);
	}

	/**
	 * Sets both the numeric and the alphabetic shortcut keys together with
	 * their modifiers.
	 */
	public void setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
		MenuItemCompat.setShortcut(getObject(), numericChar, alphaChar, numericModifiers, alphaModifiers);
	}

	/**
	 * Sets the numeric shortcut key and its modifiers.
	 */
	public void setNumericShortcut(char numericChar, int numericModifiers) {
		MenuItemCompat.setNumericShortcut(getObject(), numericChar, numericModifiers);
	}

	/**
	 * Returns the numeric shortcut's modifiers.
	 */
	public int getNumericModifiers() {
		return MenuItemCompat.getNumericModifiers(getObject());
	}

	/**
	 * Sets the alphabetic shortcut key.
	 */
	@SuppressWarnings("deprecation")
	public void setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
		MenuItemCompat.setAlphabeticShortcut(getObject(), alphaChar, alphaModifiers);
	}

	/**
	 * Returns the menu item's alphabetic shortcut modifiers.
	 */
	public int getAlphabeticModifiers() {
		return MenuItemCompat.getAlphabeticModifiers(getObject());
	}

	/**
	 * Sets the menu item's listener
	 * <p>
	 * The menu item's events:
	 * <p>
	 * <b>Sub activity_onmenuitemclick(item As Int);</b>
	 * <p>
	 * Note: the item ID will be returned not the menu item object. Use
	 * MenuItem.Id to get the ID of the clicked item.
	 */
	public void OnMenuItemClickListener(final BA ba) {
		// Replaces any earlier click listener on this item; only one can be set at a time.
		getObject().setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// The event carries the item ID, not a wrapper, so handlers compare against
				// MenuItem.Id.
				ba.raiseEventFromUI(this, "activity_onmenuitemclick", item.getItemId());
				// Returning false leaves the click unconsumed, so the platform still runs its
				// normal handling for the item.
				return false;
			}
		});
	}

}
