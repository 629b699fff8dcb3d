/*
 * Runs sign-in through HuaweiSignInActivity and local broadcasts, then reports game begin and end
 * events for the signed-in player and polls that player's play time. init registers the receiver
 * for HUAWEI_SIGNIN_ACTION and starts the poll timer, and login installs a wrapped callback on
 * that receiver before launching the sign-in activity. signInSuccess and signInFailed broadcast
 * the outcome for the receiver to deliver. On success the wrapper keeps the result, builds
 * sPlayersClient, records sPlayerId and submits GAMEBEGIN. The server reply supplies
 * sTransactionId, which GAMEEND submissions and the play-time poll both require, and all of this
 * state is static and shared.
 */
package com.zeus.sdk.huawei.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.zeus.core.cache.ZeusCache;
import com.zeus.core.utils.DateUtils;
import com.zeus.core.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONObject;

public class HuaweiSignInManager {

	private static final String TAG = HuaweiSignInManager.class.getName();

	public static final String HUAWEI_SIGNIN_ACTION = "HUAWEI_SIGNIN_ACTION";
	public static final String HUAWEI_SIGNIN_EVENT = "HUAWEI_SIGNIN_EVENT";
	public static final String HUAWEI_SIGNIN_CODE = "HUAWEI_SIGNIN_CODE";
	public static final String HUAWEI_SIGNIN_MSG = "HUAWEI_SIGNIN_MSG";
	public static final String HUAWEI_SIGNIN_INFO = "HUAWEI_SIGNIN_INFO";
	public static final String HUAWEI_SIGNIN_SUCCESS = "HUAWEI_SIGNIN_SUCCESS";
	public static final String HUAWEI_SIGNIN_FAILED = "HUAWEI_SIGNIN_FAILED";

	private static Context sContext;
	private static HuaweiSignInReceiver sReceiver;
	private static PlayersClient sPlayersClient;
	private static String sPlayerId;
	/**
	 * Set only from a successful submitPlayerEvent reply, so it stays empty until a GAMEBEGIN has
	 * been acknowledged.
	 */
	private static String sTransactionId;
	private static HuaweiSignInInfo sHuaweiSignInInfo;
	private static Timer sGetPlayerInfoTimer;
	private static TimerTask sGetPlayerInfoTimerTask;
	
	/**
	 * The sReceiver == null guard keeps repeated calls from registering a second receiver, but the
	 * poll timer is restarted on every call.
	 */
	public static void init(Context context) {
		sContext = context;

		if (sContext != null && sReceiver == null) {
			sReceiver = new HuaweiSignInReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(HuaweiSignInManager.HUAWEI_SIGNIN_ACTION);
			LocalBroadcastManager.getInstance(sContext).registerReceiver(sReceiver, filter);
			LogUtils.d(TAG, "[sign in receiver register] ");
		}
		
		startGetPlayerInfoTimer();
	}
	
	public static void destroy(){
		if (sContext != null && sReceiver != null) {
			LocalBroadcastManager.getInstance(sContext).unregisterReceiver(sReceiver);
			LogUtils.d(TAG, "[sign in receiver unregister] ");
		}
		
		// Clearing the reference lets a later init register a fresh receiver.
		sReceiver = null;
		
		cancelGetPlayerInfoTimer();

		// GAMEEND is sent only when a session was opened and acknowledged, because
		// submitPlayerExitGame needs both ids.
		if (!TextUtils.isEmpty(sPlayerId) && !TextUtils.isEmpty(sTransactionId)) {
			submitPlayerExitGame(sPlayerId);
		}
	}
	
	private static void startGetPlayerInfoTimer() {
		// A cancelled java.util.Timer cannot be scheduled again, so cancelling also nulls both
		// fields and the checks below always build new objects, leaving a single live timer.
		cancelGetPlayerInfoTimer();

		if (sGetPlayerInfoTimer == null) {
			sGetPlayerInfoTimer = new Timer();
		}

		if (sGetPlayerInfoTimerTask == null) {
			sGetPlayerInfoTimerTask = new TimerTask() {
				@Override
				public void run() {
					getPlayerExtraInfo();
				}
			};
		}

		// The first poll runs after 60,000 ms and the next ones every 900,000 ms (15 minutes).
		sGetPlayerInfoTimer.schedule(sGetPlayerInfoTimerTask, 60 * 1000, 15 * 60 * 1000);
	}

	private static void cancelGetPlayerInfoTimer() {
		if (sGetPlayerInfoTimer != null) {
			sGetPlayerInfoTimer.cancel();
			sGetPlayerInfoTimer = null;
		}

		if (sGetPlayerInfoTimerTask != null) {
			sGetPlayerInfoTimerTask.cancel();
			sGetPlayerInfoTimerTask = null;
		}
	}
	
	public static void onResume(Activity activity) {
		// Each resume submits GAMEBEGIN with a new random id, while sTransactionId changes only
		// when the server replies.
		if (!TextUtils.isEmpty(sPlayerId)) {
			submitPlayerEnterGame(sPlayerId);
		}
	}

	public static void onPause(Activity activity) {
		if (!TextUtils.isEmpty(sPlayerId) && !TextUtils.isEmpty(sTransactionId)) {
			submitPlayerExitGame(sPlayerId);
		}
	}
	
	public static void login(final Activity activity, final HuaweiSingInCallback callback) {
		// Without a prior init there is no receiver to carry the callback, yet the sign-in
		// activity is still launched.
		if (sReceiver != null) {
			sReceiver.setSignInCallback(activity, new HuaweiSingInCallback() {

				@Override
				public void onSignInSuccess(HuaweiSignInInfo huaweiSignInInfo) {
					sHuaweiSignInInfo = huaweiSignInInfo;

					if (callback != null) {
						callback.onSignInSuccess(huaweiSignInInfo);
					}
					
					// The client is created before submitting because submitPlayerEvent does
					// nothing while sPlayersClient is null.
					sPlayersClient = Games.getPlayersClient(activity, huaweiSignInInfo.authHuaweiId);
					sPlayerId = sHuaweiSignInInfo.playerId;
					submitPlayerEnterGame(sPlayerId);
				}

				@Override
				public void onSignInFailed(int code, String msg) {
					if (callback != null) {
						callback.onSignInFailed(code, msg);
					}
				}
			});
		}

		Intent intent = new Intent(activity, HuaweiSignInActivity.class);
		activity.startActivity(intent);
	}
	
	public static void signInFailed(Context context, int code, String msg) {
		// LocalBroadcastManager delivers only inside this app's process, and a null context sends
		// nothing.
		if (context != null) {
			Intent intent = new Intent();
			intent.setAction(HuaweiSignInManager.HUAWEI_SIGNIN_ACTION);
			intent.putExtra(HuaweiSignInManager.HUAWEI_SIGNIN_EVENT, HuaweiSignInManager.HUAWEI_SIGNIN_FAILED);
			intent.putExtra(HuaweiSignInManager.HUAWEI_SIGNIN_CODE, code);
			intent.putExtra(HuaweiSignInManager.HUAWEI_SIGNIN_MSG, msg);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
	}
	
	public static void signInSuccess(Context context, AuthHuaweiId authHuaweiId) {
		if (context != null) {
			Intent intent = new Intent();
			intent.setAction(HuaweiSignInManager.HUAWEI_SIGNIN_ACTION);
			intent.putExtra(HuaweiSignInManager.HUAWEI_SIGNIN_EVENT, HuaweiSignInManager.HUAWEI_SIGNIN_SUCCESS);
			intent.putExtra(HuaweiSignInManager.HUAWEI_SIGNIN_INFO, authHuaweiId);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
	}

	public static void submitPlayerEnterGame(String playerId) {
		if (!TextUtils.isEmpty(playerId)) {
			// The random UUID only labels the request; the id kept for later calls is the one in
			// the reply.
			String transactionId = UUID.randomUUID().toString();
			submitPlayerEvent(playerId, transactionId, "GAMEBEGIN");
		}
	}
	
	public static void submitPlayerExitGame(String playerId) {
		if (!TextUtils.isEmpty(playerId) && !TextUtils.isEmpty(sTransactionId)) {
			submitPlayerEvent(playerId, sTransactionId, "GAMEEND");
		}
	}
	
	private static void submitPlayerEvent(final String playerId, final String transactionId, final String eventType) {
		LogUtils.d(TAG, "[submitPlayerEvent] playerId=" + playerId + ",eventId=" + transactionId + ",eventType=" + eventType);

		// Before the first sign-in success the client is null and the event is only logged.
		if (sPlayersClient != null) {
			Task<String> task = sPlayersClient.submitPlayerEvent(playerId, transactionId, eventType);
			task.addOnSuccessListener(new OnSuccessListener<String>() {
				@Override
				public void onSuccess(String jsonResponse) {
					LogUtils.d(TAG, "[submitPlayerEvent onSuccess] " + jsonResponse);
					try {
						if (!TextUtils.isEmpty(jsonResponse)) {
							JSONObject json = new JSONObject(jsonResponse);
							// A parse failure or a missing "transactionId" key is only printed, so
							// the previous id stays in use.
							sTransactionId = json.getString("transactionId");
						}
					} catch (Exception e) {
						e.printStackTrace();
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			}).addOnFailureListener(new OnFailureListener() {

				@Override
				public void onFailure(Exception e) {
					LogUtils.w(TAG, "[submitPlayerEvent onFailure] " + e.getMessage());
				}
			});
		}
	}
	
	private static void getPlayerExtraInfo() {
		// Timer runs before an acknowledged GAMEBEGIN do nothing.
		if (sPlayersClient != null && !TextUtils.isEmpty(sTransactionId)) {
			LogUtils.d(TAG, "[getPlayerExtraInfo] " + sTransactionId);

			Task<PlayerExtraInfo> task = sPlayersClient.getPlayerExtraInfo(sTransactionId);
			task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
				@Override
				public void onSuccess(PlayerExtraInfo extra) {
					if (extra != null) {
						LogUtils.d(TAG, "[get player extra info Success] player extra info: " + extra.toString());

						// These two results are read but not kept.
						extra.getIsRealName();
						extra.getIsAdult();
						int playerDuration = extra.getPlayerDuration();

						LogUtils.d(TAG, "[get player duration] " + playerDuration);

						if (playerDuration > 0) {
							long time = System.currentTimeMillis();
							String date = DateUtils.getDateStringOfYearMonthDay(time);
							// Minutes are turned into milliseconds, so 30 minutes becomes 30 * 60
							// * 1000 = 1,800,000, stored under a key that ends with the current
							// date string.
							long duration = playerDuration * 60 * 1000;
							ZeusCache.getInstance().saveLong("Indulgence_Play_Time_" + date, duration);
						}
					}
				}
			}).addOnFailureListener(new OnFailureListener() {

				@Override
				public void onFailure(Exception e) {
				}
			});

		}
	}
}
