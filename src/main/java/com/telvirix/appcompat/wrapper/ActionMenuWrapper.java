/*
 * Exposes an AppCompat ActionMenuView to B4A code as a view that can be placed in the designer.
 * Initialization creates or keeps the view and, only when a _menuitemclick sub exists, routes item
 * clicks to that event. Designer creation copies the placeholder panel's background, tag,
 * visibility and enabled state, applies an optional PopupTheme property, then swaps the panel for
 * the menu view. The other members read or change the live menu: wrapped menu access, title
 * recoloring, popup theme and overflow state.
 */
package com.telvirix.appcompat.wrapper;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.telvirix.appcompat.CustomTypeFaceSpan;
import com.telvirix.appcompat.R;

@BA.ActivityObject
@BA.ShortName("JK_ACActionMenu")
public class ActionMenuWrapper extends ViewWrapper<ActionMenuView> implements Common.DesignerCustomView {
    /**
     * Values for setPopupTheme; only THEME_DARK is tested, so any other value selects light.
     */
    public static final int THEME_DARK = 1;
    public static final int THEME_LIGHT = 2;

    /**
     * 初始化视图 Initialize the view
     */
    public void Initialize(final BA ba, final String eventName) {
        super.Initialize(ba, eventName);
    }

    @BA.Hide
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        // When keepOldObject is true the view already set is kept, and the parent is always told
        // to keep it as well.
        if (!keepOldObject) {
            setObject(new ActionMenuView(ba.context));
        }
        super.innerInitialize(ba, eventName, true);
        // The listener is installed only when the handler sub exists, so without that sub none is
        // attached.
        if (ba.subExists(eventName + "_menuitemclick")) {
            getObject().setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    ba.raiseEventFromUI(getObject(), eventName + "_menuitemclick", new MenuItemWrapper(menuItem));
                    // Returning true marks the click handled once the event has been raised.
                    return true;
                }
            });
        }
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
        setBackground(base.getBackground());
        setTag(base.getTag());
        setVisible(base.getVisible());
        setEnabled(base.getEnabled());
        // Only the exact strings LIGHT and DARK set a theme; any other value, or no property,
        // leaves the view's own theme.
        if (props.Get("PopupTheme") != null) {
            if (props.Get("PopupTheme").equals("LIGHT")) {
                setPopupTheme(THEME_LIGHT);
            } else if (props.Get("PopupTheme").equals("DARK")) {
                setPopupTheme(THEME_DARK);
            }
        }
        // 替换视图 Replace view
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    /**
     * 获取菜单相关信息 Get menu related information
     */
    public MenuWrapper getMenu() {
        return new MenuWrapper(getObject().getMenu());
    }

    /**
     * 菜单样式 Menu style
     */
    public void ColorAndTypeface(Typeface typeface, int TextColor) {
        Menu menu = getObject().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem mi = menu.getItem(i);
            SpannableString mNewTitle = new SpannableString(mi.getTitle());
            // The span covers the whole title from 0 to its length, inclusive at both ends, with
            // an empty family name and the given typeface and color.
            mNewTitle.setSpan(new CustomTypeFaceSpan("", typeface, TextColor), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mi.setTitle(mNewTitle);
        }
    }

    /**
     * 设置menu的主题相关，官方提供亮黑暗两种主题设置 Set menu theme related, official light dark two theme settings
     */
    public void setPopupTheme(final int Theme) {
        // Theme 1 picks the dark overlay; 2, 0 or any other number picks the light one.
        getObject().setPopupTheme(Theme == THEME_DARK ?
                R.style.ThemeOverlay_AppCompat_Dark :
                R.style.ThemeOverlay_AppCompat_Light);
    }

    /**
     * 显示弹出式菜单 Display pop-up menu
     */
    public void setOverflowMenuOpen(boolean Show) {
        if (Show) {
            getObject().showOverflowMenu();
        } else {
            getObject().hideOverflowMenu();
        }
    }

    /**
     * 检查弹出窗口是否处于打开状态 Check if the pop-up window is open
     */
    public boolean getOverflowMenuOpen() {
        return getObject().isOverflowMenuShowing();
    }

    @BA.Hide
    public void _initialize(final BA ba, final Object activityClass, final String eventName) {
        // activityClass is ignored; this only forwards to Initialize.
        Initialize(ba, eventName);
    }
}
