/*
 * Starts the Huawei ID sign-in task as soon as the activity is created. It forwards the outcome to
 * HuaweiSignInManager, passing the activity and either the account or a status code with its
 * message.
 */
package com.zeus.sdk.huawei.signin;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * Signs in with the Huawei account, reports the result through HuaweiSignInManager and finishes.
 */
public class HuaweiSignInActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Captured for the anonymous listeners, where this would refer to the listener.
		final Activity activity = this;
		HuaweiIdAuthManager.signIn(this).addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
			@Override
			public void onSuccess(AuthHuaweiId authHuaweiId) {
				HuaweiSignInManager.signInSuccess(activity, authHuaweiId);
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				// Only ApiException carries a status code; any other exception is reported as -1
				// with its message.
				int code = e instanceof ApiException ? ((ApiException) e).getStatusCode() : -1;
				HuaweiSignInManager.signInFailed(activity, code, e.getMessage());
			}
		});
		// finish is called as soon as the listeners are attached, without waiting for the task;
		// the listeners still report through the captured activity.
		finish();
	}
}
