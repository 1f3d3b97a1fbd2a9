/*
 * Wraps the Google Mobile Ads SDK for one activity. The constructor configures and starts the SDK
 * and creates a banner AdView that begins invisible; the host adds that view to its layout and
 * fills it through loadBanner. Interstitials are loaded into the interstitialAd field, which the
 * load callback sets and the full-screen callbacks clear, so the field is non-null only while a
 * loaded ad has not yet been shown or failed to show. showBanner, hideBanner, preloadInterstitial
 * and showInterstitialWhenReady post their work to the UI thread with runOnUiThread, so callers
 * may be on another thread. Pause, resume and destroy are forwarded to the banner and skip it when
 * it is null.
 */
package com.torlarel.flyffypeachminigames;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdManager {

    /**
     * Created in initializeAds, so it is non-null once the constructor returns; the banner methods
     * still check for null.
     */
    private AdView adView = null;
    /**
     * Holds at most one loaded interstitial. Null means nothing is ready, which makes
     * preloadInterstitial start a load and makes showInterstitial load instead of show.
     */
    private InterstitialAd interstitialAd = null;


    Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
        // getAdView can be used right after construction because this call creates the view.
        initializeAds();
    }

    public AdView getAdView() {
        return adView;
    }

    public void initializeAds() {
        // The child-directed tag and the G content rating are set before MobileAds.initialize, so
        // they apply to every request this class builds afterwards.
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration()
                        .toBuilder()
                        .setTagForChildDirectedTreatment(
                                RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                        .build()
        );

        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_id));
        // The banner starts hidden. Only showBanner makes it visible, and hideBanner sets it to
        // GONE.
        adView.setVisibility(View.INVISIBLE);
    }

    public void loadBanner() {
        Bundle extras = new Bundle();
        // Setting the "npa" extra to "1" asks AdMob for non-personalized ads; loadInterstitial
        // builds its request the same way.
        extras.putString("npa", "1");

        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        // The size is computed at load time from the current display width, so it follows the
        // orientation in effect when loadBanner runs.
        adView.setAdSize(getAdSize());
        adView.loadAd(request);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units by truncating: 1080 px at density 2.625
        // gives 411.43, which the cast turns into 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public void loadInterstitial() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        String interstitialId = activity.getString(R.string.admob_interstitial_id);

        InterstitialAd.load(activity, interstitialId, request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Stored before the full-screen callback is attached, so showInterstitial
                        // can find the ad as soon as this callback returns.
                        interstitialAd = ad;
                        logAd("Interstitial onAdLoaded()", 0);

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // The reference is cleared so the ad is not shown a second time.
                                interstitialAd = null;
                                logAd("The ad was dismissed", 0);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // The reference is cleared so the ad is not shown a second time.
                                interstitialAd = null;
                                logAd("The ad failed to show", 0);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                logAd("The Interstitial ad was shown", 0);
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clears any earlier reference, so a failed load leaves nothing to show
                        // and the next showInterstitial call starts another load.
                        interstitialAd = null;

                        String error =
                                String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        logAd("onAdFailedToLoad() with error: " + error, 1);
                        DebugLog.getInstance().log("onAdFailedToLoad() with error: " + error);
                    }
                });
    }

    public void destroyBanner() {
        if (this.adView != null) {
            this.adView.destroy();
        }
    }

    public void pauseBanner() {
        if (this.adView != null) {
            this.adView.pause();
        }
    }

    public void resumeBanner() {
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    public void preloadInterstitial() {
        // Skips loading while an ad is held, so repeated calls do not replace an interstitial that
        // is ready.
        if (interstitialAd == null) {
            logAd("preloadInterstitial", 0);
            try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        loadInterstitial();
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    public void showBanner() {
        if (this.adView != null) {
            try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adView.setEnabled(true);
                        adView.setBackgroundColor(Color.BLACK);
                        adView.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception e) {
            }
            // Logs right after posting the runnable, which may not have run on the UI thread yet.
            logAd("showAdmobBanner", 0);
        }
    }

    public void showInterstitialWhenReady() {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The banner is hidden only when an ad is about to be shown. With no ad, the
                    // banner stays and showInterstitial starts a new load instead.
                    if (interstitialAd != null) {
                        hideBanner();
                    }

                    showInterstitial();
                }
            });
        } catch (Exception e) {
        }
    }

    private void showInterstitial() {
        // Reads the field on the UI thread, because showInterstitialWhenReady posts this call
        // there.
        if (interstitialAd != null) {
            logAd("Show Interstitial ad", 0);
            interstitialAd.show(activity);
        } else {
            logAd("Interstitial ad not loaded, load again", 0);

            loadInterstitial();
        }
    }

    public void hideBanner() {
        if (this.adView != null) {
            try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adView.setEnabled(false);
                        adView.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
            }
        }
    }


    private void logAd(CharSequence sequence, int level) {
    }
}
