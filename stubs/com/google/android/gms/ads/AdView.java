// Stand-in for the Google Mobile Ads SDK: no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * This only logs and treats a missing size as unset, while the SDK rejects loadAd until both
     * the ad size and ad unit ID are set.
     */
    public void loadAd(AdRequest request) {
        Bundle extras = request.networkExtras.get(AdMobAdapter.class);
        boolean npa = extras != null && "1".equals(extras.getString("npa"));
        String size = adSize == null ? "unset" : adSize.width + "x" + adSize.height;
        Log.i("Ads", "banner requested " + adUnitId + " size " + size + " npa=1: " + npa);
    }

    public void pause() {
        Log.i("Ads", "banner paused");
    }

    public void resume() {
        Log.i("Ads", "banner resumed");
    }

    public void destroy() {
        Log.i("Ads", "banner destroyed");
    }
}
