// Stand-in for the RxBus inside PictureSelector 2.x (com.luck.picture.lib), which is not
// served: marks a one-parameter method of a registered object as an event receiver.
package com.luck.picture.lib.rxbus2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    ThreadMode threadMode();
}
