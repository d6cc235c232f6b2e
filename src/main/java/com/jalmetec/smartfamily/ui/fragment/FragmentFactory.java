/*
 * Builds a new fragment on every call. Indexes 2 and 3 both give a StewardFragment, 5 gives its
 * own fragment, and any index not listed, 0 and negatives included, falls back to HomeFragment.
 */
package com.jalmetec.smartfamily.ui.fragment;

/** Tab fragments of MainActivity by index (2 has no tab button). */
public class FragmentFactory {
    public static BaseFragment create(int index) {
        switch (index) {
            case 1:
                return new NeighHouseFragment();
            case 2:
            case 3:
                return new StewardFragment();
            case 4:
                return new MeFragment();
            case 5:
                return new HomeOneFragment();
            default:
                return new HomeFragment();
        }
    }
}
