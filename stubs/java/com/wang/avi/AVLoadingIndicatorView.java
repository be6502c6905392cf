/*
 * Stand-in for the loading indicator library, which no registry serves: the framework's
 * turning progress spinner.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** Hides the indicator. */
    public void hide() {
        setVisibility(View.GONE);
    }

    /** Shows the indicator turning. */
    public void show() {
        setVisibility(View.VISIBLE);
    }
}
