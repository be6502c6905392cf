package com.melsario.wwesuperstarsthemesongs.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.e;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.a.l;
import com.a.a.a_2;
import com.a.a.j;
import com.a.a.m;
import com.a.a.p;
import com.a.a.s;
import com.a.a.t;
import com.a.a.u;
import com.a.a.v;
import com.melsario.wwesuperstarsthemesongs.App.AppController;
import com.melsario.wwesuperstarsthemesongs.R;
import com.melsario.wwesuperstarsthemesongs.utils.FaqData;
import com.melsario.wwesuperstarsthemesongs.utils.FontHelper;
import com.melsario.wwesuperstarsthemesongs.utils.NetworkUtil;
import com.melsario.wwesuperstarsthemesongs.utils.SongItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends e {

    private TextView versionText;

    private boolean isNetworkSeen = false;

    private boolean isApiSeen = false;

private void checkConnection() {
    // "404" means no network is available
    String status = NetworkUtil.getConnectivityStatus(this);
    if (status.equals("404")) {
        Toast.makeText(this, "No Internet Connection Available", Toast.LENGTH_LONG).show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 3000);
    }else {
        fetchLatestVideos();
    }

}


    private void fetchLatestVideos() {
        String tag_string_req = "string_req";

        l strReq = new l(1,
                "http://media.example/api.php?latest=50", new p.b<String>() {

            @Override
            public void a(String response) {
                Log.e("response", "response" + response.toString());
                try {
                    JSONObject c = new JSONObject(response);
                    JSONArray songs = c.getJSONArray("YourVideosChannel");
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
                        songItem.setFileName(category_name);
                        songItem.setArtist(video_title);
                        songItem.setSongTitle(video_duration);
                        songItem.setMovieTitle(video_thumbnail);
                        songItem.setThumbnail(video_url);
                        songItem.setVideoUrl(video_description);
                        FaqData.allThemes.add(songItem);
                        Log.e("Constant.mList.....", "" + FaqData.allThemes.size());
                    }
                    fetchCategories();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new p.a() {

            @Override
            public void a(u error) {
                v.b("Error: ", "Error: " + error.getMessage());
                if (error instanceof t) {
                } else if (error instanceof com.a.a.l) {
                } else if (error instanceof a_2) {
                } else if (error instanceof s) {
                } else if (error instanceof j) {
                } else if (error instanceof m) {
                }

            }
        }) {
        };
        strReq.a(new com.a.a.e(20000, 1, 1.0F));
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

    private void fetchCategories() {
        String tag_string_req = "string_req";

        l strReq = new l(1,
                "http://media.example/api.php", new p.b<String>() {

            @Override
            public void a(String response) {
                Log.e("response", "response" + response.toString());
                try {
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
                        songItem.setDescription(category_image);
                        songItem.setCatId(cid);
                        FaqData.categories.add(songItem);
                        Log.e("Constant.mList.....", "" + FaqData.categories.size());
                    }

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(SplashActivity.this, AppListActivity.class);
                            finish();
                            startActivity(intent);
                        }
                    }, 2000);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new p.a() {

            @Override
            public void a(u error) {
                v.b("Error: ", "Error: " + error.getMessage());
                if (error instanceof t) {
                } else if (error instanceof com.a.a.l) {
                } else if (error instanceof a_2) {
                } else if (error instanceof s) {
                } else if (error instanceof j) {
                } else if (error instanceof m) {
                }

            }
        }) {
        };
        strReq.a(new com.a.a.e(20000, 1, 1.0F));
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
      FontHelper.DEFAULT.applyToLayout(this,(ViewGroup) findViewById(android.R.id.content));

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
