/*
 * Translates the game's analytics calls into ZeusAnalytics events. Every method builds a
 * String-keyed parameter map and sends it under an event id, either the caller's own or a fixed
 * one such as level_start or props_get. map turns alternating key and value arguments into a
 * HashMap, and send is the only path to the SDK, so all events leave the same way.
 */
package dordevo.analyse;

import com.sdk.sniperChinese.Util.LogUtil;
import com.zeus.analytics.api.ZeusAnalytics;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Hands each call on to the analytics SDK as an event with its parameters.
 */
public class AnalyseDordeVoController extends AnalyseDordeVoControllerBase {
    private static String TAG = "AnalyseDordeVoController";

    /**
     * Arguments alternate key then value, so map("levelId", "7") gives {levelId=7}. A key that is
     * not a String fails the cast with ClassCastException. An odd argument count throws
     * ArrayIndexOutOfBoundsException when the last key has no value. A repeated key keeps the
     * later value.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static void send(String eventId, Map<String, Object> params) {
        ZeusAnalytics.getInstance().onEvent(eventId, params);
    }

    @Override
    public void OnEvent(String eventId) {
        // Sends an empty map, not null.
        send(eventId, map());
    }

    /**
     * strMap is the game's map as a JSON object.
     */
    @Override
    public void OnEvent(String eventId, String strMap) {
        Map<String, Object> params = map();
        // Each top-level key is copied with its parsed value; for example {"a":1,"b":"x"} gives
        // a=1 and b="x". If strMap does not parse as a JSON object, the error is only logged and
        // the event is still sent with no parameters.
        try {
            JSONObject json = new JSONObject(strMap);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, json.get(key));
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "OnEvent --- strMap is not a JSON object: " + strMap);
        }
        send(eventId, params);
    }

    @Override
    public void OnEvent(String eventId, String mapKey, Object mapValue) {
        send(eventId, map(mapKey, mapValue));
    }

    @Override
    public void OnEvent(String eventId, String mapKey, String mapValue, int value) {
        // The int goes under the fixed key "value". If mapKey is itself "value", the int replaces
        // the string, because it is put later.
        send(eventId, map(mapKey, mapValue, "value", value));
    }

    @Override
    public void OnLevelFailEvent(String levelId) {
        send("level_fail", map("levelId", levelId));
    }

    @Override
    public void OnLevelFinishEvent(String levelId) {
        send("level_finish", map("levelId", levelId));
    }

    @Override
    public void OnLevelStartEvent(String levelId) {
        send("level_start", map("levelId", levelId));
    }

    @Override
    public void PayEvent(double money, double coin) {
        // Both amounts go out as Double values under money and coin, with no rounding or
        // conversion.
        send("pay", map("money", money, "coin", coin));
    }

    @Override
    public void OnPropsConsumeEvent(String scene, String reason, String propsId, int propsNum, int beforeNum, int afterNum) {
        // The counts are passed as given; beforeNum, propsNum and afterNum are not checked against
        // each other.
        send("props_consume", map("scene", scene, "reason", reason, "propsId", propsId, "propsNum", propsNum, "beforeNum", beforeNum, "afterNum", afterNum));
    }

    @Override
    public void OnPropsGetEvent(String scene, String reason, String propsId, int propsNum, int beforeNum, int afterNum) {
        send("props_get", map("scene", scene, "reason", reason, "propsId", propsId, "propsNum", propsNum, "beforeNum", beforeNum, "afterNum", afterNum));
    }

    @Override
    public void OnUnlockLevelEvent(String levelId) {
        // Uses the same levelId key as the other level events, under the level_unlock id.
        send("level_unlock", map("levelId", levelId));
    }
}
