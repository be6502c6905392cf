package com.melsario.wwesuperstarsthemesongs.App;

import android.app.Application;
import android.content.Context;
import android.support.e.a;
import android.text.TextUtils;

import com.a.a.a.m;
import com.a.a.n;
import com.a.a.o;

public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    private o requestQueue;

    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public o getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = m.a(getApplicationContext());
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(n<T> req, String tag) {
        req.a(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().a(req);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a.a(this);
    }

}
