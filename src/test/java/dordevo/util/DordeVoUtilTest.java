/*
 * Drives DordeVoUtil and AnalyseDordeVoManager under Robolectric as the game's scripts would, and
 * checks what reaches the stub SDKs and the Unity stub. Each test sets the SDK's answers through
 * the shared ZeusPlatform stub's setters, calls the bridge, and then compares the messages logged
 * under one tag, in call order, with an expected list. The clipboard and toast checks read
 * Robolectric's shadows.
 */
package dordevo.util;

import static com.sdk.sniperChinese.MainActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.sdk.sniperChinese.MainActivity;
import com.zeus.core.api.ZeusPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import dordevo.analyse.AnalyseDordeVoManager;

/** The bridge as the game's scripts call it, on the objects that MainActivity built. */
@RunWith(RobolectricTestRunner.class)
public class DordeVoUtilTest {
    private MainActivity activity;
    private DordeVoUtil util;
    private final ZeusPlatform zeus = ZeusPlatform.getInstance();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        util = DordeVoUtil.Instance;
    }

    @Test
    public void sendGameInfoReportsLevelCount() {
        util.SendGameInfo(1002015);
        util.SendGameInfo(1008005);
        util.SendGameInfo(1007010);
        // 1000015 and 2002015 log nothing, so five calls give only three messages, all of type 0,
        // in call order.
        util.SendGameInfo(1000015);
        util.SendGameInfo(2002015);
        assertEquals(List.of("sendGameInfo 0 45", "sendGameInfo 0 225", "sendGameInfo 0 190"), logs("ZeusPlatform"));
    }

    @Test
    public void giveGoldRepliesSuccessAndThreeFailureForms() {
        // With 100 held, the first 60 succeeds and leaves 40, so each later 60 exceeds 40 and
        // fails with the error set just before it.
        zeus.setGiveGoldNum("daily", 100);
        util.GiveGoldListener("daily", 60, "t1");
        zeus.setGiveGoldError(-100, "limit");
        util.GiveGoldListener("daily", 60, "t2");
        zeus.setGiveGoldError(-2, "busy");
        util.GiveGoldListener("daily", 60, "t3");
        zeus.setGiveGoldError(-5, "other");
        util.GiveGoldListener("daily", 60, "t4");
        // Codes -100 and -2 reply with the stub's message, and -5 replies with the bridge's fixed
        // text; the fields are joined with '|'.
        assertEquals(List.of("UnitySendMessage UACommunication.OnGiveGoldSuccess(daily|60|t1)",
                "UnitySendMessage UACommunication.OnGiveGoldFailed(daily|limit|t2)",
                "UnitySendMessage UACommunication.OnGiveGoldFailed(daily|busy|t3)",
                "UnitySendMessage UACommunication.OnGiveGoldFailed(daily|未知错误|t4)"), logs("Unity"));
    }

    @Test
    public void privacyConsentReachesTheCaller() {
        // This is set to false first, so the check does not depend on an earlier state of the
        // shared stub.
        zeus.setAgreePrivacyPolicy(false);
        assertFalse(util.IsAgreePrivacyPolicy());
        util.AgreePrivacyPolicy();
        assertTrue(util.IsAgreePrivacyPolicy());
    }

    @Test
    public void goldNumIsNeverBelowZero() {
        zeus.setGiveGoldNum("spent", -3);
        zeus.setGiveGoldNum("held", 7);
        // The stub returns -3 as stored; the bridge clamps it to 0, while 7 passes through.
        assertEquals(0, util.GetGoldNum("spent"));
        assertEquals(7, util.GetGoldNum("held"));
    }

    @Test
    public void cdKeyRepliesProductOrCodeAndMessage() {
        zeus.addCdKey("KEY1", "gold_500");
        util.UseCdKey("KEY1");
        // The stub removes a used key, so the second use fails with -1, which the reply joins to
        // the message with a colon.
        util.UseCdKey("KEY1");
        assertEquals(List.of("UnitySendMessage UACommunication.CDKExchangeSuccess(gold_500)",
                "UnitySendMessage UACommunication.CDKExchangeFail(-1:invalid cd key: KEY1)"), logs("Unity"));
    }

    @Test
    public void switchStateRepliesStateAndType() {
        zeus.setSwitchState("pay", true);
        util.GetSwitchState("pay");
        // "gift" was never set, so the stub answers false; the reply still names the type asked.
        util.GetSwitchState("gift");
        assertEquals(List.of("UnitySendMessage UACommunication.JudgePay(true|pay)",
                "UnitySendMessage UACommunication.JudgePay(false|gift)"), logs("Unity"));
    }

    @Test
    public void shareFallsBackOnlyOnNull() {
        zeus.setCustomParam("");
        util.Share();
        zeus.setCustomParam(null);
        util.Share();
        List<String> shares = logs("ZeusPlatform");
        // An empty param is shared unchanged, so the log ends right after "share "; only null
        // brings in the bridge's built-in text.
        assertEquals("share ", shares.get(0));
        assertEquals("share Hi！安利你一款超级好玩的游戏《千纹时空》，快到各大应用市场搜索下载吧!", shares.get(1));
    }

    @Test
    public void skipWeChatCopiesIdAndHintsWhenMissing() {
        util.SkipWeChat("wx_dev");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx_dev", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("请检查是否安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skipQQChatHintsWhenQQCannotOpenAndIgnoresNull() {
        util.SkipQQChat(null);
        // A null number is dropped before any toast is made.
        assertNull(ShadowToast.getLatestToast());
        util.SkipQQChat("12345");
        // The stub resolves the QQ link through Robolectric's package manager, where no app
        // handles it, so it returns false and the hint follows.
        assertEquals("未安装QQ或安装的版本不支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyAnalyticsKindReachesTheSdk() {
        AnalyseDordeVoManager analyse = AnalyseDordeVoManager.Instance;
        analyse.OnEvent("open");
        analyse.OnEvent("shop", "{\"item\":\"gun\"}");
        analyse.OnEvent("kill", "weapon", 3);
        analyse.OnEvent("buy", "item", "gun", 2);
        analyse.OnLevelStartEvent("1");
        analyse.OnLevelFinishEvent("1");
        analyse.OnLevelFailEvent("2");
        analyse.OnUnlockLevelEvent("3");
        analyse.OnPayEvent(6.0, 60.0);
        analyse.OnPropsGetEvent("shop", "buy", "ammo", 5, 1, 6);
        analyse.OnPropsConsumeEvent("level", "fire", "ammo", 1, 6, 5);
        // The stub logs params through a TreeMap, so the expected maps list their keys
        // alphabetically; the shop event's JSON arrives as item=gun, and OnPayEvent(6.0, 60.0)
        // arrives as money and coin.
        assertEquals(List.of("onEvent open {}", "onEvent shop {item=gun}", "onEvent kill {weapon=3}",
                "onEvent buy {item=gun, value=2}", "onEvent level_start {levelId=1}",
                "onEvent level_finish {levelId=1}", "onEvent level_fail {levelId=2}",
                "onEvent level_unlock {levelId=3}", "onEvent pay {coin=60.0, money=6.0}",
                "onEvent props_get {afterNum=6, beforeNum=1, propsId=ammo, propsNum=5, reason=buy, scene=shop}",
                "onEvent props_consume {afterNum=5, beforeNum=6, propsId=ammo, propsNum=1, reason=fire, scene=level}"),
                logs("ZeusAnalytics"));
    }
}
