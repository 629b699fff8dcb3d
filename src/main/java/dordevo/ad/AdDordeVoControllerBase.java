/*
 * Abstract ad controller: one scene-based interstitial call, plus a public flag that other code
 * reads and writes.
 */
package dordevo.ad;

public abstract class AdDordeVoControllerBase {
    /**
     * True while a reward video shows; the idle interstitial is held back then.
     */
    public boolean isShowRewardVideo = false;

    public abstract void ShowInterstitialAd(String scene);
}
