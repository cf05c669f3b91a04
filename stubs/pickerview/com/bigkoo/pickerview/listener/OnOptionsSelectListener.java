// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which is not served: the
// answer of an options picker (the stand-in has one level, so options2 and options3 are 0).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
