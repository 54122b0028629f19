/*
 * Builds a RecyclerView for B4A through chained steps. Initializer keeps the BA and event name,
 * and ListView picks a vertical LinearLayoutManager and returns a LayoutBuilder. Build then
 * creates the view and attaches it to this wrapper. setAdapter goes through getObject, so it works
 * only once Build has created the view.
 */
package com.sylavio.rv;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * A RecyclerView for B4A. Initializer(ba, EventName) picks the layout and Build() creates the
 * view.
 */
@BA.ShortName("Amir_RecyclerView")
@BA.ActivityObject
public class Amir_RecyclerView extends ViewWrapper<RecyclerView> {

    public Initializer Initializer(BA ba, String EventName) {
        return new Initializer(ba, EventName);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        getObject().setAdapter(adapter);
    }

    public class Initializer {
        private final BA ba;
        private final String ev;

        public Initializer(BA ba, String EventName) {
            this.ba = ba;
            this.ev = EventName;
        }

        /**
         * A vertical list.
         */
        public LayoutBuilder ListView() {
            return new LayoutBuilder(ba, ev, new LinearLayoutManager(ba.context));
        }
    }

    public class LayoutBuilder {
        private final BA ba;
        private final String ev;
        private final RecyclerView.LayoutManager manager;

        public LayoutBuilder(BA ba, String EventName, RecyclerView.LayoutManager manager) {
            this.ba = ba;
            this.ev = EventName;
            this.manager = manager;
        }

        public void Build() {
            RecyclerView rv = new RecyclerView(ba.context);
            rv.setLayoutManager(manager);
            setObject(rv);
            // innerInitialize runs after setObject with keepOldObject true, so the wrapper keeps
            // the view just set and sets up its events under the lower-cased name.
            innerInitialize(ba, ev.toLowerCase(BA.cul), true);
        }
    }
}
