/*
 * Robolectric tests that start AppActivity, which initializes every handler, then drive the
 * handlers through their static methods as the game would. Each script meant for the game is read
 * back from the log tag JS, and other effects from each library's own tag. Callbacks are posted to
 * the main looper, so every read idles it first. Indexes into js() count the scripts sent since
 * the test began.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Prefix of every ad callback script; ads() removes it so a call compares as, for example,
     * onInterAdLoaded();.
     */
    private static final String ADS = "cc.find('HWSDKBundle').getComponent(AdManager).";
    private static final String PRODUCTS = "[{\"a\":\"gem_100\",\"b\":\"inapp\"},{\"a\":\"gem_999\",\"b\":\"inapp\"}]";
    private AppActivity activity;

    @Before
    public void start() {
        // setup() runs the activity through onCreate, so each test starts with every handler's
        // Init already called.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static List<String> logs(String tag) {
        // Runs everything posted to the main looper first; without this, ad, billing and GL-thread
        // callbacks would be missing from the logs.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static List<String> js() {
        return logs("JS");
    }

    private static List<String> ads() {
        return js().stream().map(call -> call.replace(ADS, "")).collect(Collectors.toList());
    }

    // App start

    @Test
    public void startsTheApplicationAndEveryHandler() {
        assertTrue(logs("[SDK]").contains("Initialize Application"));
        assertEquals(List.of("app events active for org.cocos2dx.javascript"), logs("AppEvents"));
        assertEquals("initialized: game key game-key-placeholder", logs("GameAnalytics").get(0));
        assertTrue(logs("SDKManager").contains("BillingClient准备好了。您可以在这里查询购买事项。"));
    }

    @Test
    public void opensTheStorePage() {
        // With an empty id the link opens the store page of the app's own package,
        // org.cocos2dx.javascript.
        GoodBirdSDK.OpenGooglePlay("");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=org.cocos2dx.javascript", intent.getDataString());
    }

    @Test
    public void sendsTheDeviceIdToTheGame() {
        // The id holds a double quote so the escaping shows: read as Java source, the expected
        // script contains a1b2\"c3.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2\"c3");
        GoodBirdSDK.GetDeviceUniqueID();
        // The second call runs with SDK_INT forced to 28 (P) and must send the same script as the
        // first.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        GoodBirdSDK.GetDeviceUniqueID();
        String call = "foo.javaCb(\"getDeviceUniqueID\",\"a1b2\\\"c3\")";
        assertEquals(List.of(call, call), js());
    }

    // Ads and analytics

    @Test
    public void initializesTheAds() {
        AdsHandler.Initialize();
        List<String> ads = logs("[HWSDK_AD]");
        assertTrue(ads.get(0).startsWith("Adapter name: com.google.android.gms.ads.MobileAds, Description: "));
        assertEquals(List.of("onInitializationComplete();"), ads());
    }

    @Test
    public void showsAnInterstitialAdOnce() {
        AdsHandler.Initialize();
        AdsHandler.LoadInterstitialAd();
        // Index 1, because script 0 is onInitializationComplete from Initialize.
        assertEquals("onInterAdLoaded();", ads().get(1));
        assertTrue(AdsHandler.IsInterstitialADReady());
        AdsHandler.ShowInterstitialAD();
        assertEquals(List.of("onInterAdShowed();", "onInterAdImpression();", "onInterAdDismissed();"), ads().subList(2, 5));
        assertTrue(logs("GameAnalytics").contains("ad event Show Interstitial Admob ad_Total_Interstitial_Showed"));
        assertFalse(AdsHandler.IsInterstitialADReady());
        // A second show of the used ad sends nothing more, so the count stays at five scripts.
        AdsHandler.ShowInterstitialAD();
        assertEquals(5, js().size());
    }

    @Test
    public void rewardsTheUserOnce() throws Exception {
        AdsHandler.Initialize();
        AdsHandler.LoadRewardAd();
        assertEquals("onRewardAdLoaded();", ads().get(1));
        assertTrue(AdsHandler.IsRewardADReady());
        AdsHandler.ShowRewardAD();
        assertEquals(List.of("onRewardAdShowed();", "onRewardAdImpression();", "RewardUser();", "onRewardAdDismissed();"),
                ads().subList(2, 6));
        assertTrue(logs("GameAnalytics").contains("ad event Show RewardedVideo Admob ad_Total_Reward_Showed"));
        assertFalse(AdsHandler.IsRewardADReady());
        AdsHandler.ShowRewardAD();
        assertEquals(6, js().size());
        AdsHandler.LoadRewardAd();
        // Idles the looper so this load's callback, script 6, arrives before the second thread
        // starts.
        js();
        // Loads and shows from a thread other than the main one; afterwards the game has seen only
        // the two load callbacks, and an ad is still ready.
        Thread game = new Thread(() -> {
            AdsHandler.LoadRewardAd();
            AdsHandler.ShowRewardAD();
        });
        game.start();
        game.join();
        assertEquals(List.of("onRewardAdLoaded();", "onRewardAdLoaded();"), ads().subList(6, 8));
        assertTrue(AdsHandler.IsRewardADReady());
    }

    @Test
    public void anAdWithNoUnitIdFailsToLoad() {
        // Deletes the interstitial unit id from the app's manifest meta-data before the ads start,
        // so the load fails with code 1, the answer given for a null or empty unit id.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("Interstitial_AD_ID");
        AdsHandler.Initialize();
        AdsHandler.LoadInterstitialAd();
        assertTrue(ads().get(1).startsWith("onInterAdFailedToLoad({\"Code\":1,"));
        assertFalse(AdsHandler.IsInterstitialADReady());
    }

    @Test
    public void tracksACustomEvent() {
        AnalyticsHandler.TrackCustomEvent("level_won");
        assertTrue(logs("GameAnalytics").contains("design event level_won"));
    }

    // Billing

    @Test
    public void reconnectsWhenTheConnectionDrops() {
        // Tells the connected billing client it was disconnected; the handler must log its
        // reconnect message and still answer a product request.
        BillingClient.dropConnections();
        assertTrue(logs("SDKManager").contains("断开链接了,正在尝试重新链接。。。。"));
        SDKManager.GetAllProduct(PRODUCTS);
        assertEquals(1, js().size());
    }

    @Test
    public void listsTheProductsTheStoreKnows() {
        SDKManager.GetAllProduct(PRODUCTS);
        js();
        // A second request gives the same script as the first; gem_999 is absent because the store
        // returned no details for it.
        SDKManager.GetAllProduct(PRODUCTS);
        // The third argument is the escaped JSON {"gem_100":{"a":"$0.99","b":"USD"}}, which maps
        // each product id to its a and b fields.
        String call = "foo.javaCb(\"goodlePlay\",\"AllProduct\",\"{\\\"gem_100\\\":{\\\"a\\\":\\\"$0.99\\\",\\\"b\\\":\\\"USD\\\"}}\")";
        assertEquals(List.of(call, call), js());
    }

    @Test
    public void retriesTheProductListUntilConnected() throws Exception {
        // A new GoodlePlay is asked before its billing connection has finished, so it first logs
        // that it is not ready.
        new GoodlePlay(activity).GetAllProduct(PRODUCTS);
        assertTrue(logs("SDKManager").contains("GooglePlay 还未初始化"));
        // Waits at most 50 × 100 ms = 5 s; each js() call idles the main looper so that posted
        // billing callbacks run.
        for (int tries = 0; tries < 50 && js().isEmpty(); tries++) {
            Thread.sleep(100);
        }
        assertEquals(1, js().size());
    }

    @Test
    public void buysAProduct() {
        SDKManager.OpenGooglePlay("gem_100");
        SDKManager.GetAllProduct(PRODUCTS);
        js();
        // Script 0 was idErr, from buying before any product list loaded, and script 1 was the
        // list; this attempt is cancelled (script 2) because BillingClient has not been told to
        // pay.
        SDKManager.OpenGooglePlay("gem_100");
        assertEquals(List.of("foo.javaCb(\"goodlePlay\",\"idErr\")", "foo.javaCb(\"goodlePlay\",\"cancel\")"),
                List.of(js().get(0), js().get(2)));
        BillingClient.pay(true);
        SDKManager.OpenGooglePlay("gem_100");
        // The buy and the query both run before the looper is idled; script 3 lists the new
        // purchase and script 4 reports buySuccess with its token.
        SDKManager.queryPurchases();
        BillingClient.pay(false);
        List<String> calls = js();
        assertTrue(calls.get(3).startsWith("foo.javaCb(\"goodlePlay\",\"queryPurchases\",\"queryPurchases,{\\\"productId\\\":\\\"gem_100\\\""));
        // Keeps the last quoted argument of foo.javaCb("goodlePlay","buySuccess","<token>") so
        // that it can be looked for in the query result.
        String token = calls.get(4).replaceAll(".*buySuccess\",\"(.*)\"\\)", "$1");
        assertTrue(calls.get(3).contains(token));
        assertTrue(logs("SDKManager").contains("消耗商品：gem_100"));
        // The purchase was consumed, so the billing client no longer lists it and the query script
        // carries only its prefix.
        SDKManager.queryPurchases();
        assertEquals("foo.javaCb(\"goodlePlay\",\"queryPurchases\",\"queryPurchases\")", js().get(5));
    }
}
