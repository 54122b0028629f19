/*
 * Forwards a RecyclerView adapter's change notifications to B4A event subs. Each call of
 * EnableAdapterDataObserver registers one observer. Each callback joins the lower-cased event name
 * and a suffix to get the sub name, then raises that sub with the positions and counts.
 */
package com.sylavio.rv;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;

@BA.Hide
public class Amir_RVUtils {

    /**
     * Raises EventName_onchanged, _onitemrangechanged(start, count), _onitemrangeinserted(start,
     * count), _onitemrangeremoved(start, count) and _onitemrangemoved(from, to, count) when the
     * adapter reports a change. Each is raised only if its sub exists.
     */
    public static void EnableAdapterDataObserver(RecyclerView.Adapter<?> adapter, final BA ba, String EventName) {
        final String ev = EventName.toLowerCase(BA.cul);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            private void raise(String name, Object... params) {
                // subExists is checked first, so an app defines only the subs it needs and the
                // others are skipped. With EventName Obs, onItemRangeInserted(4, 2) raises
                // obs_onitemrangeinserted with 4 and 2.
                if (ba.subExists(ev + name))
                    ba.raiseEvent(this, ev + name, params);
            }

            @Override
            public void onChanged() {
                raise("_onchanged");
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                raise("_onitemrangechanged", positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                raise("_onitemrangeinserted", positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                raise("_onitemrangeremoved", positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                raise("_onitemrangemoved", fromPosition, toPosition, itemCount);
            }
        });
    }
}
