/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.dranerio.cn;

public final class Manifest {
    public static final class permission {
        public static final String cn = "getui.permission.GetuiService.com.dranerio.cn";
    }
}
