/*
 * Lists the shared categories in a ListView. On a tap it opens CategoryWiseActivity for the chosen
 * category, then shows an interstitial only when HomeActivity.timerFinished is set. The adapter
 * and the click handler both read FaqData.categories, so they rely on the same list and the same
 * order.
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

import com.melsario.wwesuperstarsthemesongs.Activity.CategoryWiseActivity;
import com.melsario.wwesuperstarsthemesongs.Activity.HomeActivity;
import com.melsario.wwesuperstarsthemesongs.R;
import com.melsario.wwesuperstarsthemesongs.adapter.CategoryAdapter;
import com.melsario.wwesuperstarsthemesongs.utils.AdsManager;
import com.melsario.wwesuperstarsthemesongs.utils.FaqData;

public class CategoryFragment extends Fragment {
    private View rootView;
    private ListView listView;
    private int clickCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        Log.e("Constant.mList...Lidst", "" + FaqData.categories.size());
        CategoryAdapter adapter = new CategoryAdapter(getContext(), FaqData.categories);

        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CategoryWiseActivity.class);
                // The id and name are read from FaqData.categories at the tapped row index. If the
                // list has shrunk since the adapter was built, the lookup throws
                // IndexOutOfBoundsException.
                intent.putExtra("catId", FaqData.categories.get(position).getCatId());
                intent.putExtra("catName", FaqData.categories.get(position).getCatName());
                // Only the id and name strings travel in the intent; the receiving screen gets no
                // SongItem.
                getActivity().startActivity(intent);
                // This is the same gate as the themes list: the ad shows only while timerFinished is
                // true, and closing it clears the flag again.
                if (HomeActivity.timerFinished) {
                    // This needs AdsManager.loadInterstitial to have created the ad object first.
                    AdsManager.showInterstitial();
                }
                Log.w("Counter", String.valueOf(CategoryFragment.this.clickCount));
            }

        });

        return rootView;
    }
}
