// Stand-in for the MZBannerView library (com.zhouwei.mzbanner), which is not served: makes one
// view holder per banner page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
