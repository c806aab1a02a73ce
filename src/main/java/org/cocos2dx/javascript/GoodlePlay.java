/*
 * Wraps a Play Billing client for in-app purchases and reports each outcome to JS through
 * SDKManager.CallJs, with goodlePayKey as the first argument. The constructor builds the client
 * and connects. GetAllProduct queries product details for a JSON list of IDs, caches them and
 * returns them as JSON. OpenGooglePlay starts the purchase flow for a cached ID, so GetAllProduct
 * must already have succeeded for that ID. Purchase results arrive in onPurchasesUpdated, which
 * consumes and acknowledges each purchase, and buySuccess is sent once consumption succeeds.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class GoodlePlay {
	String goodlePayKey="goodlePlay";
	private Activity activity;
	private BillingClient billingClient;
	/**
	 * Both maps are keyed by Play product ID. mapProduct keeps the ProductDetails that
	 * launchBillingFlow needs, and mapMyProduct keeps the MyProduct values that are serialized to
	 * JSON for JS. Entries are added but never removed.
	 */
	private Map<String,ProductDetails> mapProduct=new HashMap<>();
	private Map<String,MyProduct> mapMyProduct=new HashMap<>();

	public GoodlePlay(Activity activity) {
		this.activity=activity;
		// Pending purchases are enabled on the builder, and every purchase update is routed to
		// onPurchasesUpdated.
		billingClient =BillingClient.newBuilder(activity)
				.setListener(this::onPurchasesUpdated)
				.enablePendingPurchases()
				.build();
		ConnectToGooglePlay();
	}


	private void retryGetAllProduct(String data)
	{
		GetAllProduct(data);
	}
	private void onProductsQueried(BillingResult billingResult, List<ProductDetails> productDetailsList)
	{
		SDKManager.testLog("查询商品成功");
		SDKManager.testLog( billingResult.toString());
		// Each returned product overwrites any earlier entry with the same ID. The whole cache,
		// not only this query's results, is sent as AllProduct, and the billing result is only
		// logged.
		for (ProductDetails productDetails : productDetailsList)
		{
			String googleID=productDetails.getProductId();
			String strTitle=productDetails.a().a();
			String strTitleTwo=productDetails.a().b();

			mapProduct.put(googleID,productDetails);
			mapMyProduct.put(googleID,  new   MyProduct(strTitle,strTitleTwo) );

		}

		String   str=new Gson().toJson(mapMyProduct);

		SDKManager.testLog(str);
		SDKManager.CallJs(goodlePayKey,"AllProduct",str);
	}

	private  void  onPurchaseConsumed(BillingResult billingResult, String purchaseToken)
	{
		// 0 is the OK response, and only then is buySuccess sent with the purchase token. A
		// consumption with any other code sends nothing to JS.
		if (billingResult.getResponseCode()== 0)
		{
			SDKManager.testLog("交易处理成功");
			//消费成功
			SDKManager.CallJs(goodlePayKey,"buySuccess",purchaseToken);
		}
	}

	private  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
	{
		// OK (0) with a purchase list handles each purchase, and USER_CANCELED (1) sends cancel.
		// Any other code sends fail, and so does OK with a null list.
		if (billingResult.getResponseCode()==0 && purchases!=null)
		{
			SDKManager.testLog("购买成功");
			for (Purchase purchase : purchases) {
				handlePurchase(purchase);
			}
		}
		else  if (billingResult.getResponseCode()== 1)
		{
			SDKManager.testLog("取消购买");
			SDKManager.CallJs(goodlePayKey,"cancel");
		}
		else
		{
			SDKManager.CallJs(goodlePayKey,"fail");
			SDKManager.testLog("购买出错："+billingResult.getResponseCode());
		}
	}

	private void onQueryPurchases(BillingResult result, List<Purchase> purchases)
	{
		SDKManager.testLog("提取购买交易");
		SDKManager.testLog(result.toString());

		// Builds a comma-joined string from each Purchase's toString. Two purchases give
		// queryPurchases,<first>,<second>, and none gives just queryPurchases.
		String str="queryPurchases";
		for (Purchase item : purchases)
		{
			str+=",";
			str+=item.toString();
		}

		SDKManager.testLog(str);
		SDKManager.CallJs(goodlePayKey,"queryPurchases",str);
	}
	void ConnectToGooglePlay() {
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				int responseCode = billingResult.getResponseCode();
				if (responseCode == 0) {
					SDKManager.testLog("BillingClient准备好了。您可以在这里查询购买事项。");
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
				SDKManager.testLog("断开链接了,正在尝试重新链接。。。。");
				// Reconnects at once, with a new listener, each time the billing service
				// disconnects.
				ConnectToGooglePlay();
			}
		});
	}

	public void GetAllProduct(String data)
	{
		// Once any products are cached, the data argument is ignored and the cached JSON is sent
		// again.
		if (!mapMyProduct.isEmpty())
		{
			String str=new Gson().toJson(mapMyProduct);
			SDKManager.testLog(str);
			SDKManager.CallJs(goodlePayKey,"AllProduct",str);
			return;
		}

		if (!billingClient.isReady()) {
			SDKManager.testLog("GooglePlay 还未初始化");
			// While the client is not connected, a single-use scheduler re-runs GetAllProduct with
			// the same data after 3 seconds, on the scheduler's thread. shutdown does not cancel
			// the task, since delayed tasks still run after shutdown by default, so retries repeat
			// every 3 seconds until the client is ready.
			ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.schedule(()->{retryGetAllProduct(data);}, 3, TimeUnit.SECONDS);
			scheduler.shutdown();
			return;
		}


		List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
		 // data is a JSON array parsed into ProductInfo. Each element's a is passed as the product
		 // ID and b as the product type of the query.
		 ProductInfo[] productInfos=new Gson().fromJson(data,ProductInfo[].class);
		for (int   i=0;i<productInfos.length;i++)
		{
			ProductInfo info=productInfos[i];
			SDKManager.testLog("查询："+info.a);
			productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(info.a).setProductType(info.b).build());
		}

		QueryProductDetailsParams queryProductDetailsParams =QueryProductDetailsParams.newBuilder().setProductList(productList).build();

		billingClient.queryProductDetailsAsync(queryProductDetailsParams,this::onProductsQueried);
	}

	public void OpenGooglePlay(String strID)
	{
		SDKManager.testLog("OpenGooglePlay "+strID);
		// An ID that no earlier GetAllProduct returned sends idErr. Otherwise the purchase flow
		// starts, and its result arrives later in onPurchasesUpdated.
		if (!mapProduct.containsKey(strID))
		{
			SDKManager.testLog("没有对应的key"+strID);
			SDKManager.CallJs(goodlePayKey,"idErr");
			return;
		}
		ProductDetails productDetails = mapProduct.get(strID);
		ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =ImmutableList.of(
				BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
				);
		BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
		billingClient.launchBillingFlow(activity, billingFlowParams);
	}
	void handlePurchase(Purchase purchase ) {
		ConsumeParams consumeParams =
				ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

		// Consumption is requested first and reported by onPurchaseConsumed. A purchase in the
		// purchased state that is not yet acknowledged is also acknowledged, and that callback
		// only logs.
		billingClient.consumeAsync(consumeParams,this::onPurchaseConsumed);

		// purchase state 1: purchased
		if (purchase.getPurchaseState() == 1) {
			if (!purchase.isAcknowledged()) {
				AcknowledgePurchaseParams acknowledgePurchaseParams =
						AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

				billingClient.acknowledgePurchase(acknowledgePurchaseParams, (billingResult) -> {
					String strName=purchase.a();
					SDKManager.testLog("消耗商品："+strName);

				});
			}
		}
	}

	public void queryPurchases()
	{
		// Only in-app products are queried, and the results go to onQueryPurchases.
		QueryPurchasesParams queryPurchasesParams =QueryPurchasesParams.newBuilder().setProductType("inapp").build();

		billingClient.queryPurchasesAsync(queryPurchasesParams, this::onQueryPurchases);
	}
}
