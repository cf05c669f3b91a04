// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which is not
// served: makes a MagicIndicator follow a ViewPager's selected page (from the current one on).
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {
    public static void bind(final MagicIndicator indicator, ViewPager pager) {
        // Only selection is passed on; the library's bind also forwards scroll offsets and scroll
        // state, so there the indicator slides between tabs.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        indicator.onPageSelected(pager.getCurrentItem());
    }
}
