// Stand-in for the Huawei SDK's signed-in account, which is not here: its open id names it.
package com.huawei.hms.support.hwid.result;

import java.io.Serializable;

public class AuthHuaweiId implements Serializable {
    private final String mOpenId;

    public AuthHuaweiId(String openId) {
        mOpenId = openId;
    }

    public String getOpenId() {
        return mOpenId;
    }
}
