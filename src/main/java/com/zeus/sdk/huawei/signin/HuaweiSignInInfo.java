/*
 * A plain mutable holder; HuaweiSignInReceiver fills both fields before handing it to the
 * callback.
 */
package com.zeus.sdk.huawei.signin;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * The signed-in Huawei account and the game player that belongs to it.
 */
public class HuaweiSignInInfo {
	public AuthHuaweiId authHuaweiId;
	public String playerId;
}
