/*
 * Builds an AppCompat AlertDialog for B4A code step by step. Initialize must come first: it
 * creates the builder and wires cancel and dismiss to _oncancel and _ondismiss events. Setters and
 * item methods configure that builder, create turns it into a dialog, and only after that can show
 * and dismiss be used. Each listener raises its lowercased event through
 * raiseEventFromDifferentThread only if the sub exists; the cancel, dismiss and button listeners
 * log a not-found line otherwise.
 */
package com.telvirix.appcompat.wrapper;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

@BA.ShortName("JK_ACAlertDialog")
@BA.ActivityObject
public class AlertDialogWrapper {

    private BA mBa;
    private String mEventName;

    /**
     * Copies of the framework's button identifiers, exposed to the caller.
     */
    public static int BUTTON_POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static int BUTTON_NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    public static int BUTTON_NEUTRAL = DialogInterface.BUTTON_NEUTRAL;

    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    /**
     * Filled by AddItems; the choice methods copy it into an array, while their clicks read the
     * text back from this list by index.
     */
    List<CharSequence> listItems = new ArrayList<CharSequence>();

    public void Initialize(final BA ba, String EventName) {
        mBa = ba;
        mEventName = EventName.toLowerCase(BA.cul);

        // Uses the context held by BA; the builder holds every later setting until create.
        builder = new AlertDialog.Builder(mBa.context);

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                if (mBa.subExists(mEventName + "_oncancel")) {
                    BA.Log("lib:Raising.. " + mEventName + "_oncancel");
                    // The event has no arguments; the sender is the listener object itself.
                    mBa.raiseEventFromDifferentThread(this, null, 0, mEventName + "_oncancel", true, new Object[]{});
                } else {
                    BA.Log("lib: NOTFOUND '" + mEventName + "_oncancel");
                }

            }
        });

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                if (mBa.subExists(mEventName + "_ondismiss")) {
                    BA.Log("lib:Raising.. " + mEventName + "_ondismiss");
                    mBa.raiseEventFromDifferentThread(this, null, 0, mEventName + "_ondismiss", true, new Object[]{});
                } else {
                    BA.Log("lib: NOTFOUND '" + mEventName + "_ondismiss");
                }

            }
        });
    }

    public void setTitle(CharSequence title) {
        builder.setTitle(title);
    }

    public void setMessage(CharSequence message) {
        builder.setMessage(message);
    }

    public void setView(View view) {
        builder.setView(view);
    }

    public void setView2(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
        builder.setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
    }

    public void setIcon(Drawable icon) {
        builder.setIcon(icon);
    }

    @BA.RaisesSynchronousEvents
    public void setPositiveButton(CharSequence text) {
        // Calling again replaces the builder's earlier positive text and listener; the click event
        // carries no arguments.
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if (mBa.subExists(mEventName + "_onpositiveclick")) {
                    BA.Log("lib:Raising.. " + mEventName + "_onpositiveclick");
                    mBa.raiseEventFromDifferentThread(this, null, 0, mEventName + "_onpositiveclick", true, new Object[]{});
                } else {
                    BA.Log("lib: NOTFOUND '" + mEventName + "_onpositiveclick");
                }
            }
        });
    }

    @BA.RaisesSynchronousEvents
    public void setNegativeButton(CharSequence text) {
        builder.setNegativeButton(text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if (mBa.subExists(mEventName + "_onnegativeclick")) {
                    BA.Log("lib:Raising.. " + mEventName + "_onnegativeclick");
                    mBa.raiseEventFromDifferentThread(this, null, 0, mEventName + "_onnegativeclick", true, new Object[]{});
                } else {
                    BA.Log("lib: NOTFOUND '" + mEventName + "_onnegativeclick");
                }
            }
        });
    }

    @BA.RaisesSynchronousEvents
    public void setNeutralButton(CharSequence text) {
        builder.setNeutralButton(text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if (mBa.subExists(mEventName + "_onneutralclick")) {
                    BA.Log("lib:Raising.. " + mEventName + "_onneutralclick");
                    mBa.raiseEventFromDifferentThread(this, null, 0, mEventName + "_onneutralclick", true, new Object[]{});
                } else {
                    BA.Log("lib: NOTFOUND '" + mEventName + "_onneutralclick");
                }

            }
        });
    }

    public void setRecycleOnMeasureEnabled(boolean enabled) {
        builder.setRecycleOnMeasureEnabled(enabled);
    }

    public void AddItems(CharSequence cs) {
        // Duplicates are kept, and the order of calls is the order the items appear.
        listItems.add(cs);
    }

    public void SingleChoiceItems() {

        // Snapshot taken now, so items added afterwards show only if a choice method is called
        // again.
        CharSequence[] charSequenceItems = listItems.toArray(new CharSequence[listItems.size()]);
        // Default selected item position
        int checkedItem = -1;

        // With -1 no item starts checked; a click passes the index and its text, so which 2 sends
        // listItems.get(2).
        builder.setSingleChoiceItems(charSequenceItems, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (mBa.subExists(mEventName + "_onsinglechoiceitemclick")) {
                    mBa.raiseEventFromDifferentThread(this, null, 0, mEventName + "_onsinglechoiceitemclick", true, new Object[]{which, listItems.get(which).toString()});
                }
            }
        });
    }

    public void MultiChoiceItems() {
        CharSequence[] charSequenceItems = listItems.toArray(new CharSequence[listItems.size()]);
        // A null checked array starts every item unchecked; the event passes the index, the new
        // checked state and the item text.
        builder.setMultiChoiceItems(charSequenceItems, null, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                if (mBa.subExists(mEventName + "_onmultichoiceitemclick")) {
                    mBa.raiseEventFromDifferentThread(this, null, 0, mEventName + "_onmultichoiceitemclick", true, new Object[]{which, isChecked, listItems.get(which).toString()});
                }

            }
        });
    }

    public void create() {
        // Builder changes made after this do not reach the dialog already built; calling create
        // again builds a fresh one.
        alertDialog = builder.create();
    }

    public void show() {
        // alertDialog is still null if create has not run, so this throws NullPointerException.
        alertDialog.show();
    }

    public void dismiss (){
         alertDialog.dismiss();
    }

}
