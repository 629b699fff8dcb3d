/*
 * Connects Unity game code to the Zeus platform SDK on Android. Most public methods call
 * ZeusPlatform or ZeusRemoteConfig, log what goes in and out, and either return the value straight
 * away or, for asynchronous SDK calls, send the outcome back with UnityPlayer.UnitySendMessage to
 * the Unity object "UACommunication". The only instance state is the Activity passed to the
 * constructor. It serves as the context for toasts, the clipboard, launching WeChat and the policy
 * windows. GetChannel and SetActivitySwitch return constants without calling the SDK.
 */
package dordevo.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.sdk.sniperChinese.Util.LogUtil;
import com.unity3d.player.UnityPlayer;
import com.zeus.config.api.ZeusRemoteConfig;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.callback.RequestCallback;
import com.zeus.user.api.OnRealNameCertificationListener;
import com.zeus.user.api.activities.OnGiveGoldListener;

/**
 * 功能描述: unity 调用工具类
 *
 **/
public class DordeVoUtil {
    private static String TAG = "DordeVoUtil";
    /**
     * Set once by the constructor and never checked for null, so every method that shows a toast,
     * reads the clipboard, launches an app or opens a policy window needs a live Activity here.
     */
    private Activity mActivity;
    public static DordeVoUtil Instance;

    /**
     * 功能描述: 构造函数，初始化变量
     *
     */
    public DordeVoUtil(Activity activity){
            mActivity = activity;
    }

    /**
     * 功能描述: 获取渠道名ChannelName
     *
     */
    public String GetChannelName() {
        LogUtil.d(TAG,"GetChannelName ---");
        String channelName =  ZeusPlatform.getInstance().getChannelName();
        LogUtil.d(TAG,"GetChannelName ---  channelName = "+channelName);
        return channelName;
    }

    /**
     * 功能描述: 获取渠道标识(固定返回空字符串)
     */
    public String GetChannel() {
        // Always an empty string; the SDK is not consulted.
        return "";
    }

    /**
     * 功能描述: 获取渠道自定义参数
     */
    public String GetCustomParam() {
        LogUtil.d(TAG,"GetCustomParam ---");
        String customParam =  ZeusPlatform.getInstance().getCustomParam();
        LogUtil.d(TAG,"GetCustomParam ---  customParam = "+customParam);
        return customParam;
    }

    /**
     * 功能描述: 获取云步SDK的版本号
     */
    public String GetZeusSdkVersionName() {
        LogUtil.d(TAG,"GetZeusSdkVersion ---");
        String sdkVersionName =  ZeusPlatform.getInstance().getZeusSdkVersionName();
        LogUtil.d(TAG,"GetZeusSdkVersion ---  sdkVersionName = "+sdkVersionName);
        return sdkVersionName;
    }

    /**
     * 功能描述: 是否实名认证
     *
     * @return 是否实名认证
     */
    public boolean IsRealName() {
        LogUtil.d(TAG,"IsRealName ---");
        // Read synchronously from the SDK on each call, so the result reflects the certification
        // state at that moment.
        boolean isRealName = ZeusPlatform.getInstance().isRealNameCertification();
        LogUtil.d(TAG,"IsRealName --- isRealName = "+isRealName);
        return isRealName;
    }

    /**
     * @Description: 实名认证
     */
    public void ShowRealName() {
        LogUtil.d(TAG,"ShowRealName ---");
        // Both callbacks only log; the outcome is not forwarded to Unity, so the game must call
        // IsRealName afterwards to learn the result.
        ZeusPlatform.getInstance().realNameCertification(new OnRealNameCertificationListener() {
            @Override
            public void onCertificationSuccess(int i) {
                LogUtil.d(TAG,"ShowRealName ---  onCertificationSuccess  i = "+i);
            }

            @Override
            public void onCertificationFailed() {
                LogUtil.d(TAG,"ShowRealName ---  onCertificationFailed");
            }
        });
    }

    /**
     * 功能描述: 调用QQ和qq群聊天,只要开发者在标的位置替换自己的QQ/QQ群号，用户就可以通过游戏直接启动手机QQ，方便与开发者取得联系。
     */
    public void SkipQQChat(String qqNum) {
        LogUtil.d(TAG,"SkipQQChat --- number = "+qqNum);

        // A null number skips the SDK call and shows nothing.
        if (qqNum != null) {
            boolean isQqChat = ZeusPlatform.getInstance().skipQQChat(qqNum);
            LogUtil.d(TAG,"SkipQQChat --- isQqChat = "+isQqChat);

            // The toast appears only when the SDK reports false, meaning QQ could not be opened.
            if (!isQqChat) {
                Toast.makeText(mActivity, "未安装QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 功能描述: 调用微信和个人微信号聊天,只要开发者在标的位置替换自己的个人微信(非微信公众号)，用户就可以通过游戏直接启动微信，方便与开发者取得联系(复制微信号到剪切板,并且开启微信)。
     */
    public void SkipWeChat(String wxNum) {
        LogUtil.d(TAG,"SkipWeChat --- officialAccount ="+wxNum);
        // The number is copied before the launch attempt, so it stays on the clipboard even when
        // WeChat cannot be started.
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, wxNum);
        cm.setPrimaryClip(clipData);
        LogUtil.d("skipWeChat", "clipData：" + clipData);
        try {
            // When the package is not installed this intent is null and startActivity throws; the
            // catch turns that into a toast instead of a crash.
            Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mActivity, "请检查是否安装微信",  Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @Description: 查询服务器的开关状态
     */
    public void GetSwitchState(String switchType){
        LogUtil.d(TAG,"GetSwitchState --- switchType = "+switchType);
        boolean state = ZeusPlatform.getInstance().getSwitchState(switchType);
        LogUtil.d(TAG,"GetSwitchState --- state = "+state);
        // The answer goes back asynchronously as "state|switchType" (for example "true|pay")
        // because this method returns nothing. Unity uses the type after the bar to tell replies
        // for different switches apart.
        UnityPlayer.UnitySendMessage("UACommunication", "JudgePay", state+"|"+switchType);
    }

    /**
     * 功能描述: 调用兑换码
     *
     */
    public void UseCdKey(String cdKey) {
        LogUtil.d(TAG,"UseCdKey ---  cdKey = "+cdKey);
        ZeusPlatform.getInstance().useCdKey(cdKey, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d(TAG,"UseCdKey --- onSuccess  productId = "+result);
                // On success the SDK result string is passed to Unity unchanged.
                UnityPlayer.UnitySendMessage("UACommunication", "CDKExchangeSuccess", result);
            }

            @Override
            public void onFailed(int i, String msg) {
                LogUtil.d(TAG,"UseCdKey --- onFailed  code = "+i+",msg = "+msg);
                // The failure payload is "code:msg", for example a code of 3 with message "used"
                // arrives as "3:used".
                UnityPlayer.UnitySendMessage("UACommunication", "CDKExchangeFail", i+":"+msg);
            }
        });
    }

    /**
     * 功能描述: 跳转应用市场进行评分
     *
     */
    public void GotoMarket() {
        LogUtil.d(TAG,"GotoMarket ---");
        ZeusPlatform.getInstance().gotoMarket(new OnRewardCallback() {
            @Override
            public void onReward(String result) {
                LogUtil.d(TAG,"GotoMarket ---  onReward  productId = "+result);
                // Called only when the SDK grants the rating reward; the result is forwarded
                // unchanged to Unity's APPMarket handler.
                UnityPlayer.UnitySendMessage("UACommunication", "APPMarket", result);
            }
        });
    }

    /**
     * @Description: 分享
     */
    public void Share() {
        // The share text comes from the channel's custom parameter; only null falls back to the
        // fixed text, while an empty string is shared as is.
        String desc = GetCustomParam();

        if (desc == null){
            desc = "Hi！安利你一款超级好玩的游戏《千纹时空》，快到各大应用市场搜索下载吧!";
        }

        // The reward callback deliberately does nothing, so Unity gets no notice of a completed
        // share.
        ZeusPlatform.getInstance().share(desc, new OnRewardCallback() {
            @Override
            public void onReward(String result) {

            }
        });
    }

    /**
     * 功能描述: 赠送金币给玩家
     *
     * @param publicType 事件类型标识(事件作用描述)
     * @param goldNum    赠送的金币数量
     */
    public void GiveGoldListener(String publicType, int goldNum,String tag) {
        LogUtil.d(TAG,String.format("GiveGoldListener --- [aid=%s][goldNum=%d][tag=%s]",publicType,goldNum,tag));
        // publicType, goldNum and tag are captured by the callback, so the reply can echo the
        // request without the SDK returning them.
        ZeusPlatform.getInstance().giveGold(publicType, goldNum, new OnGiveGoldListener() {
            @Override
            public void onSuccess() {
                LogUtil.d(TAG,String.format("GiveGoldListener --- onSuccess  aid=%s,goldNum=%d",publicType,goldNum));
                // The success payload is "publicType|goldNum|tag", for example "daily|50|shop".
                UnityPlayer.UnitySendMessage("UACommunication", "OnGiveGoldSuccess", publicType+"|"+goldNum+"|"+tag);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                LogUtil.e(TAG,"GiveGoldListener --- onFailed: code="+errorCode+",msg="+msg);

                // Every code sends the "publicType|msg|tag" payload, so Unity can match the reply
                // to its request. Codes other than -100 and -2 carry the text 未知错误 as msg.
                if (errorCode == -100) {
                    UnityPlayer.UnitySendMessage("UACommunication", "OnGiveGoldFailed", publicType+"|"+msg+"|"+tag);
                } else if (errorCode == -2) {
                    UnityPlayer.UnitySendMessage("UACommunication", "OnGiveGoldFailed", publicType+"|"+msg+"|"+tag);
                } else {
                    UnityPlayer.UnitySendMessage("UACommunication", "OnGiveGoldFailed", publicType+"|未知错误|"+tag);
                }
            }
        });
    }

    /**
     * 功能描述: 获取活动开关
     *
     * @param key 事件
     */
    public boolean ActivitySwitch(String key) {
        LogUtil.d(TAG,"ActivitySwitch --- key = "+key);
        // Comes from remote configuration rather than the platform switch used by GetSwitchState.
        boolean value =  ZeusRemoteConfig.getInstance().getBoolean(key);
        LogUtil.d(TAG,"ActivitySwitch --- value = "+value);
        return value;
    }

    /**
     * 功能描述: 获取游戏远程配置的整数值
     *
     * @param key 配置键
     */
    public int GetGameRemoteConfig(String key) {
        LogUtil.d(TAG,"GetRemoteConfig  --- key = "+key);
        // Returned straight to the caller; no default is applied here beyond what the remote
        // config returns for a missing key.
        int value =  ZeusRemoteConfig.getInstance().getInt(key);
        LogUtil.d(TAG,"GetRemoteConfig  --- value = "+value);
        return value;
    }

    /**
     * @Description: 保存游戏状态
     */
    public void SetGameStatus(boolean playstatus){
        LogUtil.d(TAG,"SetGameStatus --- gameStatus = "+playstatus);
        // Passes the flag straight to the SDK; nothing is stored locally.
        ZeusPlatform.getInstance().setPlayingGame(playstatus);
    }

    /**
     * @Description: 日志打印显示开关
     */
    public boolean UnityLog(){
        LogUtil.d(TAG,"UnityLog  --- LogUtil.isDebug = "+LogUtil.isDebug);
        // Lets Unity follow the same debug logging switch as the Java side.
        return LogUtil.isDebug;
    }

    /**
     * 功能描述: 发送游戏信息
     *
     * @param customGameZone 自定义分区id
     */
    public void SendGameInfo(int customGameZone) {
        // The zone id is read as decimal digits: the first three are the main line, the fourth is
        // the chapter and the rest is the level within it.
        String customGame = String.valueOf(customGameZone);
        LogUtil.d(TAG,String.format("SendGameInfo --- value=%s,valueStr=%s",customGameZone,customGame));

        // Needs at least four digits; a shorter value makes substring throw before anything is
        // sent.
        String mainChapter = customGame.substring(0,3);
        String chapterlevelId = customGame.substring(3);
        String chapterStr = chapterlevelId.substring(0,1);
        String levelIdCountStr = chapterlevelId.substring(1);

        LogUtil.d(TAG,String.format("SendGameInfo --- chapterlevelId章节和关卡数=%s,chapterStr章节=%s,levelIdCountStr关卡=%s,mainChapter主线章节=%s",
                chapterlevelId,chapterStr,levelIdCountStr,mainChapter));

        // A non-digit in the chapter or level part, such as a minus sign, makes parseInt throw.
        int chapterCount =  Integer.parseInt(chapterStr);
        int levelIdCount =  Integer.parseInt(levelIdCountStr);

        LogUtil.d(TAG,String.format("SendGameInfo --- chapterCount章节=%s,levelIdCount关卡=%s",chapterCount, levelIdCount));
        int sendNum = 0;

        if (Integer.parseInt(mainChapter) == 100){
            if (chapterCount != 0){
                // Each earlier chapter counts 30 levels. For 100512, chapter 5 level 12, the sum
                // is 4*30+12 = 132.
                sendNum += (chapterCount -1) * 30;
                sendNum += levelIdCount;

                // From chapter 8 on, 10 is added per chapter beyond 7. For 100815 the sum is
                // 7*30+15 = 225, plus (8-7)*10, giving 235; chapter 7 adds 0.
                if (chapterCount > 6){
                    chapterCount -= 7;
                    sendNum += chapterCount * 10;
                }

                LogUtil.d(TAG,"SendGameInfo --- sum = "+sendNum);
                // The computed sum is sent as a string with 0 as the first argument.
                ZeusPlatform.getInstance().sendGameInfo(0, String.valueOf(sendNum));
            }
        }
    }

    /**
     * @Description: 查询分区活动新手引导开关状态(固定返回true)
     */
    public boolean SetActivitySwitch(){
        // Always true; the SDK is not consulted.
        return true;

    }

    /**
     * @Description: 获取赠送金币数量(小于等于0时返回0)
     */
    public int GetGoldNum(String aid) {
        LogUtil.d(TAG,"GetGoldNum --- aid = "+aid);
        int goldNum = ZeusPlatform.getInstance().getGiveGoldNum(aid);
        LogUtil.d(TAG,"GetGoldNum --- goldNum = "+goldNum);

        // Zero and negative SDK results both become 0, so -1 returns 0 and the caller never sees a
        // negative amount.
        if (goldNum <= 0){
            goldNum = 0;
        }

        return goldNum;
    }

    /**
     * @Description: 用户同意协议,通知SDK用户已同意协议
     */
    public void AgreePrivacyPolicy(){
        LogUtil.d(TAG,"AgreePrivacyPolicy --- 用户同意协议,通知SDK用户已同意协议");
        // Always sends true; nothing here withdraws consent.
        ZeusPlatform.getInstance().setAgreePrivacyPolicy(true);
    }

    /**
     * @Description: 获取用户是否已同意隐私协议的接口
     */
    public boolean IsAgreePrivacyPolicy(){
        LogUtil.d(TAG,"IsAgreePrivacyPolicy --- 获取用户是否已同意隐私协议的接口");
        // Read from the SDK each time rather than cached, so it reflects AgreePrivacyPolicy at
        // once.
        return ZeusPlatform.getInstance().isAgreePrivacyPolicy();
    }

    /**
     * @Description: 显示隐私政策详情窗口
     */
    public void ShowPrivacyPolicyDetail(){
        LogUtil.d(TAG,"ShowPrivacyPolicyDetail --- 显示隐私政策详情窗口");
        // Each of the four policy windows opens on the stored Activity and needs that Activity to
        // be in the foreground.
        ZeusPlatform.getInstance().showPrivacyPolicyDetail(mActivity);
    }

    /**
     * @Description: 显示用户协议
     */
    public void ShowUserProtocolDetail(){
        LogUtil.d(TAG,"ShowUserProtocolDetail --- 显示用户协议");
        ZeusPlatform.getInstance().showUserProtocolDetail(mActivity);
    }

    /**
     * @Description: 显示儿童隐私政策详情窗口
     */
    public void ShowChildPrivacyPolicyDetail(){
        LogUtil.d(TAG,"ShowChildPrivacyPolicyDetail --- 显示儿童隐私政策详情窗口");
        ZeusPlatform.getInstance().showChildPrivacyPolicyDetail(mActivity);
    }

    /**
     * @Description: 显示儿童用户协议
     */
    public void ShowChildUserProtocolDetail(){
        LogUtil.d(TAG,"ShowChildUserProtocolDetail --- 显示儿童用户协议详情窗口");
        ZeusPlatform.getInstance().showChildUserProtocolDetail(mActivity);
    }

    /**
     * @Description: 拨打客服电话
     */
    public void CallPhone(String  number){
        LogUtil.d(TAG,"CallPhone  --- phoneNumber = "+number);

        // A null number is ignored, as in SkipQQChat, but without any toast.
        if (number != null) {
            ZeusPlatform.getInstance().callPhone(number);
        }
    }

}
