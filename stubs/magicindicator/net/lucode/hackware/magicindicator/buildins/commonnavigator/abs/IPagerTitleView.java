// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which is not
// served: a tab title view (a View) that the navigator tells when its page is (de)selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index);

    void onDeselected(int index);
}
