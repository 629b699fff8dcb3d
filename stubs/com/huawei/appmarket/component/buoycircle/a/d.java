// Stand-in for the buoy's hide callback, which is not here.
package com.huawei.appmarket.component.buoycircle.a;

public interface d {
    void a();
}
