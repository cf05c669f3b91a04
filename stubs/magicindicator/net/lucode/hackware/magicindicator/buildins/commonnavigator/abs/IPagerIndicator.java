// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which is not
// served: the mark (a View laid over the titles) that follows the selected tab's title view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    void onTitleSelected(View title);
}
