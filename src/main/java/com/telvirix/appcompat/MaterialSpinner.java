/*
 * Spinner that creates and attaches its own MaterialSpinnerAdapter, records the last selected
 * position and can raise an item-click event.
 */
package com.telvirix.appcompat;

import android.content.Context;

import androidx.appcompat.widget.AppCompatSpinner;

import anywheresoftware.b4a.BA;

import com.telvirix.appcompat.wrapper.SpinnerWrapper;

public class MaterialSpinner extends AppCompatSpinner {
	/**
	 * Stays -1 until setSelection runs.
	 */
	public int selectedItem = -1;
	public BA ba;
	public String eventName;
	public boolean disallowItemClick = true;
	public SpinnerWrapper.MaterialSpinnerAdapter adapter;
	
	@Override
	public void setSelection(int position) {
		super.setSelection(position);
		selectedItem = position;
		// Raised only once ba is set and disallowItemClick has been cleared, since it starts true;
		// the event receives the position and the adapter's item at it.
		if (ba != null && !disallowItemClick)
			ba.raiseEventFromUI(this, eventName + "_itemclick", selectedItem, adapter.getItem(selectedItem));
	}

	public MaterialSpinner(Context context) {
		super(context);
		adapter = new SpinnerWrapper.MaterialSpinnerAdapter(context);
		setAdapter(adapter);
	}
}
