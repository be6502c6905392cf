/*
 * Checks that the font asset is used by the home screen's header, its toolbar title, its drawer
 * menu, a theme row and the details screen's text. It also checks that FontHelper applies the
 * asset to a layout's TextViews. font reads the family name that Robolectric's ShadowTypeface
 * records for a Typeface, and the assertions expect that to be the asset's file name.
 */
package com.melsario.wwesuperstarsthemesongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsario.wwesuperstarsthemesongs.utils.CustomTypefaceSpan;
import com.melsario.wwesuperstarsthemesongs.utils.FontHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

/** The Gotham-Medium asset on the screens' text, the toolbar title and the drawer menu. */
@RunWith(RobolectricTestRunner.class)
public class FontTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private static String font(TextView view) {
        Typeface typeface = view.getTypeface();
        // A view without a typeface yields null here, so a missing font fails the equality check
        // instead of throwing.
        return typeface == null ? null : ((ShadowTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }

    @Test
    public void screensUseTheFontAsset() {
        AppCompatActivity home = HomeActivityTest.home();
        assertEquals("Gotham-Medium.otf", font((TextView) home.findViewById(R.id.txtHeaderTitle)));
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        TextView title = null;
        // The toolbar holds its title in a child TextView without an id, so the loop finds it by
        // its text. If nothing matches, title stays null and font(null) throws a
        // NullPointerException.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView && "Theme Songs".equals(((TextView) toolbar.getChildAt(i)).getText().toString())) {
                title = (TextView) toolbar.getChildAt(i);
            }
        }
        assertEquals("Gotham-Medium.otf", font(title));

        NavigationView nav = home.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            // Drawer titles carry the font as a CustomTypefaceSpan on the text, not as a view
            // typeface. Each title must have exactly one such span over its first character.
            assertTrue(item.getTitle().toString(), ((Spanned) item.getTitle()).getSpans(0, 1, CustomTypefaceSpan.class).length == 1);
        }

        // getView with null convertView and parent builds a detached row, which is enough to read
        // the typeface set on its title.
        assertEquals("Gotham-Medium.otf", font((TextView) HomeActivityTest.list(home, 0).getAdapter()
                .getView(0, null, null).findViewById(R.id.txtVideoTitle)));
        HomeActivityTest.tap(HomeActivityTest.list(home, 0), 0);
        Activity details = BackendRule.follow(home);
        ViewGroup content = details.findViewById(R.id.relative);
        // Child 0 is skipped. Every later child of the content layout must be a TextView using the
        // font, as the cast requires.
        for (int i = 1; i < content.getChildCount(); i++) {
            assertEquals("Gotham-Medium.otf", font((TextView) content.getChildAt(i)));
        }
    }

    @Test
    public void aHelperMadeFromTheAssetAppliesItToALayout() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout layout = new LinearLayout(context);
        TextView text = new TextView(context);
        layout.addView(text);
        // applyToLayout gets a layout that holds one TextView, and the test checks that the font
        // reached that child.
        new FontHelper(context.getAssets(), "Gotham-Medium.otf").applyToLayout(context, layout);
        assertEquals("Gotham-Medium.otf", font(text));
    }
}
