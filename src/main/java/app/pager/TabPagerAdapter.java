/*
 * ViewPager2 adapter for the main screen that builds a fresh fragment for each of its three fixed
 * positions.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragments.ImagesFragment;
import app.fragments.SettingsFragment;
import app.fragments.VideosFragment;

/**
 * The main screen's pages: Images, Videos, Settings.
 */
public class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 or 1 gives SettingsFragment. With a count of 3, positions 0, 1
        // and 2 map to images, videos and settings.
        return position == 0 ? new ImagesFragment() : position == 1 ? new VideosFragment() : new SettingsFragment();
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
