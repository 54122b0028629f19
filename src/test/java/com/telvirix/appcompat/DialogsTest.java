/*
 * Drives the alert dialog wrapper through its buttons, dismissal and list choices, each time
 * checking the platform dialog Robolectric recorded last. The private show() calls create() and
 * then show() every time. As the first test shows, this lets one wrapper be opened again after a
 * button has closed it. Each way of closing is expected to raise its own event and then dismiss.
 */
package com.telvirix.appcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telvirix.appcompat.wrapper.AlertDialogWrapper;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DialogsTest extends B4ATestBase {

	private AlertDialog show(AlertDialogWrapper d) {
		d.create();
		d.show();
		// getLatestDialog returns the most recently shown dialog, so it is read only after show.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void buttonsRaiseTheirEventsThenDismiss() {
		AlertDialogWrapper d = new AlertDialogWrapper();
		d.Initialize(ba, "Dlg");
		d.setTitle("Title");
		d.setMessage("Message");
		d.setPositiveButton("Yes");
		d.setNegativeButton("No");
		d.setNeutralButton("Later");
		AlertDialog dialog = show(d);
		assertTrue(dialog.isShowing());
		assertEquals("Message", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// A neutral click raises its own event first, then dismiss as the dialog closes.
		assertEquals(Arrays.asList("neutral", "dismiss"), events());

		Caller.events.clear();
		show(d).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// events() is called after each click, so the posted events from one showing run before
		// the next dialog opens.
		events();
		show(d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		events();
		// Cancelling raises cancel and then dismiss, the same pairing as the buttons.
		show(d).cancel();
		assertEquals(Arrays.asList("negative", "dismiss", "positive", "dismiss", "cancel", "dismiss"), events());
	}

	@Test
	public void dismissClosesTheDialog() {
		AlertDialogWrapper d = new AlertDialogWrapper();
		d.Initialize(ba, "Dlg");
		d.setMessage("m");
		AlertDialog dialog = show(d);
		// Closing through the wrapper raises only dismiss, with no button event.
		d.dismiss();
		assertEquals(false, dialog.isShowing());
		assertEquals(Arrays.asList("dismiss"), events());
	}

	@Test
	public void singleAndMultiChoiceItemsReportIndexAndText() {
		AlertDialogWrapper d = new AlertDialogWrapper();
		d.Initialize(ba, "Dlg");
		d.AddItems("Red");
		d.AddItems("Green");
		d.SingleChoiceItems();
		ListView list = show(d).getListView();
		assertEquals(2, list.getCount());
		// An item click reports its index and text, here 1 and Green.
		list.performItemClick(null, 1, 1);

		AlertDialogWrapper m = new AlertDialogWrapper();
		m.Initialize(ba, "Dlg");
		m.AddItems("A");
		m.AddItems("B");
		m.MultiChoiceItems();
		list = show(m).getListView();
		list.performItemClick(null, 0, 0);
		// Clicking the same row twice checks it and then unchecks it, reported as true and then
		// false.
		list.performItemClick(null, 0, 0);
		assertEquals(Arrays.asList("single 1 Green", "multi 0 true A", "multi 0 false A"), events());
	}
}
