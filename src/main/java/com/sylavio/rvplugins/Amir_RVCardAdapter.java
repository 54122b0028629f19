/*
 * Builds a B4A-facing RecyclerView adapter in which each item is a CardView holding a BALayout
 * panel, optionally wrapped in a MaterialRippleLayout. Adapter callbacks are forwarded as B4A
 * events named from a lowercase prefix. Initialize chooses one of three adapter classes by loop
 * mode. The Ripple and CardView builders and SetLayout write settings into fields of that adapter,
 * and only holders created after a setting is made pick it up. The two loop adapters report
 * Integer.MAX_VALUE items and map each position back to a real index before delegating to the base
 * adapter. Optional events are checked with subExists, while _oncreateviewholder and
 * _onbindviewholder are always raised.
 */
package com.sylavio.rvplugins;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import com.sylavio.rv.Amir_RVUtils;
import com.sylavio.rv.utils.MaterialRippleLayout;
import com.sylavio.rv.utils.My_PanelWrapper;

@BA.Author("AmirHosseinSylavio")
@BA.ShortName("Amir_RVCardViewAdapter")
@BA.Version(1.0f)
public class Amir_RVCardAdapter extends AbsObjectWrapper<Amir_RVCardAdapter.Amir_RVAdapterWrapper> {

    /**
     * These are instance fields that Initialize compares LoopMode against; any value other than 0,
     * 1 or 2 falls back to the plain adapter.
     */
    public int LOOP_NEVER = 0;
    public int LOOP_BOTTOM = 1;
    public int LOOP_FULL = 2;

    Amir_RVAdapterWrapper adapter;

    /**
     * Must run before the other methods, since each of them dereferences adapter, and the builders
     * only write to the adapter that exists when they are made.
     */
    public void Initialize(BA ba, String EventName, int LoopMode) {
        if(LoopMode == LOOP_NEVER)
            adapter = new Amir_RVAdapterWrapper();

        else if(LoopMode == LOOP_BOTTOM)
            adapter = new Amir_RVLoopAdapterWrapper();

        else if(LoopMode == LOOP_FULL)
            adapter = new Amir_RVLoopTwoAdapterWrapper();

        else
            adapter = new Amir_RVAdapterWrapper();

        adapter.ba = ba;
        // Every event name built below is lowercase, so the prefix is lowercased to match:
        // "MyList" gives events such as "mylist_getitemcount".
        adapter.ev = EventName.toLowerCase(BA.cul);
        setObject(adapter);
    }

    /**
     * The two loop classes extend the base adapter separately, not each other, so the order of the
     * checks does not matter; a null adapter also gives LOOP_NEVER.
     */
    public int getLoopMode() {
        if(adapter instanceof Amir_RVLoopTwoAdapterWrapper)
            return LOOP_FULL;

        if(adapter instanceof Amir_RVLoopAdapterWrapper)
            return LOOP_BOTTOM;

        return LOOP_NEVER;
    }

    @Override
    @BA.Hide
    public void setObject(Amir_RVAdapterWrapper object) {
        // Keeps the adapter field pointing at the wrapped object, so builders and IntoRecyclerView
        // act on whatever object is set here.
        super.setObject(object);
        adapter = object;
    }

    public RippleBuilder Ripple() {
        return new RippleBuilder();
    }

    public void IntoRecyclerView(RecyclerView rv) {
        // Attaching the adapter triggers onAttachedToRecyclerView, which records rv as the sender
        // for the count, view type and id events.
        rv.setAdapter(adapter);
    }

    /**
     * Fixes the panel size for holders created from now on. usingLayoutSize makes
     * onCreateViewHolder skip its computed default size, and lets onBindViewHolder keep the card's
     * width when the panel fills it.
     */
    public void SetLayout(int width, int height) {
        adapter.left = 0;
        adapter.top = 0;
        adapter.width = width;
        adapter.height = height;
        adapter.usingLayoutSize = true;
    }

    public void EnableAdapterDataObserver() {
        Amir_RVUtils.EnableAdapterDataObserver(adapter , adapter.ba , adapter.ev);
    }

    public Amir_CardViewBuilder CardView() {
        return new Amir_CardViewBuilder(adapter);
    }

    /**
     * Collects settings in a MaterialRippleLayout.RippleBuilder; none of them reaches the adapter
     * until Build is called.
     */
    public class RippleBuilder {

        MaterialRippleLayout.RippleBuilder ripple;

        public RippleBuilder() {
            ripple = new MaterialRippleLayout.RippleBuilder();
        }

        public RippleBuilder Color(int color) {
            ripple.rippleColor(color);
            return this;
        }

        public RippleBuilder Overlay(boolean value) {
            ripple.rippleOverlay(value);
            return this;
        }

        public RippleBuilder Hover(boolean value) {
            ripple.rippleHover(value);
            return this;
        }

        public RippleBuilder Diameter(int value) {
            ripple.rippleDiameterDp(value);
            return this;
        }

        public RippleBuilder Duration(int value) {
            ripple.rippleDuration(value);
            return this;
        }

        public RippleBuilder Alpha(float value) {
            ripple.rippleAlpha(value);
            return this;
        }

        public RippleBuilder DelayClick(boolean value) {
            ripple.rippleDelayClick(value);
            return this;
        }

        public RippleBuilder FadeDuration(int value) {
            ripple.rippleFadeDuration(value);
            return this;
        }

        public RippleBuilder Persistent(boolean value) {
            ripple.ripplePersistent(value);
            return this;
        }

        public RippleBuilder Background(int value) {
            ripple.rippleBackground(value);
            return this;
        }

        public RippleBuilder RoundedCorners(int value) {
            ripple.rippleRoundedCorners(value);
            return this;
        }

        /**
         * Stores this builder itself on the adapter. onCreateViewHolder copies its fields into a
         * fresh builder for each holder, and binding then expects each card's first child to be
         * the ripple layout.
         */
        public void Build() {
            adapter.rb = ripple;
            adapter.usedRipple = true;
        }
    }

    /**
     * Each setter stores its value and sets the matching uses flag, so createCardView overrides
     * CardView defaults only for the properties that were actually set.
     */
    public class Amir_CardViewBuilder {
        private Amir_RVAdapterWrapper adapter;

        public Amir_CardViewBuilder(Amir_RVAdapterWrapper adapter) {
            this.adapter = adapter;
        }

        public Amir_CardViewBuilder Radius(float value) {
            adapter.Radius = value;
            adapter.uses[0] = true;
            return this;
        }

        public Amir_CardViewBuilder CardElevation(float value) {
            adapter.CardElevation = value;
            adapter.uses[1] = true;
            return this;
        }

        public Amir_CardViewBuilder MaxElevation(float value) {
            adapter.MaxElevation = value;
            adapter.uses[2] = true;
            return this;
        }

        public Amir_CardViewBuilder BackgroundColor(int value) {
            adapter.BackgroundColor = value;
            adapter.uses[3] = true;
            return this;
        }

        public Amir_CardViewBuilder UseCompatPadding(boolean value) {
            adapter.UseCompatPadding = value;
            adapter.uses[4] = true;
            return this;
        }

        public Amir_CardViewBuilder PreventCornerOverlap(boolean value) {
            adapter.PreventCornerOverlap = value;
            adapter.uses[5] = true;
            return this;
        }

        /**
         * The order is left, top, right, bottom; the array is applied to the card's layout params
         * both when a holder is created and when it is bound.
         */
        public Amir_CardViewBuilder Margins(int left, int top, int right, int bottom) {
            int[] margins = new int[4];
            margins[0] = left;
            margins[1] = top;
            margins[2] = right;
            margins[3] = bottom;

            adapter.Margins = margins;
            adapter.HasMargins = true;

            return this;
        }
    }

    @BA.Hide
    public class Amir_RVAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @BA.Hide
        public BA ba;
        @BA.Hide
        public String ev;

        /**
         * When false, onCreateViewHolder recomputes left, top, width and height for every new
         * holder; SetLayout sets it to true with its own size.
         */
        boolean usingLayoutSize = false;
        int left, top, width, height;
        /**
         * The last non-negative count from _getitemcount, returned again when that event yields
         * null.
         */
        private int lastsize = 0;
        public boolean usedRipple = false;
        public MaterialRippleLayout.RippleBuilder rb;

        // Flags for which card properties were set: radius, elevation, max elevation, background, compat padding, corner overlap
        private Boolean[] uses = new Boolean[]{false, false, false, false, false, false};
        private float Radius;
        private float CardElevation;
        private float MaxElevation;
        private int BackgroundColor;
        private boolean UseCompatPadding;
        private boolean PreventCornerOverlap;
        private boolean HasMargins = false;
        private int[] Margins;

        RecyclerView recyclerView = null;

        /**
         * Applies only the flagged properties, then puts the panel inside the card and gives the
         * card the panel's original layout params.
         */
        private CardView createCardView(Context context, final My_PanelWrapper panel) {
            CardView v = new CardView(context);

            if (uses[3] == true)
                v.setCardBackgroundColor(BackgroundColor);

            if (uses[0] == true)
                v.setRadius(Radius);

            if (uses[1] == true)
                v.setCardElevation(CardElevation);

            if (uses[2] == true)
                v.setMaxCardElevation(MaxElevation);

            if (uses[4] == true)
                v.setUseCompatPadding(UseCompatPadding);

            if (uses[5] == true)
                v.setPreventCornerOverlap(PreventCornerOverlap);

            // The params are read before addView, which can replace a child's params with ones
            // generated for the card.
            ViewGroup.LayoutParams params = panel.getObject().getLayoutParams();
            v.addView(panel.getObject());

            if (params != null)
                v.setLayoutParams(params);

            return v;
        }

        /**
         * Example: if _getitemcount returns 5, then 5 is returned and stored. A later null gives 5
         * again, while -1 gives 0 and leaves the stored 5 in place. Without that sub, the count is
         * 0.
         */
        @Override
        public int getItemCount() {
            Object tmp;

            if (ba.subExists(ev + "_getitemcount")) {
                tmp = ba.raiseEvent(recyclerView, ev + "_getitemcount");

                if (tmp == null)
                    return lastsize;

                // This unboxes an Integer; a result of any other boxed type throws
                // ClassCastException.
                int size = (int) tmp;

                if (size > -1) {
                    lastsize = size;
                    return size;
                }
            }
            return 0;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // The recorded view is the event sender for _getitemcount, _getitemviewtype and
            // _getitemid; it is null after detach.
            this.recyclerView = recyclerView;
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = null;
            super.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null || holder.itemView == null)
                return;

            CardView c = (CardView) holder.itemView;
            My_PanelWrapper panel = new My_PanelWrapper();

            // With ripple on, the card's child is the ripple layout and the panel sits inside it;
            // otherwise the panel is the card's direct child.
            if(usedRipple)
                panel.setObject((BALayout)((MaterialRippleLayout)c.getChildAt(0)).getChildAt(0));
            else
                panel.setObject((BALayout)c.getChildAt(0));

            // Listeners are set again on every bind, so the position they capture is the one for
            // this bind.
            addClicks(holder, panel, position);
            ba.raiseEvent(holder, ev + "_onbindviewholder", panel, position);

            // Card params are rebuilt from the panel size after the bind event, so size changes
            // made there apply to the card. A panel that still just fills the card keeps the card's
            // height, and its width too when SetLayout fixed it.
            ViewGroup.LayoutParams old = c.getLayoutParams();
            // Without SetLayout, a panel width of MATCH_PARENT passes straight through as the
            // card's width; with SetLayout, the card's previous width is kept.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    usingLayoutSize && panel.getWidth() == ViewGroup.LayoutParams.MATCH_PARENT ? old.width : panel.getWidth(),
                    panel.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT ? old.height : panel.getHeight());
            if (HasMargins) {
                params.setMargins(Margins[0], Margins[1], Margins[2], Margins[3]);
            }

            c.setLayoutParams(params);

            // Raised last, once the card already has its final params and margins.
            if (ba.subExists(ev + "_onloadanimation"))
                ba.raiseEvent(holder, ev + "_onloadanimation", panel, position);
        }

        /**
         * Without SetLayout, the panel gets a height of 50 and a width taken from the
         * RecyclerView, divided by the span count for grid managers. Example: a width of 1080 with
         * a GridLayoutManager span of 3 gives 360. With no RecyclerView or no layout manager, the
         * parent's width is used instead.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (!usingLayoutSize) {
                if (recyclerView != null) {
                    if (recyclerView.getLayoutManager() != null) {
                        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                        left = 0;
                        top = 0;
                        height = 50;

                        if (manager instanceof GridLayoutManager) {
                            int span = ((GridLayoutManager) manager).getSpanCount();
                            width = (recyclerView.getWidth() / span);

                        } else if (manager instanceof StaggeredGridLayoutManager) {
                            int span = ((StaggeredGridLayoutManager) manager).getSpanCount();
                            width = (recyclerView.getWidth() / span);

                        } else if (manager instanceof LinearLayoutManager) {
                            width = recyclerView.getWidth();
                        } else {
                            width = recyclerView.getWidth();
                        }
                    } else {
                        left = 0;
                        top = 0;
                        width = parent.getWidth();
                        height = 50;
                    }
                } else {
                    left = 0;
                    top = 0;
                    width = parent.getWidth();
                    height = 50;
                }
            }

            My_PanelWrapper panel = new My_PanelWrapper();
            panel.setObject(new BALayout(parent.getContext()));
            // The panel is sized before the event is raised, so _oncreateviewholder sees this size
            // and can change it.
            panel.getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));

            CardView card = createCardView(parent.getContext(), panel);
            ba.raiseEvent(parent, ev + "_oncreateviewholder", panel, viewType);

            // The card takes the panel's size as it stands after the event. The panel is then set
            // to fill the card, so later size changes go through the card's params in
            // onBindViewHolder.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(panel.getWidth(), panel.getHeight());

            ViewGroup.LayoutParams panelParams = new FrameLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            panel.getObject().setLayoutParams(panelParams);

            if (HasMargins) {
                params.setMargins(Margins[0], Margins[1], Margins[2], Margins[3]);
            }

            card.setLayoutParams(params);

            if(usedRipple) {
                // Each holder gets its own builder, copied field by field from rb, so setView on
                // one holder's panel never changes the shared settings.
                MaterialRippleLayout.RippleBuilder ripple = new MaterialRippleLayout.RippleBuilder();

                ripple.rippleAlpha = rb.rippleAlpha;
                ripple.rippleBackground = rb.rippleBackground;
                ripple.rippleDelayClick = rb.rippleDelayClick;
                ripple.rippleDiameter = rb.rippleDiameter;
                ripple.rippleDuration = rb.rippleDuration;
                ripple.rippleFadeDuration = rb.rippleFadeDuration;
                ripple.rippleHover = rb.rippleHover;
                ripple.rippleOverlay = rb.rippleOverlay;
                ripple.ripplePersistent = rb.ripplePersistent;
                ripple.rippleRoundedCorner = rb.rippleRoundedCorner;
                ripple.rippleSearchAdapter = rb.rippleSearchAdapter;
                ripple.rippleColor = rb.rippleColor;

                MaterialRippleLayout layout = ripple.setView(panel.getObject()).create();
                ViewGroup.LayoutParams rippleParams = new FrameLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                layout.setLayoutParams(rippleParams);

                // Both branches return a plain holder around the card; the ripple layout is found
                // again later through the card's first child.
                return new RecyclerView.ViewHolder(card) {
                };
            } else {
                return new RecyclerView.ViewHolder(card) {
                };
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The result of super is discarded; the type is whatever _getitemviewtype returns, or
            // 0 when the sub is missing or returns null.
            super.getItemViewType(position);
            int result = 0;

            if (ba.subExists(ev + "_getitemviewtype")) {
                Object tmp = ba.raiseEvent(recyclerView, ev + "_getitemviewtype", position);

                if (tmp != null)
                    result = (int) tmp;
            }
            return result;
        }

        @Override
        public long getItemId(int position) {
            super.getItemId(position);
            // NO_ID is kept when _getitemid is missing or returns null; any other result must be a
            // Long for the cast to succeed.
            long result = RecyclerView.NO_ID;

            if (ba.subExists(ev + "_getitemid")) {
                Object tmp = ba.raiseEvent(recyclerView, ev + "_getitemid", position);

                if (tmp != null)
                    result = (long) tmp;
            }
            return result;
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            if (ba.subExists(ev + "_onviewrecycled")) {

                CardView c = (CardView) holder.itemView;
                My_PanelWrapper panel = new My_PanelWrapper();

                if(usedRipple)
                    panel.setObject((BALayout)((MaterialRippleLayout) c.getChildAt(0)).getChildAt(0));
                else
                    panel.setObject((BALayout) c.getChildAt(0));

                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) for a holder that is no
                // longer tied to an item.
                ba.raiseEvent(holder, ev + "_onviewrecycled", panel, holder.getAdapterPosition());
            }
        }

        /**
         * Each listener is set only if its sub exists. A view holds one listener of each kind, so
         * every bind replaces the previous one.
         */
        private void addClicks(final RecyclerView.ViewHolder holder, final My_PanelWrapper panel, final int position) {

            if (ba.subExists(ev + "_onitemclick"))
                panel.getObject().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ba.raiseEvent(view, ev + "_onitemclick", panel, position);
                    }
                });

            if (ba.subExists(ev + "_onitemlongclick"))
                panel.getObject().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ba.raiseEvent(view, ev + "_onitemlongclick", panel, position);
                        // Returning false leaves the long press unconsumed, so a click can still
                        // follow when the finger is lifted.
                        return false;
                    }
                });

            if (ba.subExists(ev + "_onitemtouch"))
                panel.getObject().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        ba.raiseEvent(view, ev + "_onitemtouch", panel, position,
                                motionEvent.getAction(), motionEvent.getX(), motionEvent.getY());
                        // Returning false lets the touch carry on to the click and long-click
                        // handling.
                        return false;
                    }
                });
        }
    }

    /**
     * Repeats the items forward from position 0 only, because positions start at 0 and map through
     * a plain remainder.
     */
    @BA.Hide
    public class Amir_RVLoopAdapterWrapper extends Amir_RVAdapterWrapper {

        /**
         * This is refreshed on every getItemCount call, and mapPositionToReal divides by it.
         */
        int realItemCount;

        public Amir_RVLoopAdapterWrapper() {
            super();
        }

        @Override
        public int getItemCount() {
            realItemCount = super.getItemCount();
            // Example: with 7 real items, the list reports Integer.MAX_VALUE items and position 15
            // maps to 15 % 7 = 1.
            return realItemCount != 0 ? Integer.MAX_VALUE : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (ba.subExists(ev + "_getloopposition")) {
                CardView c = (CardView) holder.itemView;
                My_PanelWrapper panel = new My_PanelWrapper();

                if (usedRipple)
                    panel.setObject((BALayout) ((MaterialRippleLayout) c.getChildAt(0)).getChildAt(0));
                else
                    panel.setObject((BALayout) c.getChildAt(0));

                // Gives the sub both the raw position and the real index before the normal bind
                // runs.
                ba.raiseEvent(holder, ev + "_getloopposition", panel, position, mapPositionToReal(position));
            }
            // The base bind receives the real index, so _onbindviewholder and the click events see
            // indexes from 0 to realItemCount - 1.
            super.onBindViewHolder(holder, mapPositionToReal(position));
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(mapPositionToReal(position));
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(mapPositionToReal(position));
        }

        public int mapPositionToReal(int position) {
            // This needs realItemCount above zero; when it is zero, getItemCount reports no items.
            return position % realItemCount;
        }

    }

    /**
     * Reports Integer.MAX_VALUE items and maps positions through a window [currentRangeStart,
     * currentRangeStart + realItemCount) that slides by whole lengths, so the list can scroll
     * both ways.
     */
    @BA.Hide
    public class Amir_RVLoopTwoAdapterWrapper extends Amir_RVAdapterWrapper {
        /**
         * NOT_INITIALIZED marks a window that has not been placed yet; RESET_BOUND is the distance
         * from either end of the int range at which the window is moved back to the middle.
         */
        private static final int NOT_INITIALIZED = -1;
        private static final int RESET_BOUND = 100;
        private int currentRangeStart;
        /**
         * This field shadows the base field of the same name; it is set on attach next to it and
         * is used by resetRange to scroll.
         */
        RecyclerView recyclerView;
        int realItemCount;

        public Amir_RVLoopTwoAdapterWrapper() {
            super();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            super.onAttachedToRecyclerView(recyclerView);
            // Marks the window as unset, so the next getItemCount recenters it.
            currentRangeStart = NOT_INITIALIZED;
        }


        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            int count = 0;

            // The first count after attach places the window at the middle and scrolls there,
            // before realItemCount has been refreshed.
            if (currentRangeStart == NOT_INITIALIZED) {
                resetRange(0);
            }

            realItemCount = super.getItemCount();
            if (realItemCount != 0) {
                count = Integer.MAX_VALUE;
            }

            return count;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (ba.subExists(ev + "_getloopposition")) {
                CardView c = (CardView) holder.itemView;
                My_PanelWrapper panel = new My_PanelWrapper();

                if (usedRipple)
                    panel.setObject((BALayout) ((MaterialRippleLayout) c.getChildAt(0)).getChildAt(0));
                else
                    panel.setObject((BALayout) c.getChildAt(0));

                ba.raiseEvent(holder, ev + "_getloopposition", panel, position, mapPositionToReal(position));
            }
            super.onBindViewHolder(holder, mapPositionToReal(position));
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(mapPositionToReal(position));
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(mapPositionToReal(position));
        }

        // Moves the range to the middle of the int range so the list can scroll both ways
        private void resetRange(int offset) {
            // Integer.MAX_VALUE / 2 is 1073741823, which leaves about a billion positions on each
            // side.
            currentRangeStart = Integer.MAX_VALUE / 2;
            if (recyclerView != null) {
                // Scrolling to start + offset keeps the same real item on screen after the window
                // jumps.
                recyclerView.getLayoutManager().scrollToPosition(currentRangeStart + offset);
            }
        }

        /**
         * Returns start + offset, or that slot one window later or earlier, whichever is nearer to
         * realpos. Example with a start of 1000, 10 items and offset 3: realpos 1007 gives 1003,
         * while 1008 is a tie that goes to 1013.
         */
        public int getClosestPosition(int offset, int realpos) {
            int newTop = currentRangeStart + offset;

            if (newTop == realpos)
                return realpos;

            if (newTop < realpos) {
                newTop = currentRangeStart + realItemCount + offset;
                if (realpos - (currentRangeStart + offset) < newTop - realpos) {
                    newTop = currentRangeStart + offset;
                }
            } else {
                // When realpos is not above start + offset, the earlier window is compared, and a
                // tie keeps start + offset. Example: realpos 1001 gives 1003.
                newTop = currentRangeStart - realItemCount + offset;
                if (realpos - newTop >= (currentRangeStart + offset) - realpos) {
                    newTop = currentRangeStart + offset;
                }
            }
            return newTop;
        }

        /**
         * Picks between the slot in this window and the one in the next, with ties going to the
         * next. Example with a start of 1000, 10 items and offset 2: realpos 1006 gives 1002, and
         * 1007 gives 1012.
         */
        public int GetNextPositionOnFullLoop(int offset, int realpos) {
            int s = currentRangeStart + offset;
            int e = currentRangeStart + realItemCount + offset;

            if (realpos - s < e - realpos)
                return s;

            return e;
        }

        /**
         * Picks between the slot in this window and the one in the previous, with ties staying in
         * this window. Example with a start of 1000, 10 items and offset 2: realpos 997 gives
         * 1002, and 996 gives 992.
         */
        public int GetPrevPositionOnFullLoop(int offset, int realpos) {
            int s = currentRangeStart + offset;
            int e = currentRangeStart - realItemCount + offset;

            if (realpos - e < s - realpos)
                return e;

            return s;
        }

        // Shifts the current range when the position leaves it and maps the position into it
        public int mapPositionToReal(int position) {
            // Any caller, including getItemViewType and getItemId, can move the window by whole
            // lengths to the one holding the position, so a position always maps to the same item.
            // Example with a window start of 1000 and 10 items: position 1023 moves the start to
            // 1020 and returns 3, and position 999 moves it to 990 and returns 9.
            int realPos = position - currentRangeStart;

            // Past the window end, the remainder gives the index, and the window start moves to
            // the whole length that holds the position.
            if (realPos >= realItemCount) {
                realPos %= realItemCount;
                currentRangeStart = position - realPos;
                // Within RESET_BOUND of Integer.MAX_VALUE, the window recenters on the slot of the
                // same index.
                if (Integer.MAX_VALUE - currentRangeStart <= RESET_BOUND) {
                    resetRange(realPos);
                }
            } else if (realPos < 0) {
                // floorMod keeps the index in [0, realItemCount) for negative offsets: -11 with 10
                // items gives 9.
                realPos = Math.floorMod(realPos, realItemCount);
                currentRangeStart = position - realPos;
                if (currentRangeStart <= RESET_BOUND) {
                    // Recenters on the slot of the same item, matching the realPos returned below.
                    resetRange(realPos);
                }
            }
            // Positions inside the window map directly and leave currentRangeStart unchanged.
            return realPos;
        }
    }
}
