/*
 * Toolbar subclass that only adds a stored event name; its three constructors pass straight to
 * Toolbar.
 */
package com.telvirix.appcompat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import anywheresoftware.b4a.BA;

public class InternalToolbar extends Toolbar {

	String EventName;

	public String getEventName() {
		return EventName;
	}

	public void setEventName(String eventName) {
		// Stored lowercased with BA.cul, so mixed-case names give one form; a null name throws.
		this.EventName = eventName.toLowerCase(BA.cul);
	}

	public InternalToolbar(Context context) {
		super(context);
	}

	public InternalToolbar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public InternalToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

}
