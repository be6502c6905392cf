/*
 * Shows the shared theme list in a ListView. On a row tap it opens DescriptionActivity for that
 * row and may also show an interstitial ad. The adapter is given FaqData.allThemes directly, so
 * the list must be filled before this view is created. The ad step reads
 * HomeActivity.timerFinished, which AdsManager clears when an ad closes.
 */
package com.melsario.wwesuperstarsthemesongs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melsario.wwesuperstarsthemesongs.Activity.DescriptionActivity;
import com.melsario.wwesuperstarsthemesongs.Activity.HomeActivity;
import com.melsario.wwesuperstarsthemesongs.R;
import com.melsario.wwesuperstarsthemesongs.adapter.AllThemeAdapter;
import com.melsario.wwesuperstarsthemesongs.utils.AdsManager;
import com.melsario.wwesuperstarsthemesongs.utils.FaqData;

public class AllThemesFragment extends Fragment {
    private View rootView;
    private ListView listView;
    private int clickCount = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        rootView   = inflater.inflate(R.layout.fragment_all_theme,container,false);
        // Logs the shared list's size each time the view is built. An empty list gives an empty
        // ListView, not an error.
        Log.e("Constant.mList...Lidst",""+ FaqData.allThemes.size());
        AllThemeAdapter adapter       = new AllThemeAdapter(getContext(), FaqData.allThemes);
        listView                      = (ListView)rootView.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView< ?> parent, View view, int position, long id){
                Intent intent= new Intent(getActivity(), DescriptionActivity.class);
                // The tapped row's index is sent as the "position" extra, and the "flag" extra is
                // always true from this screen.
                intent.putExtra("position",position);
                intent.putExtra("flag",true);
                // The description screen starts before the ad check, so it opens whether or not an
                // ad is shown.
                getActivity().startActivity(intent);
                // The interstitial shows only while HomeActivity.timerFinished is true. Closing an
                // ad clears that flag and restarts the ad timer.
                if (HomeActivity.timerFinished) {
                    // AdsManager.loadInterstitial must have run earlier, because showInterstitial
                    // uses the shared ad object without checking it.
                    AdsManager.showInterstitial();
                }
                Log.w("Counter", String.valueOf(AllThemesFragment.this.clickCount));
            }
        });
        return rootView;
    }
}
