// Stand-in for the Huawei game SDK's players client, which is not here. The player is the one of
// the signed-in account; a submitted event answers JSON with the transaction id it was given; the
// extra info holds the play time that a caller set with setPlayerDuration.
package com.huawei.hms.jos.games;

import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayersClient {
    private static final String TAG = "PlayersClient";
    private static int sPlayerDuration;
    private final AuthHuaweiId mAuthHuaweiId;

    PlayersClient(AuthHuaweiId authHuaweiId) {
        mAuthHuaweiId = authHuaweiId;
    }

    /** The minutes played today, as the game server would count them. */
    public static void setPlayerDuration(int minutes) {
        sPlayerDuration = minutes;
    }

    public Task<Player> getCurrentPlayer() {
        if (mAuthHuaweiId == null) {
            return new Task<>(null, new ApiException(-1, "no signed-in account"));
        }
        // Builds the player locally with the open id as its id; the SDK fetches the player from
        // the game service.
        return new Task<>(new Player(mAuthHuaweiId.getOpenId()), null);
    }

    public Task<String> submitPlayerEvent(String playerId, String transactionId, String eventType) {
        Log.d(TAG, "submitPlayerEvent " + eventType + " player=" + playerId + " transactionId=" + transactionId);
        try {
            return new Task<>(new JSONObject().put("transactionId", transactionId).toString(), null);
        } catch (JSONException e) {
            return new Task<>(null, e);
        }
    }

    public Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId) {
        Log.d(TAG, "getPlayerExtraInfo " + transactionId);
        return new Task<>(new PlayerExtraInfo(sPlayerDuration), null);
    }
}
