/*
 * Applies a font from the app's assets to menu items, single text views, or every text view in a
 * layout tree. An instance holds an asset path and a Typeface. The Typeface is either loaded in
 * the public constructor or loaded on first use by the menu and text view methods. applyToLayout
 * instead builds a new, eagerly loaded helper on each call and walks the layout with it.
 */
package com.melsario.wwesuperstarsthemesongs.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontHelper {
    /**
     * Shared instance built without assets, so its typeface stays null until applyToMenuItem or
     * applyToTextView loads it.
     */
    public static final FontHelper DEFAULT = new FontHelper("Gotham-Medium.otf");
    private String fontPath;
    /**
     * Declared volatile so the double-checked loads below publish a fully built Typeface to other
     * threads.
     */
    private volatile Typeface typeface;

    public FontHelper(AssetManager manager,String fontPath){
        this.fontPath = fontPath;
        typeface = Typeface.createFromAsset(manager,fontPath);
    }
    private FontHelper(String fontPath){
        this.fontPath = fontPath;
    }
    public void applyToMenuItem(Context context, MenuItem item) {
        if(typeface == null){
            // The second null check inside the lock stops two threads that both saw null from each
            // loading the font.
            synchronized (this) {
                if (typeface == null) {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                }
            }
        }
        SpannableString string = new SpannableString(item.getTitle());
        // The span covers the whole title, from 0 to its length. INCLUSIVE_INCLUSIVE also
        // stretches it over text inserted at either end.
        string.setSpan(new CustomTypefaceSpan("",typeface),0,string.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(string);
    }
    public void applyToLayout(Context context,ViewGroup layout){
        // Loads the font from assets on every call rather than using this instance's cached
        // typeface.
        new FontHelper(context.getAssets(),fontPath).applyToChildren(layout);
    }
    public void applyToTextView(Context context,TextView view){
        if(typeface == null){
            synchronized (this) {
                if (typeface == null) {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                }
            }
        }
        view.setTypeface(typeface);
    }
    /**
     * Uses this instance's typeface as it stands, so it should already be loaded; applyToLayout
     * ensures this by using an eagerly loaded helper.
     */
    public void applyToChildren(ViewGroup layout) {
        View view;
        TextView textView;
        for(int i = 0; i < layout.getChildCount(); i++){
            view = layout.getChildAt(i);
            // Nested groups are walked recursively, so recursion depth follows layout depth.
            // TextView subclasses such as buttons are matched too.
            if(view instanceof ViewGroup){
                applyToChildren((ViewGroup)view);
            }else if (view instanceof TextView){
                textView = (TextView)view;
                textView.setTypeface(typeface);
            }
        }
    }
}
