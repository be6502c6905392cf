/*
 * Lists the videos of one category, named by the "catId" and "catName" intent extras, fetched with
 * a Volley POST and parsed into the shared FaqData.favorites list. onCreate shows a static loading
 * dialog and then checks connectivity before fetching. The offline branch, the response handler
 * and the error handler each close that dialog. On success a SearchAdapter over the list fills the
 * ListView and the search menu filters it. Tapping a row opens DescriptionActivity with the row
 * position and flag false, so that screen reads the same favorites list.
 */
package com.melsario.wwesuperstarsthemesongs.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.melsario.wwesuperstarsthemesongs.App.AppController;
import com.melsario.wwesuperstarsthemesongs.R;
import com.melsario.wwesuperstarsthemesongs.adapter.SearchAdapter;
import com.melsario.wwesuperstarsthemesongs.utils.AdsManager;
import com.melsario.wwesuperstarsthemesongs.utils.FaqData;
import com.melsario.wwesuperstarsthemesongs.utils.FontHelper;
import com.melsario.wwesuperstarsthemesongs.utils.NetworkUtil;
import com.melsario.wwesuperstarsthemesongs.utils.SongItem;
import com.google.android.gms.ads.AdView;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryWiseActivity extends AppCompatActivity {
    /**
     * Static, so the dialog is shared across instances: each showLoading overwrites the reference,
     * and hideLoading dismisses the most recent one.
     */
    private static Dialog loadingDialog;
    private static AVLoadingIndicatorView loadingIndicator;
    private Toolbar toolbar;
    private SearchAdapter videoAdapter;
    private ListView listView;
    private String catId, catName;
    private SearchView searchView;
    private AdView adView;
    private int clickCount = 0;

    /**
     * The dialog can't be cancelled by back or an outside touch, so only hideLoading closes it.
     * The transparent window background leaves just the custom layout visible.
     */
    public static void showLoading(Context context) {
        loadingDialog = new Dialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(R.layout.custom_dialog);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        loadingIndicator = (AVLoadingIndicatorView) loadingDialog.findViewById(R.id.imgLoading);
        loadingIndicator.show();
        loadingDialog.show();
    }

    /**
     * The null check covers a call before any showLoading. The indicator is assigned together with
     * the dialog, so it is set whenever the dialog is.
     */
    public static void hideLoading() {
             if (loadingDialog != null) {
                loadingIndicator.hide();
                loadingDialog.dismiss();
            }

    }

    /**
     * Reads the toolbar's private "mTitleTextView" field by reflection to apply the app font.
     * Returns null when the field is missing or inaccessible.
     */
    private TextView findTitleView() {
        // The toolbar keeps its title view in a private field
        TextView tv = null;
        try {
            Field titleField = toolbar.getClass().getDeclaredField("mTitleTextView");
            titleField.setAccessible(true);
            tv = (TextView) titleField.get(toolbar);
            FontHelper.DEFAULT.applyToTextView(CategoryWiseActivity.this, tv);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return tv;
    }
    /**
     * NetworkUtil reports no connection as the string "404". The dialog opened in onCreate must be
     * closed here because no request is sent.
     */
    private void loadVideosIfOnline() {
        if (NetworkUtil.getConnectivityStatus(this).equals("404")) {
            hideLoading();
            Toast.makeText(this, "No Internet Connection Available", Toast.LENGTH_LONG).show();
        } else {
            fetchVideos();
        }
    }

    /**
     * catId is concatenated straight into the cat_id query parameter, so a null id becomes the
     * text "null" in the URL.
     */
    private void fetchVideos() {
        // The response must be a JSON object holding a "YourVideosChannel" array, and every
        // element needs all six string keys. A missing key makes getString throw. That is caught
        // below, which closes the loading dialog and tells the user, with no adapter set.
        StringRequest jsonReq = new StringRequest(Request.Method.POST, "http://videos.example/api.php?cat_id=" + catId,
                new Response.Listener<String>() {

                    // Volley delivers this on the main thread, so the UI work below runs directly.
                    // The shared list is cleared before parsing, so a failure partway leaves only
                    // the entries parsed so far.
                    public void onResponse(String response) {
                        Log.e("response", "response" + response.toString());
                        try {
                            FaqData.favorites.clear();
                            JSONObject jsonObj = new JSONObject(response);
                            JSONArray jsonArray = jsonObj.getJSONArray("YourVideosChannel");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject videodata = jsonArray.getJSONObject(i);
                                String category_name = videodata.getString("category_name");
                                String video_title = videodata.getString("video_title");
                                String video_duration = videodata.getString("video_duration");
                                String video_thumbnail = videodata.getString("video_thumbnail");
                                String video_url = videodata.getString("video_url");
                                String video_description = videodata.getString("video_description");
                                SongItem songItem = new SongItem();
                                // Each key goes to the setter of its name.
                                // DescriptionActivity reads them back through the matching
                                // getters.
                                songItem.setCategory(category_name);
                                songItem.setTitle(video_title);
                                songItem.setDuration(video_duration);
                                songItem.setThumbnail(video_thumbnail);
                                songItem.setVideoUrl(video_url);
                                songItem.setDescription(video_description);
                                FaqData.favorites.add(songItem);
                                Log.e("Constant.mList.....", "" + FaqData.favorites.size());
                            }
                            // Runs once after the loop, so an empty category closes the dialog too.
                            hideLoading();
                            // The adapter is built over FaqData.favorites itself, the list
                            // DescriptionActivity indexes by the position passed below.
                            videoAdapter = new SearchAdapter(CategoryWiseActivity.this, FaqData.favorites);
                            listView = (ListView) findViewById(R.id.listView);
                            listView.setAdapter(videoAdapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                // flag false tells DescriptionActivity to read FaqData.favorites
                                // instead of FaqData.allThemes.
                                public void onItemClick(AdapterView<?> l, View v, int position, long id) {

                                    Intent intent = new Intent(CategoryWiseActivity.this, DescriptionActivity.class);
                                    intent.putExtra("position", position);
                                    intent.putExtra("flag", false);
                                    startActivity(intent);
                                    // The interstitial shows only after HomeActivity's
                                    // StartupTimer has finished, 15 seconds after HomeActivity
                                    // created it.
                                    if (HomeActivity.timerFinished) {
                                        AdsManager.showInterstitial();
                                    }
                                    Log.w("Counter", String.valueOf(clickCount));
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                            hideLoading();
                            Toast.makeText(CategoryWiseActivity.this, "Could Not Load The Videos", Toast.LENGTH_LONG).show();
                        }
                    }
                },

                new Response.ErrorListener() {
                    // Any Volley failure, including timeouts after the retry, gives the same toast
                    // as a parse failure, after closing the dialog.
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("Error: ", "Error: "
                                + error.getMessage());
                        hideLoading();
                        Toast.makeText(CategoryWiseActivity.this, "Could Not Load The Videos", Toast.LENGTH_LONG).show();
                        if (error instanceof TimeoutError) {
                        } else if (error instanceof NoConnectionError) {
                        } else if (error instanceof AuthFailureError) {
                        } else if (error instanceof ServerError) {
                        } else if (error instanceof NetworkError) {

                        } else if (error instanceof ParseError) {

                        }
                    }
                }
        ) {
        };
        // Sets a 20000 ms timeout with one retry. With the default backoff multiplier of 1, the
        // retry's timeout grows to 20000 + 20000 × 1 = 40000 ms.
        jsonReq.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
// Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "string_req");
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_wise);
        FontHelper.DEFAULT.applyToLayout(CategoryWiseActivity.this, (ViewGroup) findViewById(android.R.id.content));
        adView = (AdView) findViewById(R.id.adView);
        AdsManager.loadBannerAd(adView);
        Intent intent = getIntent();
        // Both extras must be present, because they are logged, used as the title and put into the
        // request URL.
        catId = intent.getStringExtra("catId");
        catName = intent.getStringExtra("catName");
        Log.w("catId......", catId);
        Log.w("catName......", catName);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setTitle(catName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The dialog is shown before the network check because every outcome of loadVideosIfOnline
        // ends in hideLoading.
        showLoading(CategoryWiseActivity.this);
        loadVideosIfOnline();
        findTitleView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_serch, menu);
        final MenuItem searchItem = menu.findItem(R.id.app_bar_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("Search Here");
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // On focus loss the search collapses and clears. setQuery("", false) passes an empty
        // string to onQueryTextChange, which resets the filter, without submitting.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    searchItem.collapseActionView();
                    searchView.setQuery("", false);
                    searchView.setIconified(true);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // No adapter is set while loading, offline or after a failed request.
                if (videoAdapter != null) {
                    videoAdapter.filter(newText);
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
