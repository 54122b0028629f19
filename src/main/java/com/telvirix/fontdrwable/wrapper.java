/*
 * Turns single font glyphs into Android drawables or bitmaps for B4A code, and every method takes
 * a BA to supply the context. Each method hands the character and typeface to a FontDrawable or
 * FontProgressDrawable builder, sets size or padding and colors, and builds; GetBitmap then
 * converts the built drawable.
 */
package com.telvirix.fontdrwable;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

@BA.Author("Jane Doe")
@BA.ShortName("JK_FontDrawable")
@BA.Version(0.95f)
 @BA.ActivityObject
public class wrapper  {

    /**
     * FontSize goes to setSizeDp, so it is in dp; Color is an ARGB int, such as the 0xFF00CEFF
     * passed by materialdrawer.
     */
    public Drawable GetDrawable(anywheresoftware.b4a.BA ba, char FontCode, int FontSize, int Color, android.graphics.Typeface Typeface) {

        return new FontDrawable.Builder(ba.context, FontCode, Typeface)
                 .setSizeDp(FontSize)
                .setColor(Color)
                 .build();
    }

    public Bitmap GetBitmap(anywheresoftware.b4a.BA ba, char FontCode, int FontSize, int Color, android.graphics.Typeface Typeface) {

        FontDrawable drawable = new FontDrawable.Builder(ba.context, FontCode, Typeface)
                .setSizeDp(FontSize)
                .setColor(Color)
                .build();
        return drawable.toBitmap();
    }


    /**
     * Padding goes to setPaddingPx, so unlike the size in the other two methods it is in pixels.
     */
    public Drawable GetProgressDrawable(anywheresoftware.b4a.BA ba, char FontCode, int Padding, int ProgressColor, int BackGroundColor, android.graphics.Typeface Typeface) {
        return new FontProgressDrawable.Builder(ba.context, FontCode, Typeface)
                .setPaddingPx(Padding)
                .setProgressColor(ProgressColor)
                .setBackGroundColor(BackGroundColor)
                .build();

    }


}
