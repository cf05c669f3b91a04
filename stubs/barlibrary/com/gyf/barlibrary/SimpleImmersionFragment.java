// Stand-in for the ImmersionBar library's SimpleImmersionFragment (com.gyf.barlibrary), which is
// not served: a Fragment that asks its subclass to set the status bar when its view is made and
// whenever it is shown again.
package com.gyf.barlibrary;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class SimpleImmersionFragment extends Fragment {

    /** Sets this fragment's status bar, e.g. with ImmersionBar.with(this)...init(). */
    public abstract void initImmersionBar();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImmersionBar();
        }
    }
}
