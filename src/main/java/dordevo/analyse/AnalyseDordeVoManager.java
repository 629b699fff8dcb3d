/*
 * Forwards analytics calls to one controller created in the constructor, writing a debug line
 * through LogUtil before each call. The methods fall into generic events overloaded by payload
 * shape, level progress, payments and item gains or losses, and each one returns after the
 * controller call with no checks or state of its own.
 */
package dordevo.analyse;

import android.app.Activity;

import com.sdk.sniperChinese.Util.LogUtil;

/**
 * Facade that logs each analytics call and passes it unchanged to an AnalyseDordeVoController.
 */
public class AnalyseDordeVoManager
{
  public static AnalyseDordeVoManager Instance;
  private static String TAG = "AnalyseDordeVoManager";
  private AnalyseDordeVoControllerBase analyseDordeVoControllerBase;
  private Activity mActivity;

  /**
   * The field is set to null and then replaced, so every instance always holds a new
   * AnalyseDordeVoController and the forwarding methods never meet a null target.
   */
  public AnalyseDordeVoManager(Activity activity) {
    this.analyseDordeVoControllerBase = null;
    this.mActivity = activity;
    if (this.analyseDordeVoControllerBase == null)
    {
      this.analyseDordeVoControllerBase = new AnalyseDordeVoController();
    }
  }

  public void OnEvent(String eventId) {
    LogUtil.d(TAG, "OnEvent --- eventId = " + eventId);
    this.analyseDordeVoControllerBase.OnEvent(eventId);
  }

  /**
   * The map arrives as a single string and is passed on as is, with no parsing here.
   */
  public void OnEvent(String eventId, String strMap) {
    LogUtil.d(TAG, "OnObjectEvent --- eventId = " + eventId + ",strMap = " + strMap);
    this.analyseDordeVoControllerBase.OnEvent(eventId, strMap);
  }

  public void OnEvent(String eventId, String mapKey, Object mapValue) {
    // %s formats the Object through String.valueOf, so a null value is logged as "null" and still
    // forwarded.
    LogUtil.d(TAG, String.format("OnEvent --- [eventId=%s][mapKey=%s][mapValue=%s]", eventId, mapKey, mapValue));
    this.analyseDordeVoControllerBase.OnEvent(eventId, mapKey, mapValue);
  }

  public void OnEvent(String eventId, String mapKey, String mapValue, int value) {
    // The int is boxed and printed with %s, so value 5 appears as [value=5].
    LogUtil.d(TAG, String.format("OnEvent --- [eventId=%s][mapKey=%s][mapValue=%s][value=%s]", eventId, mapKey, mapValue, value));
    this.analyseDordeVoControllerBase.OnEvent(eventId, mapKey, mapValue, value);
  }

  /**
   * The level methods log the id and hand it over unchanged, and a null id is forwarded too.
   */
  public void OnLevelFailEvent(String levelId) {
    LogUtil.d(TAG, "OnLevelFailEvent --- levelId = " + levelId);
    this.analyseDordeVoControllerBase.OnLevelFailEvent(levelId);
  }

  public void OnLevelFinishEvent(String levelId) {
    LogUtil.d(TAG, "OnLevelFinishEvent --- levelId = " + levelId);
    this.analyseDordeVoControllerBase.OnLevelFinishEvent(levelId);
  }

  public void OnLevelStartEvent(String levelId) {
    LogUtil.d(TAG, "OnLevelStartEvent --- levelId = " + levelId);
    this.analyseDordeVoControllerBase.OnLevelStartEvent(levelId);
  }

  public void OnPayEvent(double money, double coin)
  {
    LogUtil.d(TAG, "OnPayEvent --- money = " + money + ",coin = " + coin);
    // The controller method is named PayEvent rather than OnPayEvent.
    this.analyseDordeVoControllerBase.PayEvent(money, coin);
  }

  public void OnPropsConsumeEvent(String scene, String reason, String propsId, int propsNum, int beforeNum, int afterNum) {
    // Each field sits on its own line because of the \n separators, and the three counts go
    // through %d, which accepts the int arguments.
    LogUtil.d(TAG, String.format("OnPropsConsumeEvent  ---  scene = %s\n reason = %s\n propsId = %s\n propsNum = %d\n beforeNum = %d\n afterNum = %d\n", scene, reason, propsId, propsNum, beforeNum, afterNum));
    this.analyseDordeVoControllerBase.OnPropsConsumeEvent(scene, reason, propsId, propsNum, beforeNum, afterNum);
  }

  public void OnPropsGetEvent(String scene, String reason, String propsId, int propsNum, int beforeNum, int afterNum) {
    // Same layout as the consume event, but it reports items gained rather than spent.
    LogUtil.d(TAG, String.format("OnPropsGetEvent  ---  scene = %s\n reason = %s\n propsId = %s\n propsNum = %d\n beforeNum = %d\n afterNum = %d\n", scene, reason, propsId, propsNum, beforeNum, afterNum));
    this.analyseDordeVoControllerBase.OnPropsGetEvent(scene, reason, propsId, propsNum, beforeNum, afterNum);
  }

  public void OnUnlockLevelEvent(String levelId) {
    LogUtil.d(TAG, "OnUnlockLevelEvent --- levelId = " + levelId);
    this.analyseDordeVoControllerBase.OnUnlockLevelEvent(levelId);
  }
}
