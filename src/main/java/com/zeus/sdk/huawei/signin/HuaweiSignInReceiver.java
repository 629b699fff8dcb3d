/*
 * setSignInCallback must run before a broadcast arrives; while the callback is null, onReceive
 * only logs the event. The event extra picks the branch. A failure forwards its code and message
 * at once. A success first asks the players client for the current player of the received account,
 * then reports success with that player's id, or a failure if the lookup fails.
 */
package com.zeus.sdk.huawei.signin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.zeus.core.utils.LogUtils;

/**
 * Turns the local broadcast of HuaweiSignInActivity into a HuaweiSingInCallback call. On success
 * the signed-in account's player is fetched first, for its id.
 */
public class HuaweiSignInReceiver extends BroadcastReceiver {

	private static final String TAG = HuaweiSignInReceiver.class.getName();

	private Activity mActivity;
	private HuaweiSingInCallback mCallback;

	public void setSignInCallback(Activity activity, HuaweiSingInCallback callback) {
		mActivity = activity;
		mCallback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String event = intent.getStringExtra(HuaweiSignInManager.HUAWEI_SIGNIN_EVENT);
		LogUtils.d(TAG, "[onReceive] " + event);
		// With no callback there is nobody to report to, so the intent is dropped after logging.
		if (mCallback == null) {
			return;
		}

		// The comparison is made on the constant, so a missing event extra (null) matches neither
		// branch and is ignored.
		if (HuaweiSignInManager.HUAWEI_SIGNIN_FAILED.equals(event)) {
			// A missing code extra reads as 0.
			mCallback.onSignInFailed(intent.getIntExtra(HuaweiSignInManager.HUAWEI_SIGNIN_CODE, 0),
					intent.getStringExtra(HuaweiSignInManager.HUAWEI_SIGNIN_MSG));
		} else if (HuaweiSignInManager.HUAWEI_SIGNIN_SUCCESS.equals(event)) {
			final AuthHuaweiId authHuaweiId = (AuthHuaweiId) intent.getSerializableExtra(HuaweiSignInManager.HUAWEI_SIGNIN_INFO);
			// Copied into a final local for the async listeners, so a later setSignInCallback does
			// not redirect a lookup already in flight.
			final HuaweiSingInCallback callback = mCallback;
			// The players client is built from the stored mActivity, not from the receiving
			// context.
			Games.getPlayersClient(mActivity, authHuaweiId).getCurrentPlayer().addOnSuccessListener(new OnSuccessListener<Player>() {
				@Override
				public void onSuccess(Player player) {
					HuaweiSignInInfo info = new HuaweiSignInInfo();
					info.authHuaweiId = authHuaweiId;
					info.playerId = player.getPlayerId();
					callback.onSignInSuccess(info);
				}
			}).addOnFailureListener(new OnFailureListener() {
				@Override
				public void onFailure(Exception e) {
					// As in HuaweiSignInActivity, failures other than ApiException become code -1.
					int code = e instanceof ApiException ? ((ApiException) e).getStatusCode() : -1;
					callback.onSignInFailed(code, e.getMessage());
				}
			});
		}
	}
}
