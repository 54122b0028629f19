/*
 * Checks that MaterialToast.Initialize shows a toast whose view carries the message, the given
 * typeface, and a background colour and icon picked by the type. A table pairs each type with its
 * expected icon and colour resources, and each case is read back from Robolectric's latest shown
 * toast. The last row passes 7, which is none of the type constants, and expects the info icon and
 * colour.
 */
package com.valdesekamdem.library.mdtoast;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BA;

/** JK_MaterialToast as materialdrawer's _logout_onresponse calls it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialToastTest {
    /**
     * Unwraps a drawable so its pixels can be compared; a drawable that is not a BitmapDrawable
     * throws ClassCastException here.
     */
    static Bitmap bitmap(Object drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    @Test
    public void eachTypeShowsItsIconBackgroundAndMessage() {
        Context ctx = RuntimeEnvironment.getApplication();
        // With a null process BA this makes a process BA, which also sets BA's static application
        // context and package name.
        BA ba = new BA(ctx, null, null, "com.cyrelix.piano", "com.cyrelix.piano.full");
        Typeface font = Typeface.createFromAsset(ctx.getAssets(), "fonts/yekan.ttf");
        // Each row is {type, expected icon resource, expected background colour resource}.
        int[][] cases = {
                {MaterialToast.TYPE_INFO, R.drawable.ic_info_white_18dp, R.color.colorInfo},
                {MaterialToast.TYPE_SUCCESS, R.drawable.ic_check_circle_white_18dp, R.color.colorSuccess},
                {MaterialToast.TYPE_WARNING, R.drawable.ic_warning_white_18dp, R.color.colorWarning},
                {MaterialToast.TYPE_ERROR, R.drawable.ic_error_white_18dp, R.color.colorError},
                {7, R.drawable.ic_info_white_18dp, R.color.colorInfo}};
        for (int[] c : cases) {
            // The error case passes a null typeface, so the toast without a custom font is covered
            // too.
            Typeface given = c[0] == MaterialToast.TYPE_ERROR ? null : font;
            new MaterialToast().Initialize(ba, "message " + c[0], MaterialToast.LENGTH_SHORT, c[0], given);
            View view = ShadowToast.getLatestToast().getView();
            TextView text = view.findViewById(R.id.text);
            assertEquals("message " + c[0], text.getText().toString());
            // True only when a font was given and the text view holds that same Typeface object;
            // for the null case the view must hold some other typeface.
            assertEquals(given != null, text.getTypeface() == font);
            GradientDrawable background = (GradientDrawable) view.findViewById(R.id.custom_toast_container).getBackground();
            assertEquals(ContextCompat.getColor(ctx, c[2]), background.getColor().getDefaultColor());
            ImageView icon = view.findViewById(R.id.icon);
            // Pixels are compared with Bitmap.sameAs because the view's drawable and a freshly
            // loaded one are different objects.
            assertTrue(bitmap(icon.getDrawable()).sameAs(bitmap(ContextCompat.getDrawable(ctx, c[1]))));
            // For every icon except info, the pixels must also differ from the info icon, so a
            // toast that always showed the info icon would fail.
            if (c[1] != R.drawable.ic_info_white_18dp)
                assertFalse(bitmap(icon.getDrawable()).sameAs(bitmap(ContextCompat.getDrawable(ctx, R.drawable.ic_info_white_18dp))));
        }
    }
}
