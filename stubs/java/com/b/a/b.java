/*
 * Stand-in for the rate-the-app dialog library, which no registry serves: a plain dialog with
 * three answers, written from the app's calls.
 */
package com.b.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

public class b {

    /** The answers of the dialog: a() rate, b() no, c() later. */
    public interface a {
        void a();

        void b();

        void c();
    }

    private static a callback;
    private static AlertDialog dialog;

    /** Shows the dialog in the given theme. */
    public static void a(final Context context, int themeResId) {
        dialog = new AlertDialog.Builder(context, themeResId)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        if (callback != null) callback.a();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) callback.b();
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) callback.c();
                    }
                })
                .show();
    }

    public static void a(a listener) {
        callback = listener;
    }

    /** Closes the dialog shown for this context. */
    public static void a(Context context) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
