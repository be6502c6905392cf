/*
 * Tests three helpers on their own, without activities or the backend. It covers SearchAdapter's
 * filter over a list of SongItems, PrefsHelper's boolean reads and key checks on the WWETheme
 * preferences, and CustomTypefaceSpan's changes to a TextPaint. Each test builds its objects
 * directly from the Robolectric application context.
 */
package com.melsario.wwesuperstarsthemesongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.melsario.wwesuperstarsthemesongs.adapter.SearchAdapter;
import com.melsario.wwesuperstarsthemesongs.utils.CustomTypefaceSpan;
import com.melsario.wwesuperstarsthemesongs.utils.PrefsHelper;
import com.melsario.wwesuperstarsthemesongs.utils.SongItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** The rules that the screens rest on: search, the stored rating answer, the drawer font span. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Robolectric gives each test a fresh application, so WWETheme starts with no keys, which the
     * isGive test relies on.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static SongItem video(String title) {
        SongItem item = new SongItem();
        item.setTitle(title);
        return item;
    }

    @Test
    public void searchMatchesTitlesAnywhereCaseAsideAndAnEmptyQueryRestoresAll() {
        ArrayList<SongItem> shown = new ArrayList<>();
        shown.add(video("Night Drive"));
        shown.add(video("Midnight Run"));
        shown.add(video("Iron March"));
        // The adapter is built on the shown list. After the empty query, the test reads the same
        // list and expects all three titles back in their first order.
        SearchAdapter adapter = new SearchAdapter(context, shown);

        // Matching is case-insensitive and finds the query anywhere in a title. "NIGHT" matches
        // the start of Night Drive and the middle of Midnight Run, but not Iron March.
        adapter.filter("NIGHT");
        assertEquals(2, adapter.getCount());
        assertEquals("Midnight Run", shown.get(1).getTitle());
        adapter.filter("nothing");
        assertEquals(0, adapter.getCount());
        // An empty query brings back every item, not just the last matches.
        adapter.filter("");
        assertEquals(3, adapter.getCount());
        assertEquals("Iron March", shown.get(2).getTitle());
    }

    @Test
    public void aMissingKeyReadsTrueButHasNoKey() {
        PrefsHelper prefs = new PrefsHelper(context, "WWETheme");
        assertFalse(prefs.hasKey("isGive"));
        // getBoolean returns true for a missing key, so hasKey is how a caller tells "never saved"
        // from a saved true.
        assertTrue(prefs.getBoolean("isGive"));
        prefs.saveBoolean("isGive", false);
        assertTrue(prefs.hasKey("isGive"));
        // A new helper on the same preferences file reads the saved false, so the value is stored
        // in the file and not only in the first helper.
        assertFalse(new PrefsHelper(context, "WWETheme").getBoolean("isGive"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void spanFakesOnlyTheStylesTheNewTypefaceLacks() {
        Typeface normal = Typeface.create("sans", Typeface.NORMAL);
        TextPaint paint = new TextPaint();
        paint.setTypeface(Typeface.create("sans", Typeface.BOLD_ITALIC));
        // The old paint is bold italic and the new typeface is normal, so the span fakes both
        // missing styles. Bold becomes fake-bold text, italic becomes a -0.25 skew, and the paint
        // takes the new typeface.
        new CustomTypefaceSpan("", normal).updateDrawState(paint);
        assertTrue(paint.isFakeBoldText());
        assertEquals(-0.25f, paint.getTextSkewX(), 0f);
        assertEquals(normal, paint.getTypeface());

        paint = new TextPaint();
        paint.setTypeface(Typeface.create("sans", Typeface.BOLD_ITALIC));
        // With a bold new typeface only italic is missing, so fake bold stays off while the skew
        // is still applied. updateMeasureState applies the same rule as updateDrawState.
        new CustomTypefaceSpan("", Typeface.create("sans", Typeface.BOLD)).updateMeasureState(paint);
        assertFalse(paint.isFakeBoldText());
        assertEquals(-0.25f, paint.getTextSkewX(), 0f);

        paint = new TextPaint();
        // A paint with no typeface has no style to carry over, so neither fake bold nor skew is
        // applied.
        new CustomTypefaceSpan("", normal).updateDrawState(paint);
        assertFalse(paint.isFakeBoldText());
        assertEquals(0f, paint.getTextSkewX(), 0f);
    }
}
