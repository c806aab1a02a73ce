/*
 * Bridges AdMob interstitial and rewarded ads to the Cocos JS layer. Init stores the activity,
 * Initialize reads ad unit IDs from the manifest meta-data and starts the Mobile Ads SDK, and each
 * Load call fetches one ad into a static slot. Every SDK callback is passed on to JS through
 * CocosMsg.CallCocos as a call such as onInterAdLoaded(), so JS drives the cycle of load, check
 * readiness, show and reload. Load and show work runs on the UI thread through runOnUiThread,
 * while the readiness checks read the slots from whatever thread calls them. A slot is emptied
 * when its ad is dismissed or fails to show, so a new Load is needed after each showing.
 */
package org.cocos2dx.javascript;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.gameanalytics.sdk.GAAdType;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Map;

public class AdsHandler {
    private static String TAG = "[HWSDK_AD]";

    /**
     * These hold the one loaded ad of each kind, and null means none is ready or a load is still
     * pending. They are written by the load and full-screen callbacks on the UI thread and read by
     * the readiness methods.
     */
    private static InterstitialAd mInterstitialAd = null;
    private static RewardedAd mRewardAd = null;

    /**
     * Init sets this, and every other public method dereferences it, so Init must run first.
     */
    private static AppActivity currentActivity;

    /**
     * Initialize fills these ad unit IDs from the manifest meta-data. They stay empty if the
     * package lookup fails, and the load calls use them exactly as read.
     */
    private static String RewardID = "";
    private static String InterID = "";
    private static String BannerID = "";
    public static void Init(AppActivity userActivity)
    {
        currentActivity = userActivity;
    }

    /**
     * Attaches the full-screen callbacks to the ad that the load callback has just stored. It
     * reads the field, so it must run after that assignment, and it does nothing when no ad is
     * held.
     */
    private static void InitInterstitialEvent() {
        if(mInterstitialAd == null)
            return;

        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                Log.d(TAG, "Ad dismissed fullscreen content.");
                // Emptying the slot on dismissal makes IsInterstitialADReady return false, so JS
                // has to call LoadInterstitialAd before the next showing, because an ad object
                // serves one showing.
                mInterstitialAd = null;
                CocosMsg.CallCocos(currentActivity,"onInterAdDismissed()");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                String error = adError.toString();

                Log.d(TAG, error);
                Log.e(TAG, "Ad failed to show fullscreen content.");
                mInterstitialAd = null;
                // The AdError's toString text becomes the argument text of the JS call, after the
                // slot is emptied as it is on dismissal.
                CocosMsg.CallCocos(currentActivity,String.format("onInterAdFailedToShow(%s)",error));
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is showed.
                Log.d(TAG, "Ad showed fullscreen content.");
                // Records the showing in GameAnalytics under the interstitial ad type and a fixed
                // event name before telling JS.
                AnalyticsHandler.TrackAdShowEvent(GAAdType.Interstitial, "ad_Total_Interstitial_Showed");
                CocosMsg.CallCocos(currentActivity,"onInterAdShowed()");
            }

            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "Ad was clicked.");
                CocosMsg.CallCocos(currentActivity,"onInterAdClicked()");
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.");
                CocosMsg.CallCocos(currentActivity,"onInterAdImpression()");
            }
        });
    }

    /**
     * Works like InitInterstitialEvent for the rewarded slot, with onReward... messages and the
     * RewardedVideo analytics type. The reward itself is reported by the listener in ShowRewardAD,
     * not here.
     */
    private static void InitRewardEvent(){
        if(mRewardAd == null)
            return;

        mRewardAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                Log.d(TAG, "Ad dismissed fullscreen content.");
                // As with interstitials, a dismissed rewarded ad is not reused, so the slot stays
                // empty until LoadRewardAd succeeds again.
                mRewardAd = null;
                CocosMsg.CallCocos(currentActivity,"onRewardAdDismissed()");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                String error = adError.toString();

                Log.d(TAG, error);
                Log.e(TAG, "Ad failed to show fullscreen content.");
                mRewardAd = null;
                CocosMsg.CallCocos(currentActivity,String.format("onRewardAdFailedToShow(%s)",error));
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is showed.
                Log.d(TAG, "Ad showed fullscreen content.");
                AnalyticsHandler.TrackAdShowEvent(GAAdType.RewardedVideo, "ad_Total_Reward_Showed");
                CocosMsg.CallCocos(currentActivity,"onRewardAdShowed()");
            }

            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "Ad was clicked.");
                CocosMsg.CallCocos(currentActivity,"onRewardAdClicked()");
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.");
                CocosMsg.CallCocos(currentActivity,"onRewardAdImpression()");
            }
        });
    }

    public static void Initialize() {
        try {
            // Reads the three ad unit IDs from the application's manifest meta-data. A
            // NameNotFoundException only prints a stack trace and leaves the IDs at their earlier
            // values.
            ApplicationInfo appInfo = currentActivity.getPackageManager().getApplicationInfo(currentActivity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            RewardID = bundle.getString("Reward_Ad_ID");
            InterID = bundle.getString("Interstitial_AD_ID");
            BannerID = bundle.getString("Banner_AD_ID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The SDK is started on the UI thread. Its completion listener logs each adapter's
        // description and latency, then sends onInitializationComplete() to JS, which can take it
        // as the signal to start loading.
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MobileAds.initialize(currentActivity, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            Log.d(TAG, String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.getDescription(), status.getLatency()));
                        }

                        Log.d(TAG, "Ad Initialization Complete");

                        CocosMsg.CallCocos(currentActivity, "onInitializationComplete()");
                    }
                });
            }
        });
    }

    /**
     * Readiness only means a loaded ad is held. It is false while a load is pending, after a
     * failed load, and after the last ad was dismissed or failed to show.
     */
    public static boolean IsInterstitialADReady() {
        return mInterstitialAd != null;
    }

    public static boolean IsRewardADReady() {
        return mRewardAd != null;
    }

    public static void LoadInterstitialAd() {
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empties the slot before the request so readiness reads false until this load
                // finishes, which also drops an earlier loaded ad that was never shown.
                mInterstitialAd = null;
                AdRequest adRequest = new AdRequest.Builder().build();

                // Uses the interstitial unit ID read by Initialize. On success it stores the ad
                // and attaches its callbacks, and on failure it reports onInterAdFailedToLoad with
                // the error text.
                InterstitialAd.load(currentActivity, InterID, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        String error = loadAdError.toString();

                        Log.d(TAG, error);
                        Log.d(TAG, "Interstitial Ad was Failed loaded.");
                        mInterstitialAd = null;
                        CocosMsg.CallCocos(currentActivity, String.format("onInterAdFailedToLoad(%s)",error));
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        InitInterstitialEvent();

                        Log.d(TAG, "Interstitial Ad was loaded.");
                        CocosMsg.CallCocos(currentActivity, "onInterAdLoaded()");
                    }
                });
            }
        });
    }

    public static void LoadRewardAd() {
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Follows the same steps as LoadInterstitialAd: empty the slot, request with
                // RewardID, then store the ad and attach its callbacks in onAdLoaded.
                mRewardAd = null;
                AdRequest adRequest = new AdRequest.Builder().build();

                RewardedAd.load(currentActivity, RewardID, adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        String error = loadAdError.toString();

                        Log.d(TAG, error);
                        Log.d(TAG, "Reward Ad was Failed loaded.");
                        mRewardAd = null;
                        CocosMsg.CallCocos(currentActivity, String.format("onRewardAdFailedToLoad(%s)",error));
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        // The mRewardAd reference will be null until
                        // an ad is loaded.
                        mRewardAd = rewardedAd;

                        InitRewardEvent();

                        Log.d(TAG, "Reward Ad was loaded.");

                        CocosMsg.CallCocos(currentActivity, "onRewardAdLoaded()");
                    }
                });
            }
        });
    }

    public static void ShowInterstitialAD() {
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing happens when no interstitial is held. The check runs inside the UI task,
                // so it sees any emptying done by callbacks queued before it.
                if (mInterstitialAd != null) {
                    // Show the ad.
                    mInterstitialAd.show(currentActivity);
                }
            }
        });
    }

    public static void ShowRewardAD() {
        // The slot is checked twice. The first check skips posting when nothing is loaded. The
        // second runs on the UI thread, because a dismissal or a LoadRewardAd queued in between
        // can empty the slot.
        if (mRewardAd != null) {
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mRewardAd == null)
                        return;
                    mRewardAd.show(currentActivity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Handle the reward.
                            Log.d(TAG, "The user earned the reward.");
                            // RewardUser() is sent when the SDK reports that the reward was
                            // earned. This is a separate message from the onRewardAdDismissed()
                            // sent by the full-screen callback.
                            CocosMsg.CallCocos(currentActivity, "RewardUser()");
                        }
                    });
                }
            });
        }
    }
}
