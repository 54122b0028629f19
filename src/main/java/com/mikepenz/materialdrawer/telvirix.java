/*
 * Lets B4A code set up a MaterialDrawer navigation drawer step by step. Initialize must come
 * first: it creates the DrawerBuilder with its item-click listener, and every with... and add call
 * writes into that builder. AddAccountHeader must come before the header settings and Headerbuild.
 * Headerbuild must come before Build so the drawer gets the header. OpenDrawer, CloseDrawer and
 * IsDrawerOpen use the Drawer that Build creates, so they need Build to have run.
 */
package com.mikepenz.materialdrawer;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileSettingDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialize.util.UIUtils;

import anywheresoftware.b4a.BA;

/**
 * B4A wrapper of MaterialDrawer's DrawerBuilder and AccountHeaderBuilder. Settings are collected
 * until Headerbuild / Build. Raises on the BA given to Initialize:
 * eventname_onitemclick(Identifier As Long, Position As Int),
 * eventname_onprofileimageclick(Identifier As Long), eventname_onprofilesettingclick(Identifier As Long).
 */
@BA.ShortName("MaterialDrawer")
@BA.ActivityObject
public class telvirix {
    private BA ba;
    private String eventName;
    private DrawerBuilder builder;
    private AccountHeaderBuilder headerBuilder;
    private AccountHeader header;
    private Drawer drawer;

    public void Initialize(final BA ba, String EventName) {
        this.ba = ba;
        // The event name is lower-cased with BA.cul and all sub names are built from it. Drawer1,
        // for example, raises drawer1_onitemclick.
        this.eventName = EventName.toLowerCase(BA.cul);
        builder = new DrawerBuilder().withActivity(ba.activity)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        ba.raiseEvent(telvirix.this, eventName + "_onitemclick", drawerItem.getIdentifier(), position);
                        // Returning false tells MaterialDrawer the click is not consumed, so its
                        // own handling of the click still runs after the event.
                        return false;
                    }
                });
    }

    public void withDrawerGravity(int Gravity) {
        builder.withDrawerGravity(Gravity);
    }

    public void withDrawerWidthDp(int Width) {
        builder.withDrawerWidthDp(Width);
    }

    public void withToolbar(Toolbar Toolbar) {
        builder.withToolbar(Toolbar);
    }

    public void withActionBarDrawerToggleAnimated(boolean Animated) {
        builder.withActionBarDrawerToggleAnimated(Animated);
    }

    public void withTranslucentStatusBar(boolean Translucent) {
        builder.withTranslucentStatusBar(Translucent);
    }

    /** Returns a new primary item; its Add appends it to the drawer. */
    public PrimaryItem PrimaryDrawerItem() {
        return new PrimaryItem();
    }

    /** Adds a divider line in the given colour. */
    public void addDividerDrawerItem(final int Color) {
        // The colour is set on the divider's inner view after every bind, so a recycled divider
        // view gets it again.
        builder.addDrawerItems(new DividerDrawerItem().withPostOnBindViewListener((item, view) ->
                view.findViewById(R.id.material_drawer_divider).setBackgroundColor(Color)));
    }

    /** Starts the account header; the with...AccountHeader / withTextColor / withHeaderBackground / withStatusBarPadding calls set it up. */
    public void AddAccountHeader() {
        headerBuilder = new AccountHeaderBuilder().withActivity(ba.activity)
                .withOnAccountHeaderProfileImageListener(new AccountHeader.OnAccountHeaderProfileImageListener() {
                    @Override
                    public boolean onProfileImageClick(View view, IProfile profile, boolean current) {
                        ba.raiseEvent(telvirix.this, eventName + "_onprofileimageclick", profile.getIdentifier());
                        return false;
                    }

                    @Override
                    public boolean onProfileImageLongClick(View view, IProfile profile, boolean current) {
                        return false;
                    }
                })
                .withOnAccountHeaderListener((view, profile, current) -> {
                    // Only profile-setting items raise an event; a click on an ordinary profile
                    // returns false and leaves the header's own handling to run.
                    if (profile instanceof ProfileSettingDrawerItem)
                        ba.raiseEvent(telvirix.this, eventName + "_onprofilesettingclick", profile.getIdentifier());
                    return false;
                });
    }

    public void withTypefaceAccountHeader(Typeface Typeface) {
        // headerBuilder is null until AddAccountHeader runs, so this and the other header settings
        // throw NullPointerException if called before it.
        headerBuilder.withTypeface(Typeface);
    }

    public void withTextColor(int Color) {
        headerBuilder.withTextColor(Color);
    }

    public void withHeaderBackground(Drawable Background) {
        headerBuilder.withHeaderBackground(Background);
    }

    /** True pads the account header below the status bar. */
    public void withStatusBarPadding(boolean Padding) {
        headerBuilder.withTranslucentStatusBar(Padding);
    }

    public void Headerbuild() {
        // The header is built from the collected settings and given to the drawer builder; Build
        // must come afterwards for the drawer to include it.
        header = headerBuilder.build();
        builder.withAccountHeader(header);
    }

    public void Build() {
        // drawer stays null until this runs, and OpenDrawer, CloseDrawer and IsDrawerOpen all
        // dereference it.
        drawer = builder.build();
    }

    public void OpenDrawer() {
        drawer.openDrawer();
    }

    public void CloseDrawer() {
        drawer.closeDrawer();
    }

    public boolean IsDrawerOpen() {
        return drawer.isDrawerOpen();
    }

    /** A primary drawer item being set up; Add appends it to the drawer. */
    @BA.ShortName("PrimaryItem")
    public class PrimaryItem {
        /**
         * Each PrimaryItem wraps one PrimaryDrawerItem, and its setters return this so the calls
         * can be chained before Add.
         */
        private final PrimaryDrawerItem item = new PrimaryDrawerItem();

        public PrimaryItem Identifier(int Identifier) {
            item.withIdentifier(Identifier);
            return this;
        }

        public PrimaryItem Name(String Name) {
            item.withName(Name);
            return this;
        }

        public PrimaryItem TextColor(int Color) {
            item.withTextColor(Color);
            return this;
        }

        public PrimaryItem Typeface(Typeface Typeface) {
            item.withTypeface(Typeface);
            return this;
        }

        public PrimaryItem IconDrawable(Drawable Icon) {
            item.withIcon(Icon);
            return this;
        }

        /** True gives the item the full-width (legacy) selection background instead of the theme's. */
        public PrimaryItem Legacy(boolean Legacy) {
            // False clears the post-bind listener by passing null. True sets a listener that,
            // after each bind, replaces the row background with a selectable background coloured
            // from the theme attribute material_drawer_selected_legacy, or from the colour
            // resource of that name.
            item.withPostOnBindViewListener(!Legacy ? null : (drawerItem, view) -> ViewCompat.setBackground(view,
                    UIUtils.getSelectableBackground(view.getContext(), UIUtils.getThemeColorFromAttrOrRes(view.getContext(),
                            R.attr.material_drawer_selected_legacy, R.color.material_drawer_selected_legacy), true)));
            return this;
        }

        public void Add() {
            // Only the builder's item list changes, so Add has to be called before Build for the
            // item to appear.
            builder.addDrawerItems(item);
        }
    }
}
