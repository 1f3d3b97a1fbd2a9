// Stand-in for the Google Mobile Ads SDK: no network, no real ads.
// Loading always succeeds; showing closes the ad at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    private final String adUnitId;
    private FullScreenContentCallback callback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // onAdLoaded is posted to the main looper, so it runs when that looper next runs.
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        Log.i("Ads", "interstitial requested " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Every call reports shown and then dismissed at once, whereas the SDK shows an ad only once
     * and reports reuse through onAdFailedToShowFullScreenContent.
     */
    public void show(Activity activity) {
        Log.i("Ads", "interstitial shown " + adUnitId);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
