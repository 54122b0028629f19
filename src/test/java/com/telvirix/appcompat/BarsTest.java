/*
 * Tests the toolbar, search view and spinner wrappers in a Robolectric activity, checking the B4A
 * events each one sends to Caller's subs. A private helper builds a coloured toolbar, mirrored or
 * not for right-to-left, and adds it to the root layout. The search view tests hang a search view
 * off one of the toolbar's menu items. Events are read only through events(), which first runs the
 * work posted to the main looper. Right-to-left is static state on ToolBarWrapper, so the spinner
 * test sets it and the base setup resets it before each test.
 */
package com.telvirix.appcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.telvirix.appcompat.wrapper.MenuItemWrapper;
import com.telvirix.appcompat.wrapper.MenuWrapper;
import com.telvirix.appcompat.wrapper.SearchViewWrapper;
import com.telvirix.appcompat.wrapper.ToolBarWrapper;

import java.util.Arrays;

import org.junit.Test;

public class BarsTest extends B4ATestBase {

	private ToolBarWrapper toolbar(boolean rtl) {
		ToolBarWrapper bar = new ToolBarWrapper();
		bar.Initialize(ba, "ActionBar");
		bar.setRTL(rtl);
		bar.setColor(0xFF3F51B5);
		// The toolbar is added to root so it has a parent, and the search view test later expects
		// the expanded action view inside it.
		root.addView((View) bar.getObject());
		return bar;
	}

	@Test
	public void toolbarColourAndRightToLeft() {
		Toolbar toolbar = (Toolbar) toolbar(true).getObject();
		// The event name is stored in lower case, which matches the lower-case sub prefixes in
		// Caller.
		assertEquals("actionbar", ((InternalToolbar) toolbar).getEventName());
		assertEquals(0xFF3F51B5, ((ColorDrawable) toolbar.getBackground()).getColor());
		// Right-to-left is done by rotating the whole toolbar 180 degrees around its Y axis.
		assertEquals(180f, toolbar.getRotationY(), 0);

		SearchViewWrapper sv = new SearchViewWrapper();
		sv.Initialize(ba, "SV");
		MenuItemWrapper item = new MenuWrapper(toolbar.getMenu()).Add(1, 0, "Search", null);
		item.setSearchView(sv);
		// The search text field is rotated as well, so inside the rotated toolbar the two turns
		// cancel out.
		assertEquals(180f, item.getObject().getActionView().findViewById(R.id.search_src_text).getRotationY(), 0);
	}

	@Test
	public void searchViewQueryChangedSubmittedClosed() {
		Toolbar toolbar = (Toolbar) toolbar(false).getObject();
		SearchViewWrapper sv = new SearchViewWrapper();
		sv.Initialize2(ba, "SV", SearchViewWrapper.THEME_DARK);
		MenuItemWrapper item = new MenuWrapper(toolbar.getMenu()).Add(1, 0, "Search", null);
		item.setSearchView(sv);
		// Expanding the item puts the search view inside the toolbar; the events this raises are
		// drained and cleared next, so only the query events are compared.
		item.setItemCollapsed(false);
		SearchView view = (SearchView) item.getObject().getActionView();
		assertSame(toolbar, view.getParent());
		events();
		Caller.events.clear();
		// With right-to-left off, the text field is not rotated.
		assertEquals(0f, view.findViewById(R.id.search_src_text).getRotationY(), 0);
		sv.setQuery("scales");
		sv.Submit();
		// setQuery raises querychanged and Submit raises querysubmitted, in that order.
		assertEquals(Arrays.asList("changed scales", "submitted scales"), events());
		item.setItemCollapsed(true);
		// contains is used so the check does not depend on any other events raised during the
		// collapse.
		assertTrue(events().contains("sv closed"));
	}

	@Test
	public void spinnerRowsAndItemClick() {
		MaterialSpinner sp = new MaterialSpinner(activity);
		// The spinner's fields are set directly, so it raises the sp_itemclick sub in Caller.
		sp.ba = ba;
		sp.eventName = "sp";
		sp.adapter.add("Major");
		sp.adapter.add("Minor");
		root.addView(sp);
		// In left-to-right layout, row 1 has its icon ImageView first and the text after it.
		ViewGroup row = (ViewGroup) sp.adapter.getView(1, null, sp);
		assertEquals("Minor", ((TextView) row.findViewById(R.id.text)).getText().toString());
		assertTrue(row.getChildAt(0) instanceof android.widget.ImageView);
		// This first selection happens while item clicks are disallowed and adds nothing. After
		// the flag is cleared, selecting row 1 raises one event with index 1 and the text Minor.
		sp.setSelection(0);
		sp.disallowItemClick = false;
		sp.setSelection(1);
		assertEquals(1, sp.getSelectedItemPosition());
		assertEquals(Arrays.asList("sp 1 Minor"), events());

		// isRtl is static, so it changes the layout of every spinner made after this line.
		ToolBarWrapper.isRtl = true;
		MaterialSpinner rtl = new MaterialSpinner(activity);
		rtl.adapter.add("Major");
		row = (ViewGroup) rtl.adapter.getDropDownView(0, null, rtl);
		// In right-to-left layout, the drop-down row puts the text view first.
		assertSame(row.findViewById(R.id.text), row.getChildAt(0));
	}
}
