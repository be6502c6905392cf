/*
 * Shows one video's thumbnail, title, duration, category and description, chosen by the "position"
 * extra from one of two shared lists. With "flag" false the entry comes from FaqData.favorites,
 * filled by CategoryWiseActivity; otherwise it comes from FaqData.allThemes. Tapping the content
 * layout opens VideoPlayerActivity with that entry's video URL, and shows an interstitial once
 * HomeActivity's timer has finished.
 */
package com.melsario.wwesuperstarsthemesongs.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsario.wwesuperstarsthemesongs.R;
import com.melsario.wwesuperstarsthemesongs.utils.AdsManager;
import com.melsario.wwesuperstarsthemesongs.utils.FaqData;
import com.melsario.wwesuperstarsthemesongs.utils.FontHelper;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

public class DescriptionActivity extends AppCompatActivity  {
    private Toolbar toolbar;
    private ImageView thumbnail;
    private TextView categoryText, titleText, durationText, descriptionText;
    private RelativeLayout contentLayout;
    private AdView adView;
    private int position;
    /**
     * Holds the "flag" extra, which defaults to true. An intent without it reads
     * FaqData.allThemes, and a missing position reads index 0.
     */
    private boolean useCachedList;

    /**
     * Gets the toolbar's private title view by reflection so the app font can be applied to it.
     * Returns null if the field can't be read.
     */
    private TextView findTitleView() {
        // The toolbar keeps its title view in a private field
        TextView tv = null;
        try {
            Field titleField = toolbar.getClass().getDeclaredField("mTitleTextView");
            titleField.setAccessible(true);
            tv = (TextView) titleField.get(toolbar);
            FontHelper.DEFAULT.applyToTextView(DescriptionActivity.this, tv);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return tv;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);
        FontHelper.DEFAULT.applyToLayout(DescriptionActivity.this, (ViewGroup) findViewById(android.R.id.content));
        thumbnail = (ImageView) findViewById(R.id.imgVideoImage);
        titleText =(TextView)findViewById(R.id.txtVideoTitle);
        durationText = (TextView)findViewById(R.id.txtVideoDuration);
        categoryText =(TextView)findViewById(R.id.txtVideoCategory);
        descriptionText =(TextView)findViewById(R.id.txtVideoDescription);
        contentLayout =(RelativeLayout) findViewById(R.id.relative);
        adView = (AdView)findViewById(R.id.adView);
        AdsManager.loadBannerAd(adView);
        Intent intent = getIntent();
        useCachedList = intent.getBooleanExtra("flag", true);
        position = intent.getIntExtra("position", 0);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // position must be a valid index into the chosen static list, or get throws
        // IndexOutOfBoundsException. The list has to still hold the data the previous screen
        // loaded.
        if (useCachedList != true) {
            // The thumbnail value is a file name appended to a fixed thumbnail path and loaded
            // into the image view by Glide.
            Glide.with(DescriptionActivity.this).load("http://videos.example/upload/thumbs/" + FaqData.favorites.get(position).getThumbnail()).into(thumbnail);
            setTitle(FaqData.favorites.get(position).getTitle());
            titleText.setText("Name : "+ FaqData.favorites.get(position).getTitle());
            durationText.setText("Duration : "+ FaqData.favorites.get(position).getDuration());
            categoryText.setText("Category : "+ FaqData.favorites.get(position).getCategory());
            // fromHtml parses the description's markup, so tags and entities don't show as raw
            // text once it is joined into the label string.
            descriptionText.setText("Description : "+Html.fromHtml(FaqData.favorites.get(position).getDescription()));
        } else {
            Glide.with(DescriptionActivity.this).load("http://videos.example/upload/thumbs/" + FaqData.allThemes.get(position).getThumbnail()).into(thumbnail);
            setTitle(FaqData.allThemes.get(position).getTitle());
            titleText.setText("Name : "+ FaqData.allThemes.get(position).getTitle());
            durationText.setText("Duration : "+ FaqData.allThemes.get(position).getDuration());
            categoryText.setText("Category : "+ FaqData.allThemes.get(position).getCategory());
            descriptionText.setText("Description : "+Html.fromHtml(FaqData.allThemes.get(position).getDescription()));
        }

        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same list choice as onCreate, so the played URL belongs to the entry on
                // screen.
                if (useCachedList) {
                    Intent intent = new Intent(DescriptionActivity.this, VideoPlayerActivity.class);
                    intent.putExtra("videoUrl", FaqData.allThemes.get(position).getVideoUrl());
                    startActivity(intent);
                    if (HomeActivity.timerFinished) {
                        AdsManager.showInterstitial();
                    }
                }else {
                    Intent intent = new Intent(DescriptionActivity.this, VideoPlayerActivity.class);
                    intent.putExtra("videoUrl", FaqData.favorites.get(position).getVideoUrl());
                    startActivity(intent);
                    if (HomeActivity.timerFinished) {
                        AdsManager.showInterstitial();
                    }
                }

            }
        });
        findTitleView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item, not only up, is treated as a back press.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

}
