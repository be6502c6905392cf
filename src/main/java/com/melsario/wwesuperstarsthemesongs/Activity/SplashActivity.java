/*
 * Runs the startup sequence: it checks connectivity, then loads the latest videos and then the
 * category list into the static lists in FaqData. It opens AppListActivity only after both answers
 * parse. The two requests are chained: fetchCategories is issued only from the success listener of
 * fetchLatestVideos, so a failed first request never starts the second. Being offline, a Volley
 * error or an unparsable answer each shows a long toast and closes the splash three seconds later.
 * onCreate also writes the installed version name into a text view.
 */
package com.melsario.wwesuperstarsthemesongs.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ViewGroup;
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
import com.melsario.wwesuperstarsthemesongs.utils.FaqData;
import com.melsario.wwesuperstarsthemesongs.utils.FontHelper;
import com.melsario.wwesuperstarsthemesongs.utils.NetworkUtil;
import com.melsario.wwesuperstarsthemesongs.utils.SongItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * Holds the version label, looked up in onCreate after the content view is set.
     */
    private TextView versionText;

    private boolean isNetworkSeen = false;

    private boolean isApiSeen = false;

private void checkConnection() {
    // "404" means no network is available
    String status = NetworkUtil.getConnectivityStatus(this);
    if (status.equals("404")) {
        Toast.makeText(this, "No Internet Connection Available", Toast.LENGTH_LONG).show();
        // Finishing waits 3000 ms so the long toast appears while the splash is still up; the
        // Handler binds to the calling thread's looper, the main thread here since onCreate calls
        // this method.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 3000);
    }else {
        // Any status other than "404" is treated as connected and starts the request chain.
        fetchLatestVideos();
    }

}

    /** A failed or unreadable answer: tells the user and closes the splash, as offline does. */
    private void showErrorAndFinish() {
        Toast.makeText(this, "Could Not Load The Themes", Toast.LENGTH_LONG).show();
        // Both callers are Volley listeners, which Volley delivers on the main thread, so this
        // Handler and its finish() run there too.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 3000);
    }

    /**
     * Posts the request for the latest videos. On success it rebuilds FaqData.allThemes with one
     * SongItem per entry of the "YourVideosChannel" array and then starts fetchCategories; on any
     * error or parse failure it calls showErrorAndFinish.
     */
    private void fetchLatestVideos() {
        String tag_string_req = "string_req";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                "http://media.example/api.php?latest=50", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("response", "response" + response.toString());
                try {
                    // A body that is not a JSON object, or that lacks the array or any of the six
                    // keys read below, makes these calls throw, and control lands in the catch
                    // block.
                    JSONObject c = new JSONObject(response);
                    JSONArray songs = c.getJSONArray("YourVideosChannel");
                    // The list is cleared only after the array was found, so a body without the
                    // array leaves the old items in place. A bad entry midway leaves a partial
                    // list: if the third entry lacks "video_url", two items remain when the splash
                    // closes.
                    FaqData.allThemes.clear();
                    for (int i = 0; i < songs.length(); i++) {
                        JSONObject object = songs.getJSONObject(i);
                        String category_name =  object.getString("category_name");
                        String video_title = object.getString("video_title");
                        String video_duration = object.getString("video_duration");
                        String video_thumbnail = object.getString("video_thumbnail");
                        String video_url = object.getString("video_url");
                        String video_description = object.getString("video_description");
                        SongItem songItem = new SongItem();
                        songItem.setCategory(category_name);
                        songItem.setTitle(video_title);
                        songItem.setDuration(video_duration);
                        songItem.setThumbnail(video_thumbnail);
                        songItem.setVideoUrl(video_url);
                        songItem.setDescription(video_description);
                        FaqData.allThemes.add(songItem);
                        Log.e("Constant.mList.....", "" + FaqData.allThemes.size());
                    }
                    // Reached only after every entry parsed, so the category request always
                    // follows a complete video list.
                    fetchCategories();
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorAndFinish();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", "Error: " + error.getMessage());
                showErrorAndFinish();
                if (error instanceof TimeoutError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }

            }
        }) {
        };
        // Uses a 20000 ms first timeout, one retry, and Volley's default backoff multiplier of 1,
        // which adds the current timeout to itself. The retry therefore waits 40000 ms, so a
        // silent server takes about 60 s in total before the error listener runs.
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Both fetches go into the app-wide queue under the same tag, "string_req".
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

    /**
     * Second step of the chain: rebuilds FaqData.categories from the name, image and cid of each
     * entry, then after a 2000 ms pause replaces the splash with AppListActivity.
     */
    private void fetchCategories() {
        String tag_string_req = "string_req";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                "http://media.example/api.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("response", "response" + response.toString());
                try {
                    // Unlike the video list, this one is cleared before parsing, so a body without
                    // the array leaves no categories at all.
                    FaqData.categories.clear();
                    JSONObject c = new JSONObject(response);
                    JSONArray songs = c.getJSONArray("YourVideosChannel");
                    for (int i = 0; i < songs.length(); i++) {
                        JSONObject object = songs.getJSONObject(i);
                        String category_name =  object.getString("category_name");
                        String category_image = object.getString("category_image");
                        String cid = object.getString("cid");
                        SongItem songItem = new SongItem();
                        songItem.setCatName(category_name);
                        songItem.setCatImage(category_image);
                        songItem.setCatId(cid);
                        FaqData.categories.add(songItem);
                        Log.e("Constant.mList.....", "" + FaqData.categories.size());
                    }

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(SplashActivity.this, AppListActivity.class);
                            // Calling finish() before startActivity still launches the list, and
                            // it keeps the splash out of the back stack behind it.
                            finish();
                            startActivity(intent);
                        }
                    }, 2000);

                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorAndFinish();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", "Error: " + error.getMessage());
                showErrorAndFinish();
                if (error instanceof TimeoutError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }

            }
        }) {
        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
      // Applies the default font to every view under the content root, which needs setContentView
      // to have run first.
      FontHelper.DEFAULT.applyToLayout(this,(ViewGroup) findViewById(android.R.id.content));

      // The requests run asynchronously, so the version text below is set while they are still
      // pending.
      checkConnection();

      versionText = (TextView) findViewById(R.id.txtVersion);
      PackageManager manager = getPackageManager();
      PackageInfo info = null;
      try {
          info = manager.getPackageInfo(getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
      }
      versionText.setText("Version " + info.versionName);

  }



}
