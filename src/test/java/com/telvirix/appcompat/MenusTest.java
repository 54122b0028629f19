/*
 * Tests the menu wrappers: an action menu with submenus, a popup menu and an action mode, each
 * sending events to Caller. drawn() checks that a styled title carries one CustomTypeFaceSpan
 * running to its end. It then applies that span to a fresh paint, so a test can read back the
 * typeface and colour set by ColorAndTypeface. MenuWrapper.GetItem finds items by position, while
 * FindItem and PopupMenuWrapper.GetItem find them by id.
 */
package com.telvirix.appcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;

import com.telvirix.appcompat.wrapper.ActionMenuWrapper;
import com.telvirix.appcompat.wrapper.ActionModeWrapper;
import com.telvirix.appcompat.wrapper.MenuItemWrapper;
import com.telvirix.appcompat.wrapper.MenuWrapper;
import com.telvirix.appcompat.wrapper.PopupMenuWrapper;
import com.telvirix.appcompat.wrapper.SubMenuWrapper;

import java.util.Arrays;

import org.junit.Test;

public class MenusTest extends B4ATestBase {

	/** The title's CustomTypeFaceSpan applied to a paint. */
	private static TextPaint drawn(CharSequence title) {
		Spanned s = (Spanned) title;
		CustomTypeFaceSpan[] spans = s.getSpans(0, s.length(), CustomTypeFaceSpan.class);
		// The title must carry exactly one span, ending at the title's end, or the test fails
		// here.
		assertEquals(1, spans.length);
		assertEquals(s.length(), s.getSpanEnd(spans[0]));
		TextPaint p = new TextPaint();
		// updateDrawState copies the span's typeface and colour onto the paint, where they can be
		// read.
		spans[0].updateDrawState(p);
		return p;
	}

	@Test
	public void actionMenuItemsSubMenusOrderStyleAndClick() {
		ActionMenuWrapper am = new ActionMenuWrapper();
		am.Initialize(ba, "AM");
		root.addView(am.getObject());
		MenuWrapper menu = am.getMenu();
		// The second argument is the sort order. Orders 5, 1 and 9 sort the menu to First, Second,
		// More, as the lookups by position below confirm.
		menu.Add(1, 5, "Second", null);
		MenuItemWrapper first = menu.Add2(2, 1, "First", new ColorDrawable(Color.BLUE));
		SubMenuWrapper sub = menu.AddSubMenu(0, 3, 9, "More");
		sub.Add2(4, 0, "Inner", null).setCheckable(true);
		sub.AddSubMenu(0, 5, 5, "Nested");
		sub.Add2(6, 2, "Last", null);
		// Inside the submenu, orders 0, 5 and 2 sort to Inner, Last, Nested, so position 2 holds
		// the nested submenu with id 5.
		assertEquals(5, sub.getObject().getItem(2).getItemId());
		assertEquals("First", menu.GetItem(0).getTitle());
		assertEquals("More", menu.GetItem(2).getTitle());
		assertTrue(first.getIcon() instanceof ColorDrawable);
		// A new item has no content description and no tooltip until one is set.
		assertNull(first.getContentDescription());
		assertNull(first.getTooltipText());
		first.setTooltipText("Play");
		assertEquals("Play", first.getTooltipText());
		MenuItemWrapper inner = menu.FindItem(3).getSubMenu().FindItem(4);
		inner.setChecked(true);
		assertTrue(inner.getChecked());
		// FindItem returns null for an id that is not in the menu.
		assertNull(menu.FindItem(99));
		menu.FindItem(1).setVisible(false);
		assertFalse(menu.GetItem(1).getVisible());

		am.ColorAndTypeface(Typeface.MONOSPACE, Color.RED);
		// The submenu is styled after the action menu, and its inner item ends up green, so for
		// the submenu's items this later call is the one that shows.
		sub.ColorAndTypeface(Typeface.SERIF, Color.GREEN);
		TextPaint p = drawn(first.getObject().getTitle());
		assertEquals(Typeface.MONOSPACE, p.getTypeface());
		assertEquals(Color.RED, p.getColor());
		assertEquals(Color.GREEN, drawn(inner.getObject().getTitle()).getColor());

		// With this listener added, performing item 2 first raises the activity's event with the
		// id, then the action menu's event with the title.
		first.OnMenuItemClickListener(ba);
		assertTrue(menu.getObject().performIdentifierAction(2, 0));
		assertEquals(Arrays.asList("activity 2", "am First"), events());
	}

	@Test
	public void actionMenuFromDesignerTakesPopupTheme() {
		ActionMenuWrapper am = new ActionMenuWrapper();
		am._initialize(ba, null, "AM");
		am.DesignerCreateView(base(), label(""), props("PopupTheme", "DARK"));
		assertEquals(root.getChildAt(0), am.getObject());
		// PopupTheme DARK maps to ThemeOverlay_AppCompat_Dark, and THEME_LIGHT then switches it to
		// the light overlay.
		assertEquals(R.style.ThemeOverlay_AppCompat_Dark, am.getObject().getPopupTheme());
		am.setPopupTheme(ActionMenuWrapper.THEME_LIGHT);
		assertEquals(activity.getResources().getIdentifier("ThemeOverlay.AppCompat.Light", "style", "com.cyrelix.piano"),
				am.getObject().getPopupTheme());
	}

	@Test
	public void popupMenuItemClickedAndClosed() {
		View anchor = new View(activity);
		root.addView(anchor);
		PopupMenuWrapper pm = new PopupMenuWrapper();
		pm.Initialize(ba, "PM", anchor);
		pm.AddMenuItem(10, "Copy", new ColorDrawable(Color.BLACK));
		pm.AddMenuItem(11, "Paste", null);
		pm.ColorAndTypeface(Typeface.SERIF, Color.BLUE);
		assertEquals("Paste", pm.GetItem(11).getTitle().toString());
		assertEquals(Color.BLUE, drawn(pm.GetItem(11).getTitle()).getColor());
		pm.Show();
		// Performing item 11 raises itemclicked with its id, followed by closed.
		pm.GetMenu().getObject().performIdentifierAction(11, 0);
		assertEquals(Arrays.asList("pm 11", "pm closed"), events());
	}

	@Test
	public void actionModeCreatedPreparedClickedClosed() {
		ActionModeWrapper mode = new ActionModeWrapper();
		mode.Initialize(ba, "Mode");
		mode.setTitle("2 selected");
		mode.Start();
		assertTrue(mode.IsActive());
		assertEquals("2 selected", mode.getTitle());
		// events() runs any posted work from Start, so modeMenu is set, and already holds the
		// Delete item, before the item is performed.
		events();
		Caller.modeMenu.getObject().performIdentifierAction(7, 0);
		// Finish ends the mode and raises closed, the last of the four events.
		mode.Finish();
		assertFalse(mode.IsActive());
		assertEquals(Arrays.asList("mode created", "mode prepared", "mode Delete", "mode closed"), events());
	}
}
