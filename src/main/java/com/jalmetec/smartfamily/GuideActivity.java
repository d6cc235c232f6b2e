/*
 * Builds pages by position: positions inside PAGES become picture fragments that each carry one
 * image resource id, and the position after them becomes the entry page. Each picture page moves
 * the pager forward by one when tapped, so tapping through both pictures lands on the entry page.
 */
package com.jalmetec.smartfamily;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** First-run guide: two picture pages (swipe or tap for the next), then {@link EntryFragment} whose button leads to login. */
public class GuideActivity extends FragmentActivity {
    private static final int[] PAGES = {R.mipmap.im_guide1, R.mipmap.im_guide2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_guide);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions below PAGES.length are pictures. With two images, positions 0 and 1
                // show them, and position 2 builds a new EntryFragment.
                return position < PAGES.length ? GuidePageFragment.newInstance(PAGES[position]) : new EntryFragment();
            }

            @Override
            public int getCount() {
                // The extra one reserves the last position for the entry page, so adding an image
                // to PAGES needs no other change.
                return PAGES.length + 1;
            }
        });
    }

    public static class GuidePageFragment extends Fragment {
        static GuidePageFragment newInstance(int imageRes) {
            GuidePageFragment fragment = new GuidePageFragment();
            Bundle args = new Bundle();
            // The resource id travels in the arguments Bundle rather than a field, so it is still
            // there when the framework recreates the fragment.
            args.putInt("image", imageRes);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
            ImageView image = new ImageView(getActivity());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(getArguments().getInt("image"));
            image.setContentDescription("下一页");
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The container is the ViewPager that the adapter adds this page to, so the
                    // cast holds while the fragment lives in that pager.
                    ViewPager pager = (ViewPager) container;
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            });
            return image;
        }
    }
}
