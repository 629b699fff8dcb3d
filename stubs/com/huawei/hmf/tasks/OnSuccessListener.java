// Stand-in for the Huawei SDK's task listener, which is not here.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
