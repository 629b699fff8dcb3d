// Stand-in for the Zeus SDK's real-name listener, which is not here.
package com.zeus.user.api;

public interface OnRealNameCertificationListener {
    void onCertificationSuccess(int age);

    void onCertificationFailed();
}
