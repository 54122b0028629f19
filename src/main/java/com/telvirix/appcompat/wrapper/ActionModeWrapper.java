/*
 * Drives an AppCompat contextual action mode from B4A code. Initialize stores the BA and the
 * lowercased event name and builds one callback that turns create, prepare, item click and destroy
 * into _created, _prepared, _itemclicked and _closed events, so it must run before Start. Title,
 * subtitle and tag are kept in fields, so they can be set before Start and are applied when the
 * mode opens.
 */
package com.telvirix.appcompat.wrapper;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import anywheresoftware.b4a.BA;

@BA.ShortName("JK_ACActionMode")
@BA.ActivityObject
public class ActionModeWrapper {
    private ActionMode.Callback mActionCallback;
    private CharSequence mTitle;
    private CharSequence mSubTitle;
    private Object mTag;
    private ActionMode mActionMode;
    private String mEventName;
    private BA mBa;

    public void Initialize(final BA ba, String EventName) {
        mEventName = EventName.toLowerCase(BA.cul);
        mBa = ba;
        // Create and prepare return true so the mode goes ahead, and both events receive the menu
        // wrapped in a MenuWrapper.
        mActionCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                mBa.raiseEventFromUI(this, mEventName + "_created", new MenuWrapper(menu));
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                mBa.raiseEventFromUI(this, mEventName + "_prepared", new MenuWrapper(menu));
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                mBa.raiseEventFromUI(this, mEventName + "_itemclicked", new MenuItemWrapper(menuItem));
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
                mBa.raiseEventFromUI(this, mEventName + "_closed");
                // Clearing the reference makes IsActive false and turns the setters into
                // field-only updates until the next Start.
                mActionMode = null;
            }
        };
    }

    public void Start() {
        // Requires the BA context to be an AppCompatActivity, or the cast throws.
        mActionMode = ((AppCompatActivity) mBa.context).startSupportActionMode(mActionCallback);
        if (mTitle != null) {
            mActionMode.setTitle(mTitle);
        }
        if (mSubTitle != null) {
            mActionMode.setSubtitle(mSubTitle);
        }
        if (mTag != null) {
            mActionMode.setTag(mTag);
        }
        // Reading the values back keeps the fields in step with what the running mode holds.
        mTitle = mActionMode.getTitle();
        mSubTitle = mActionMode.getSubtitle();
        mTag = mActionMode.getTag();
    }

    public boolean IsActive() {
        return mActionMode != null;
    }

    public void Finish() {
        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    public void setTitle(CharSequence Title) {
        mTitle = Title;
        if (mActionMode != null) {
            mActionMode.setTitle(Title);
        }
    }

    public String getTitle() {
        // String.valueOf yields the text "null" when no title was ever set.
        return String.valueOf(mTitle);
    }

    public void setSubTitle(CharSequence SubTitle) {
        mSubTitle = SubTitle;
        if (mActionMode != null) {
            mActionMode.setSubtitle(SubTitle);
        }
    }

    public String getSubTitle() {
        return String.valueOf(mSubTitle);
    }

    public void Invalidate() {
        if (mActionMode != null) {
            mActionMode.invalidate();
        }
    }
}
