/*
 * The analytics contract the game calls. Four OnEvent overloads take free-form events whose
 * parameters come as nothing, a JSON string, one key and value, or a key, a value and an int.
 * Fixed-shape hooks cover level start, finish, fail and unlock, payments, and items gained or
 * used.
 */
package dordevo.analyse;

public abstract class AnalyseDordeVoControllerBase {
    public abstract void OnEvent(String eventId);

    public abstract void OnEvent(String eventId, String strMap);

    public abstract void OnEvent(String eventId, String mapKey, Object mapValue);

    public abstract void OnEvent(String eventId, String mapKey, String mapValue, int value);

    public abstract void OnLevelFailEvent(String levelId);

    public abstract void OnLevelFinishEvent(String levelId);

    public abstract void OnLevelStartEvent(String levelId);

    public abstract void PayEvent(double money, double coin);

    public abstract void OnPropsConsumeEvent(String scene, String reason, String propsId, int propsNum, int beforeNum, int afterNum);

    public abstract void OnPropsGetEvent(String scene, String reason, String propsId, int propsNum, int beforeNum, int afterNum);

    public abstract void OnUnlockLevelEvent(String levelId);
}
