package com.telvirix.appcompat.wrapper;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import anywheresoftware.b4a.BA;

import com.telvirix.appcompat.R;

/**
 * Wraps an AppCompat SearchView. Events are <event>_querychanged, <event>_querysubmitted and
 * <event>_closed.
 */
@BA.ShortName("JK_ACSearchView")
@BA.ActivityObject
public class SearchViewWrapper {
	protected SearchView mSearchView;
	private BA mBa;
	private String mEventName;
	private EditText searchEditText;

	/** Dark theme. **/
	public final static int THEME_LIGHT = 1;
	/** Light theme. **/
	public final static int THEME_DARK = 2;

	public void Initialize(BA ba, String EventName) {
		Initialize2(ba, EventName, 0);
	}

	/**
	 * Initialize SearchView with different themes.
	 *
	 * @param theme THEME_LIGHT or THEME_DARK or 0 (no theme: uses the activity).
	 */
	public void Initialize2(BA ba, String EventName, int theme) {
		mBa = ba;
		mEventName = EventName.toLowerCase(BA.cul);
		Context context;
		switch (theme) {
			case THEME_LIGHT:
				// THEME_LIGHT gets the dark overlay, which gives light text for use on a dark bar;
				// THEME_DARK gets the plain overlay below.
				context = new ContextThemeWrapper(ba.context, R.style.ThemeOverlay_AppCompat_Dark);
				break;
			case THEME_DARK:
				context = new ContextThemeWrapper(ba.context, R.style.ThemeOverlay_AppCompat);
				break;
			default:
				// Any value other than 1 or 2 uses the activity's own theme.
				context = ba.activity;
				break;
		}
		mSearchView = new SearchView(context);
		// The inner text field is held so typeface changes and right-to-left mirroring can reach
		// it.
		searchEditText = mSearchView.findViewById(R.id.search_src_text);

		mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			public boolean onQueryTextChange(String queryText) {
				// When no sub exists for the event, returning false lets SearchView run its
				// default handling.
				if (mBa.subExists(mEventName + "_querychanged"))
					mBa.raiseEventFromUI(this, mEventName + "_querychanged", queryText);
				else
					return false;
				return true;
			}

			public boolean onQueryTextSubmit(String queryText) {
				if (mBa.subExists(mEventName + "_querysubmitted"))
					mBa.raiseEventFromUI(this, mEventName + "_querysubmitted", queryText);
				else
					return false;
				return true;
			}
		});
		// The closed listener is added only if the sub exists when Initialize runs; a sub added
		// later never receives the event.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 && mBa.subExists(mEventName + "_closed")) {
			mSearchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View view) {
				}

				@Override
				public void onViewDetachedFromWindow(View view) {
					// Closed fires whenever the view is detached from its window, which happens on
					// any removal, not only on collapse.
					mBa.raiseEvent(this, mEventName + "_closed");
				}
			});
		}
		if (ToolBarWrapper.isRtl) {
			// Turning the text field 180 degrees around the Y axis mirrors it for right-to-left
			// toolbars; this depends on isRtl being set before Initialize runs.
			searchEditText.setRotationY(180);
		}
	}

	/**
	 * Sets whether this widget should be iconified by default or not.
	 */
	public void setIconifiedByDefault(boolean Iconified) {
		mSearchView.setIconifiedByDefault(Iconified);
	}

	/**
	 * Returns whether this widget is iconified by default or not.
	 */
	public boolean getIconifiedByDefault() {
		return mSearchView.isIconfiedByDefault();
	}

	/**
	 * Iconifies or expands this SearchView.
	 */
	public void setIconfied(boolean Iconified) {
		mSearchView.setIconified(Iconified);
	}

	/**
	 * Returns true if this widget is currently iconified.
	 */
	public boolean getIconfied() {
		return mSearchView.isIconified();
	}

	/**
	 * Simulates the search button's click so as to submit the search query
	 * contained in the text view.
	 */
	public void Submit() {
		// Submitting the current query again makes SearchView fire onQueryTextSubmit.
		mSearchView.setQuery(mSearchView.getQuery(), true);
	}

	/**
	 * Sets a query string in the text field without submitting it.
	 * 
	 * @param Query the query string.
	 */
	public void setQuery(CharSequence Query) {
		mSearchView.setQuery(Query, false);
	}

	/**
	 * Sets a typeface.
	 */
	public void setTypeface(Typeface typeface) {
		searchEditText.setTypeface(typeface);
	}

	/**
	 * Returns the query string currently in the text field.
	 * 
	 * @return the current query string.
	 */
	public String getQuery() {
		return String.valueOf(mSearchView.getQuery());
	}

	/**
	 * Sets a hint string to be displayed in the query text field. It will be
	 * displayed in the text field while the user is not entering a query.
	 * 
	 * @param Hint the hint text to display
	 */
	public void setQueryHint(CharSequence Hint) {
		mSearchView.setQueryHint(Hint);
	}

	/**
	 * Returns the hint text displayed in the query text field.
	 */
	public String getQueryHint() {
		return String.valueOf(mSearchView.getQueryHint());
	}

	/**
	 * Enables showing a submit button for this SearchView.
	 * 
	 * @param Enabled true to show a submit button
	 */
	public void setSubmitButtonEnabled(boolean Enabled) {
		mSearchView.setSubmitButtonEnabled(Enabled);
	}

	/**
	 * Returns whether a submit button is showing for this SearchView.
	 */
	public boolean getSubmitButtonEnabled() {
		return mSearchView.isSubmitButtonEnabled();
	}

	/**
	 * Sets whether the changed query should be displayed as the query string
	 * when a suggestion is selected. If this option is false, the input field
	 * will be cleared when a suggestion is clicked.
	 */
	public void setQueryRefinementEnabled(boolean enable) {
		mSearchView.setQueryRefinementEnabled(enable);
	}

	/**
	 * Returns true if query refinement is enabled.
	 */
	public boolean isQueryRefinementEnabled() {
		return mSearchView.isQueryRefinementEnabled();
	}

	/**
	 * Clears focus from the SearchView text field.
	 */
	public void clearFocus() {
		mSearchView.clearFocus();
	}

	/**
	 * Sets the EditText's Input Type.
	 * 
	 * @param inputType
	 */
	public void setInputType(int inputType) {
		mSearchView.setInputType(inputType);
	}

	/**
	 * Returns EditText's Input Type.
	 */
	public int getInputType() {
		return mSearchView.getInputType();
	}
}
