package com.telvirix.appcompat.wrapper;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.telvirix.appcompat.R;

/**
 * Holds the adapter of com.telvirix.appcompat.MaterialSpinner.
 */
public class SpinnerWrapper {

	/**
	 * Rows are ac_spinner_row_layout (ac_spinner_row_layout_rtl while the toolbar is right to
	 * left); the item's text goes into the row's "text" view.
	 */
	public static class MaterialSpinnerAdapter extends ArrayAdapter<Object> {
		public MaterialSpinnerAdapter(Context context) {
			// isRtl is read once here; a later setRTL does not change the rows of an existing
			// adapter.
			super(context, ToolBarWrapper.isRtl ? R.layout.ac_spinner_row_layout_rtl : R.layout.ac_spinner_row_layout, R.id.text);
		}
	}
}
