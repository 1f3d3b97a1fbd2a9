// Stand-in for the Google Mobile Ads SDK: no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    // Both in dp.
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Stand-in rule: height is width / 8, clamped to 50..90 dp.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        int height = Math.max(50, Math.min(90, widthDp / 8));
        return new AdSize(widthDp, height);
    }
}
