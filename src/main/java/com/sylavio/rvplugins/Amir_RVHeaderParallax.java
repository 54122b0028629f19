package com.sylavio.rvplugins;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;

/**
 * A header that scrolls at part of the list's speed. getHeader is the view to add above the list's
 * items (for example with Amir_RVHeader.AddHeader); it holds the header view.
 */
@BA.ShortName("Amir_RVHeaderParallax")
public class Amir_RVHeaderParallax {
    // The header view moves up at this part of the list's scroll speed.
    private static final float SPEED = 0.5f;
    private FrameLayout header;
    private View headerView;
    private boolean clip;

    /**
     * ShouldClip keeps the moving header view inside the header's own area.
     */
    public void Initialize(BA ba, String EventName, final RecyclerView recyclerView, View HeaderView,
                           boolean ShouldClip) {
        headerView = HeaderView;
        clip = ShouldClip;
        header = new FrameLayout(ba.context);
        // False lets the translated header view draw outside the frame.
        header.setClipChildren(clip);
        header.addView(headerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Only scrolling moves the header view; its offset is not recomputed on layout alone.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                move(rv);
            }
        });
    }

    /**
     * With SPEED 0.5, an item top of -200 px gives a translation of 100 px, so the view moves up
     * half as fast; items below the top give 0.
     */
    private void move(RecyclerView rv) {
        // The list item that holds the header: the header itself or one of its parents.
        View item = header;
        // Stops early if the header is not, or not yet, inside this list.
        while (item.getParent() != rv) {
            if (!(item.getParent() instanceof View))
                return;
            item = (View) item.getParent();
        }
        // Set on the list item too, since a wrapper frame around the header would clip otherwise.
        if (item instanceof ViewGroup)
            ((ViewGroup) item).setClipChildren(clip);
        // The item has scrolled up by -item.getTop(); the header view is pushed back down by part
        // of that.
        headerView.setTranslationY(Math.max(0, -item.getTop()) * (1 - SPEED));
    }

    public View getHeader() {
        return header;
    }
}
