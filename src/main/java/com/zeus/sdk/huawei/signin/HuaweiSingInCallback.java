/*
 * Receives one of two outcomes from HuaweiSignInReceiver: the filled info, or a code and message.
 */
package com.zeus.sdk.huawei.signin;

public interface HuaweiSingInCallback {
	void onSignInSuccess(HuaweiSignInInfo huaweiSignInInfo);

	void onSignInFailed(int code, String msg);
}
