// Stand-in for the analytics service: the kinds of ad.
package com.gameanalytics.sdk;

public enum GAAdType {
    Interstitial,
    RewardedVideo
}
