/*
 * Wraps an Android SubMenu so B4A code can build and restyle it, with every method forwarding to
 * the SubMenu that getObject returns. An instance must hold a menu, through the SubMenu
 * constructor or setObject, before any method is called. Add, AddWithGroup and Add2 all end in
 * AddWithGroup2, which adds the item and wraps it. On the way, a Bitmap icon is turned into a
 * Drawable and the group defaults to 0. Lookups build a new MenuItemWrapper on each call, and
 * ColorAndTypeface restyles only the titles already in the menu.
 */
package com.telvirix.appcompat.wrapper;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import com.telvirix.appcompat.CustomTypeFaceSpan;

@BA.ShortName("JK_ACSubMenu")
public class SubMenuWrapper extends AbsObjectWrapper<SubMenu> {
    public SubMenuWrapper() {
    }

    /**
     * The no-argument constructor leaves the wrapper empty until setObject supplies a SubMenu.
     */
    public SubMenuWrapper(SubMenu menu) {
        setObject(menu);
    }

    public void setHeaderIcon(Drawable Icon) {
        getObject().setHeaderIcon(Icon);
    }

    public void setHeaderTitle(CharSequence Title) {
        getObject().setHeaderTitle(Title);
    }

    public void ClearHeader() {
        getObject().clearHeader();
    }

    public void setIcon(Drawable Icon) {
        getObject().setIcon(Icon);
    }

    /**
     * Uses group 0 and hands the Bitmap to AddWithGroup, which converts it.
     */
    public MenuItemWrapper Add(int ItemId, int SortOrder, CharSequence Title, Bitmap Icon) {
        return AddWithGroup(0, ItemId, SortOrder, Title, Icon);
    }

    /**
     * A null Icon skips the conversion, so the item gets no icon. Otherwise the Bitmap is wrapped
     * in a B4A BitmapDrawable, and its underlying Drawable is passed on.
     */
    public MenuItemWrapper AddWithGroup(int GroupId, int ItemId, int SortOrder, CharSequence Title, Bitmap Icon) {
        Drawable d = null;
        if (Icon != null) {
            BitmapDrawable bd = new BitmapDrawable();
            bd.Initialize(Icon);
            d = bd.getObject();
        }
        return AddWithGroup2(GroupId, ItemId, SortOrder, Title, d);
    }

    public MenuItemWrapper Add2(int ItemId, int SortOrder, CharSequence Title, Drawable Icon) {
        return AddWithGroup2(0, ItemId, SortOrder, Title, Icon);
    }

    public MenuItemWrapper AddWithGroup2(int GroupId, int ItemId, int SortOrder, CharSequence Title, Drawable Icon) {
        // Adds 65536 to SortOrder, as AddSubMenu does. For example, SortOrder 2 becomes 65538.
        MenuItem item = getObject().add(GroupId, ItemId, Menu.CATEGORY_CONTAINER + SortOrder, Title);
        // The icon is set only when one is given, so a null Icon leaves the new item without an
        // icon.
        if (Icon != null) {
            item.setIcon(Icon);
        }
        return new MenuItemWrapper(item);
    }

    public void SetGroupEnabled(int GroupId, boolean Enable) {
        getObject().setGroupEnabled(GroupId, Enable);
    }

    public void SetGroupVisible(int GroupId, boolean Visible) {
        getObject().setGroupVisible(GroupId, Visible);
    }

    public void SetGroupCheckable(int GroupId, boolean Checkable, boolean Exclusive) {
        getObject().setGroupCheckable(GroupId, Checkable, Exclusive);
    }

    public SubMenuWrapper AddSubMenu(int GroupId, int ItemId, int SortOrder, CharSequence Title) {
        // Applies the same CATEGORY_CONTAINER offset as AddWithGroup2, so plain items and nested
        // submenus with the same SortOrder fall into one ordered sequence.
        SubMenu subMenu = getObject().addSubMenu(GroupId, ItemId, Menu.CATEGORY_CONTAINER + SortOrder, Title);
        return new SubMenuWrapper(subMenu);
    }

    public void Clear() {
        getObject().clear();
    }

    public void Close() {
        getObject().close();
    }

    public MenuItemWrapper FindItem(int ItemId) {
        MenuItem item = getObject().findItem(ItemId);
        // Returns null instead of a wrapper when no item has this id.
        return item != null ? new MenuItemWrapper(item) : null;
    }

    /**
     * Index is a position from 0 to Size()-1 in the current order, not an item id.
     */
    public MenuItemWrapper GetItem(int Index) {
        return new MenuItemWrapper(getObject().getItem(Index));
    }

    public void RemoveItem(int ItemId) {
        getObject().removeItem(ItemId);
    }

    public void RemoveGroup(int GroupId) {
        getObject().removeGroup(GroupId);
    }

    public int Size() {
        return getObject().size();
    }

    public void ColorAndTypeface(Typeface typeface, int TextColor) {
        Menu menu = getObject();
        // Only this menu's own items at call time are visited, so items added later or held in
        // nested submenus keep plain titles.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem mi = menu.getItem(i);
            SpannableString mNewTitle = new SpannableString(mi.getTitle());
            // One span covers the whole title, for example 0 to 5 for a 5-character title.
            // INCLUSIVE_INCLUSIVE lets the span also cover text inserted at either end.
            mNewTitle.setSpan(new CustomTypeFaceSpan("", typeface, TextColor), 0, mNewTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mi.setTitle(mNewTitle);
        }
    }

}
