/*
 * Renders one character of a typeface as a square, anti-aliased drawable. The Builder converts a
 * dp size to pixels and hands code, typeface, pixel size and colour to the package-private
 * constructor. Drawing goes through the static drawGlyph, which FontProgressDrawable also calls,
 * and toBitmap reuses draw on a fresh canvas. The single Paint keeps the alpha and colour filter
 * set on it for every later draw.
 */
package com.telvirix.fontdrwable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Draws one glyph of a typeface, centred in its bounds, in one colour. Its intrinsic size is the
 * size given to the Builder (in dp, converted to pixels).
 */
public class FontDrawable extends Drawable {
    /**
     * Shared by every draw; its text size is reset from the bounds on each call to drawGlyph.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String glyph;
    private final int sizePx;

    FontDrawable(char code, Typeface typeface, int sizePx, int color) {
        this.glyph = String.valueOf(code);
        this.sizePx = sizePx;
        paint.setTypeface(typeface);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        // Starts with bounds equal to the intrinsic size, so the drawable can be drawn before a
        // host view sets bounds.
        setBounds(0, 0, sizePx, sizePx);
    }

    @Override
    public void draw(Canvas canvas) {
        drawGlyph(canvas, getBounds(), paint, glyph);
    }

    /** Draws the glyph as large as fits the square of the given bounds, centred in them. */
    static void drawGlyph(Canvas canvas, Rect b, Paint paint, String glyph) {
        // A non-square area still gets a glyph that fits: for bounds 120 by 80 the text size is
        // 80.
        paint.setTextSize(Math.min(b.width(), b.height()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The y is a baseline: ascent is negative, so for ascent -80 and descent 20 the baseline
        // is centreY + 30, which centres the glyph's ascent-to-descent span on the centre.
        canvas.drawText(glyph, b.exactCenterX(), b.exactCenterY() - (fm.ascent + fm.descent) / 2, paint);
    }

    /** Renders the glyph into a new bitmap of the drawable's size. */
    public Bitmap toBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A host may have given other bounds; without this reset the glyph would be drawn at those
        // bounds inside the sizePx bitmap. The reset stays in effect after the call.
        setBounds(0, 0, sizePx, sizePx);
        draw(canvas);
        return bitmap;
    }

    @Override
    public int getIntrinsicWidth() {
        return sizePx;
    }

    @Override
    public int getIntrinsicHeight() {
        return sizePx;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Only the glyph's pixels are painted, so the rest of the bounds stays see-through.
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private final Context context;
        private final char code;
        private final Typeface typeface;
        private int sizeDp = 24;
        private int color = Color.BLACK;

        public Builder(Context context, char code, Typeface typeface) {
            this.context = context;
            this.code = code;
            this.typeface = typeface;
        }

        public Builder setSizeDp(int sizeDp) {
            this.sizeDp = sizeDp;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public FontDrawable build() {
            // Rounded to whole pixels: 24 dp at density 2.75 gives 66.
            int px = Math.round(sizeDp * context.getResources().getDisplayMetrics().density);
            return new FontDrawable(code, typeface, px, color);
        }
    }
}
