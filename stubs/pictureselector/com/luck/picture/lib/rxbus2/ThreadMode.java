// Stand-in for the RxBus inside PictureSelector 2.x (com.luck.picture.lib), which is not
// served: where a @Subscribe method runs (MAIN: on the main thread).
package com.luck.picture.lib.rxbus2;

public enum ThreadMode {
    MAIN
}
