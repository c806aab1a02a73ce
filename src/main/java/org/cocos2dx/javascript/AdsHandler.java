package org.cocos2dx.javascript;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.gameanalytics.sdk.GAAdType;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.d0.b;
import com.google.android.gms.ads.e0.a;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.i0.c_2;
import com.google.android.gms.ads.i0.d_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.q;

import java.util.Map;

public class AdsHandler {
    private static String TAG = "[HWSDK_AD]";

    private static a mInterstitialAd = null;
    private static c_2 mRewardAd = null;

    private static AppActivity currentActivity;

    private static String RewardID = "";
    private static String InterID = "";
    private static String BannerID = "";
    public static void Init(AppActivity userActivity)
    {
        currentActivity = userActivity;
    }

    private static void InitInterstitialEvent() {
        if(mInterstitialAd == null)
            return;

        mInterstitialAd.c(new l() {
            @Override
            public void b() {
                // Called when ad is dismissed.
                Log.d(TAG, "Ad dismissed fullscreen content.");
                mInterstitialAd = null;
                CocosMsg.CallCocos(currentActivity,"onInterAdDismissed()");
            }

            @Override
            public void c(com.google.android.gms.ads.a adError) {
                // Called when ad fails to show.
                String error = adError.toString();

                Log.d(TAG, error);
                Log.e(TAG, "Ad failed to show fullscreen content.");
                mInterstitialAd = null;
                CocosMsg.CallCocos(currentActivity,String.format("onInterAdFailedToShow(%s)",error));
            }

            @Override
            public void e() {
                // Called when ad is showed.
                Log.d(TAG, "Ad showed fullscreen content.");
                AnalyticsHandler.TrackAdShowEvent(GAAdType.Interstitial, "ad_Total_Interstitial_Showed");
                CocosMsg.CallCocos(currentActivity,"onInterAdShowed()");
            }

            @Override
            public void a() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "Ad was clicked.");
                CocosMsg.CallCocos(currentActivity,"onInterAdClicked()");
            }

            @Override
            public void d() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.");
                CocosMsg.CallCocos(currentActivity,"onInterAdImpression()");
            }
        });
    }

    private static void InitRewardEvent(){
        if(mRewardAd == null)
            return;

        mRewardAd.c(new l() {
            @Override
            public void b() {
                // Called when ad is dismissed.
                Log.d(TAG, "Ad dismissed fullscreen content.");
                mRewardAd = null;
                CocosMsg.CallCocos(currentActivity,"onRewardAdDismissed()");
            }

            @Override
            public void c(com.google.android.gms.ads.a adError) {
                // Called when ad fails to show.
                String error = adError.toString();

                Log.d(TAG, error);
                Log.e(TAG, "Ad failed to show fullscreen content.");
                mRewardAd = null;
                CocosMsg.CallCocos(currentActivity,String.format("onRewardAdFailedToShow(%s)",error));
            }

            @Override
            public void e() {
                // Called when ad is showed.
                Log.d(TAG, "Ad showed fullscreen content.");
                AnalyticsHandler.TrackAdShowEvent(GAAdType.RewardedVideo, "ad_Total_Reward_Showed");
                CocosMsg.CallCocos(currentActivity,"onRewardAdShowed()");
            }

            @Override
            public void a() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "Ad was clicked.");
                CocosMsg.CallCocos(currentActivity,"onRewardAdClicked()");
            }

            @Override
            public void d() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.");
                CocosMsg.CallCocos(currentActivity,"onRewardAdImpression()");
            }
        });
    }

    public static void Initialize() {
        try {
            ApplicationInfo appInfo = currentActivity.getPackageManager().getApplicationInfo(currentActivity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            RewardID = bundle.getString("Reward_Ad_ID");
            InterID = bundle.getString("Interstitial_AD_ID");
            BannerID = bundle.getString("Banner_AD_ID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MobileAds.a(currentActivity, new com.google.android.gms.ads.d0.c_2() {
                    @Override
                    public void a(b initializationStatus) {
                        Map<String, com.google.android.gms.ads.d0.a> statusMap = initializationStatus.a();

                        for (String adapterClass : statusMap.keySet()) {
                            com.google.android.gms.ads.d0.a status = statusMap.get(adapterClass);
                            Log.d(TAG, String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.b(), status.a()));
                        }

                        Log.d(TAG, "Ad Initialization Complete");

                        CocosMsg.CallCocos(currentActivity, "onInitializationComplete()");
                    }
                });
            }
        });
    }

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
                mInterstitialAd = null;
                f_2 adRequest = new f_2.a().c();

                a.b(currentActivity, InterID, adRequest, new com.google.android.gms.ads.e0.b() {
                    @Override
                    public void a(m loadAdError) {
                        // Handle the error
                        String error = loadAdError.toString();

                        Log.d(TAG, error);
                        Log.d(TAG, "Interstitial Ad was Failed loaded.");
                        mInterstitialAd = null;
                        CocosMsg.CallCocos(currentActivity, String.format("onInterAdFailedToLoad(%s)",error));
                    }

                    @Override
                    public void b(a interstitialAd) {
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
                mRewardAd = null;
                f_2 adRequest = new f_2.a().c();

                c_2.b(currentActivity, RewardID, adRequest, new d_2() {
                    @Override
                    public void a(m loadAdError) {
                        // Handle the error
                        String error = loadAdError.toString();

                        Log.d(TAG, error);
                        Log.d(TAG, "Reward Ad was Failed loaded.");
                        mRewardAd = null;
                        CocosMsg.CallCocos(currentActivity, String.format("onRewardAdFailedToLoad(%s)",error));
                    }

                    @Override
                    public void b(c_2 rewardedAd) {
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
                if (mInterstitialAd != null) {
                    // Show the ad.
                    mInterstitialAd.e(currentActivity);
                }
            }
        });
    }

    public static void ShowRewardAD() {
        if (mRewardAd != null) {
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mRewardAd == null)
                        return;
                    mRewardAd.d(currentActivity, new q() {
                        @Override
                        public void c(com.google.android.gms.ads.i0.b rewardItem) {
                            // Handle the reward.
                            Log.d(TAG, "The user earned the reward.");
                            CocosMsg.CallCocos(currentActivity, "RewardUser()");
                        }
                    });
                }
            });
        }
    }
}
