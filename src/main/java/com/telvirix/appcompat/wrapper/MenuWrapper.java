package com.telvirix.appcompat.wrapper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

/**
 * Wraps an android.view.Menu; the constants below hold the same values as the platform's
 * MenuItem.SHOW_AS_ACTION_* flags and can be OR-ed together.
 */
@BA.ShortName("JK_ACMenu")
public class MenuWrapper extends AbsObjectWrapper<Menu> {

	public static int SHOW_AS_ACTION_NEVER = 0;
	public static int SHOW_AS_ACTION_IF_ROOM = 1;
	public static int SHOW_AS_ACTION_ALWAYS = 2;
	public static int SHOW_AS_ACTION_WITH_TEXT = 4;
	public static int SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW = 8;

	public MenuWrapper() {
	}

	public MenuWrapper(Menu menu) {
		setObject(menu);
	}

	/**
	 * Adds a menu item to the menu.
	 */
	public MenuItemWrapper Add(int ItemId, int SortOrder, CharSequence Title, Bitmap Icon) {
		// Group 0 is the default group used when none is given.
		return AddWithGroup(0, ItemId, SortOrder, Title, Icon);
	}

	/**
	 * Add a menu item to the menu in a group.
	 */
	public MenuItemWrapper AddWithGroup(int GroupId, int ItemId, int SortOrder, CharSequence Title, Bitmap Icon) {
		Drawable d = null;
		// A null bitmap adds the item with no icon instead of wrapping null in a drawable.
		if (Icon != null) {
			BitmapDrawable bd = new BitmapDrawable();
			bd.Initialize(Icon);
			d = bd.getObject();
		}
		return AddWithGroup2(GroupId, ItemId, SortOrder, Title, d);
	}

	/**
	 * Add a menu item to the menu.
	 *
	 * @param ItemId integer that identifies this item.
	 * @param SortOrder is the order for the item.
	 * @param Title is the text to display for the item.
	 * @param Icon is the icon to display for the item.
	 * @return MenuItem
	 */
	public MenuItemWrapper Add2(int ItemId, int SortOrder, CharSequence Title, Drawable Icon) {
		return AddWithGroup2(0, ItemId, SortOrder, Title, Icon);
	}

	/**
	 * Add a menu item to the menu in a group.
	 *
	 * @param GroupId integer that identifies the group
	 * @param ItemId integer that identifies this item.
	 * @param SortOrder is the order for the item.
	 * @param Title is the text to display for the item.
	 * @param Icon is the icon to display for the item.
	 * @return MenuItem
	 */
	public MenuItemWrapper AddWithGroup2(int GroupId, int ItemId, int SortOrder, CharSequence Title, Drawable Icon) {
		// Every sort order is offset by 65536, which keeps wrapper-added items in a higher order
		// range than the caller's number; for example SortOrder 3 becomes 65539. Sort orders
		// passed in must stay low enough that the sum does not overflow an int.
		MenuItem item = getObject().add(GroupId, ItemId, Menu.CATEGORY_CONTAINER + SortOrder, Title);
		if (Icon != null) {
			item.setIcon(Icon);
		}
		return new MenuItemWrapper(item);
	}

	/**
	 * Set whether the items in this menu are enabled.
	 */
	public void SetGroupEnabled(int GroupId, boolean Enable) {
		getObject().setGroupEnabled(GroupId, Enable);
	}

	/**
	 * Sets the visibility of the menu items in a given group.
	 */
	public void SetGroupVisible(int GroupId, boolean Visible) {
		getObject().setGroupVisible(GroupId, Visible);
	}

	/**
	 * Sets the checkable state of all the menu items in a given group.
	 *
	 * Exclusive = true; menu item shows a radio button Exclusive = false; menu
	 * item shows a checkbox
	 */
	public void SetGroupCheckable(int GroupId, boolean Checkable, boolean Exclusive) {
		getObject().setGroupCheckable(GroupId, Checkable, Exclusive);
	}

	/**
	 * Adds a sub menu to the menu.
	 */
	public SubMenuWrapper AddSubMenu(int GroupId, int ItemId, int SortOrder, CharSequence Title) {
		// Submenus use the same 65536 offset, so they sort together with items added through
		// AddWithGroup2.
		SubMenu subMenu = getObject().addSubMenu(GroupId, ItemId, Menu.CATEGORY_CONTAINER + SortOrder, Title);
		return new SubMenuWrapper(subMenu);
	}

	/**
	 * Remove all items from the menu.
	 */
	public void Clear() {
		getObject().clear();
	}

	/**
	 * Closes the current menu.
	 */
	public void Close() {
		getObject().close();
	}

	/**
	 * Returns a MenuItem who's ItemId matches. May return null if
	 * not found.
	 */
	public MenuItemWrapper FindItem(int ItemId) {
		MenuItem item = getObject().findItem(ItemId);
		// Returns null instead of a wrapper around null when no item has the ID.
		return (item != null) ? (new MenuItemWrapper(item)) : null;
	}

	/**
	 * Returns a menu item that is at the given index in the menu.
	 */
	public MenuItemWrapper GetItem(int Index) {
		// This looks items up by position, not by ID.
		return new MenuItemWrapper(getObject().getItem(Index));
	}

	/**
	 * Removes the menu item that is matched with an ID.
	 */
	public void RemoveItem(int ItemId) {
		getObject().removeItem(ItemId);
	}

	/**
	 * Removes all menu items from a given group ID.
	 */
	public void RemoveGroup(int GroupId) {
		getObject().removeGroup(GroupId);
	}

	/**
	 * Returns the number of items in the menu.
	 */
	public int Size() {
		return getObject().size();
	}
}
