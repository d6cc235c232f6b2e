/* Stand-in for youth Banner 1.x: the slide-click listener. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
