/*
 * Draws a level indicator from one glyph: the whole glyph in the background colour, then the same
 * glyph again in the progress colour, clipped to a left-hand share of the inset bounds set by the
 * drawable level. Glyph placement and sizing come from FontDrawable.drawGlyph, so both colours
 * line up exactly. The Builder only collects code, typeface, padding and the two colours; a change
 * of level redraws through invalidateSelf.
 */
package com.telvirix.fontdrwable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A progress drawable (for a ProgressBar or RatingBar): one glyph, inset by a padding in pixels,
 * drawn in the background colour, and over it the part from the left edge up to the level
 * (0..10000) drawn again in the progress colour.
 */
public class FontProgressDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String glyph;
    private final int paddingPx;
    private final int progressColor;
    private final int backgroundColor;

    FontProgressDrawable(char code, Typeface typeface, int paddingPx, int progressColor, int backgroundColor) {
        this.glyph = String.valueOf(code);
        this.paddingPx = paddingPx;
        this.progressColor = progressColor;
        this.backgroundColor = backgroundColor;
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        // Copied so that inset does not shrink the drawable's own bounds on every draw.
        Rect b = new Rect(getBounds());
        b.inset(paddingPx, paddingPx);
        paint.setColor(backgroundColor);
        FontDrawable.drawGlyph(canvas, b, paint, glyph);
        canvas.save();
        // The clip's right edge is left + width × level / 10000. For bounds 0..100 with padding 4
        // the area is 4..96, and level 5000 cuts at 4 + 92 × 0.5 = 50. Level 0 clips everything,
        // and 10000 shows the whole glyph in the progress colour.
        canvas.clipRect(b.left, b.top, b.left + b.width() * getLevel() / 10000f, b.bottom);
        paint.setColor(progressColor);
        FontDrawable.drawGlyph(canvas, b, paint, glyph);
        // Restoring drops the clip, so later drawing on the same canvas is not cut to the progress
        // width.
        canvas.restore();
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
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
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private final char code;
        private final Typeface typeface;
        /**
         * Defaults to 0, so the glyph fills the bounds unless a padding is set.
         */
        private int paddingPx;
        private int progressColor = Color.BLACK;
        private int backgroundColor = Color.LTGRAY;

        public Builder(Context context, char code, Typeface typeface) {
            this.code = code;
            this.typeface = typeface;
        }

        public Builder setPaddingPx(int paddingPx) {
            this.paddingPx = paddingPx;
            return this;
        }

        public Builder setProgressColor(int progressColor) {
            this.progressColor = progressColor;
            return this;
        }

        public Builder setBackGroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public FontProgressDrawable build() {
            return new FontProgressDrawable(code, typeface, paddingPx, progressColor, backgroundColor);
        }
    }
}
