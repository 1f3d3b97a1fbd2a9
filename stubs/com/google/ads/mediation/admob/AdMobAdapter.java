// Stand-in for the Google Mobile Ads SDK: no network, no real ads.
// Only AdMobAdapter.class is used, as the key for network extras.
package com.google.ads.mediation.admob;

/**
 * An empty class here; the SDK's AdMobAdapter is a working mediation adapter.
 */
public class AdMobAdapter {
}
