// Stand-in for the Huawei SDK's task listener, which is not here.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
