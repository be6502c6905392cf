/*
 * Text span that draws and measures its range in a given Typeface. Where the paint's previous
 * typeface had a bold or italic style that the new one lacks, it fakes that style.
 */
package com.melsario.wwesuperstarsthemesongs.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {  //Style a Span Of Text
    private final Typeface typeface;

    /**
     * The family name goes to TypefaceSpan, but drawing and measuring use the typeface field
     * instead. FontHelper passes an empty name.
     */
    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }
    /**
     * fake holds the styles the old typeface had and the new one lacks. For example, old
     * BOLD_ITALIC and new NORMAL set both bits, so fake bold and a -0.25 skew are applied. A null
     * old typeface counts as style 0 and fakes nothing.
     */
    private static void applyTypefaceStyle(Paint paint,Typeface newType) {
        Typeface oldType = paint.getTypeface();
        int oldStyle     = oldType == null ? 0 : oldType.getStyle();
        int fake         = oldStyle & ~newType.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(newType);
    }
    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypefaceStyle(paint,typeface);
    }
    @Override
    public void updateMeasureState(TextPaint paint) {
        // Measuring uses the same change as drawing, so measured widths match the drawn text.
        applyTypefaceStyle(paint,typeface);
    }
}


/*
For set Custom Typeface on Any Text
*/
