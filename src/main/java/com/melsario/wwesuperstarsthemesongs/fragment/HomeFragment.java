/*
 * Builds the home screen. It applies the default font to the inflated layout, loads a banner ad,
 * and places the theme list and the category list in two swipeable tabs. HomePagerAdapter keeps
 * page fragments and their titles in two parallel lists. setupViewPager fills that adapter and
 * gives it to the pager. The TabLayout then builds its tab labels from the adapter's page titles.
 */
package com.melsario.wwesuperstarsthemesongs.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsario.wwesuperstarsthemesongs.R;
import com.melsario.wwesuperstarsthemesongs.utils.AdsManager;
import com.melsario.wwesuperstarsthemesongs.utils.FontHelper;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    private View rootView;
    private ViewPager viewPager;
    private AdView   adView;

    /**
     * Pager adapter whose page list and title list grow together in addFragment. Both lists are
     * private and change only there, so index i in one always matches index i in the other.
     */
    class HomePagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String>   titles    = new ArrayList<>();

        public HomePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a page only when its fragment manager does not already
            // hold one for that position. This returns the instance stored during setup.
            return fragments.get(position);
        }
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
        @Override
        public int getCount() {
            // The count comes from the page list; getPageTitle depends on the title list being the
            // same length.
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    private void setupViewPager(ViewPager pager) {
        // The child fragment manager is used because the pages live inside this fragment's view
        // rather than directly in the activity.
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager());
        // Page 0 is the full theme list and page 1 the categories. The titles given here become
        // the tab labels.
        adapter.addFragment(new AllThemesFragment(), "All Themes");
        adapter.addFragment(new CategoryFragment(),  "Category");
        pager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home,container, false);
        // Only views already in the inflated layout are restyled. Tabs and pages that the
        // TabLayout and pager add later keep their own fonts.
        FontHelper.DEFAULT.applyToLayout(getActivity(),(ViewGroup)rootView);
        //region-Banner Ad
        adView = (AdView)rootView.findViewById(R.id.adView);
        // AdsManager's listener controls the banner's visibility: it is shown when the ad loads
        // and removed when loading fails.
        AdsManager.loadBannerAd(adView);
        //endregion

        viewPager     = (ViewPager)rootView.findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        TabLayout tabLayout   = (TabLayout)rootView.findViewById(R.id.tabLayout);
        // Tabs are created from the pager's adapter, one per page, labelled with getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
