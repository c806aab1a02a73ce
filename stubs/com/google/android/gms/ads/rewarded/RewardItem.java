// Stand-in for the ad service: the reward a user earned.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
