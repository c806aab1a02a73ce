package org.cocos2dx.javascript;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.o;
import com.android.billingclient.api.p;
import com.android.billingclient.api.q;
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
	private e_2 billingClient;
	private Map<String,l> mapProduct=new HashMap<>();
	private Map<String,h_2> mapMyProduct=new HashMap<>();

	public GoodlePlay(Activity activity) {
		this.activity=activity;
		com.android.billingclient.api.o listener=(billingResult,purchases)->{ onPurchasesUpdated(billingResult,purchases);};
		e_2.a builder = e_2.e(activity);
		builder.c(listener);
		builder.b();
		billingClient =builder.a();
		ConnectToGooglePlay();
	}


	private void retryGetAllProduct(String data)
	{
		GetAllProduct(data);
	}
	private void onProductsQueried(i billingResult, List productDetailsList)
	{
		SDKManager.testLog("查询商品成功");
		SDKManager.testLog( billingResult.toString());
		for (l productDetails : (List<l>)productDetailsList)
		{
			String googleID=productDetails.b();
			String strTitle=productDetails.a().a();
			String strTitleTwo=productDetails.a().b();

			mapProduct.put(googleID,productDetails);
			mapMyProduct.put(googleID,  new   h_2(strTitle,strTitleTwo) );

		}

		String   str=new Gson().toJson(mapMyProduct);

		SDKManager.testLog(str);
		SDKManager.CallJs(goodlePayKey,"AllProduct",str);
	}

	private  void  onPurchaseConsumed(i billingResult, String purchaseToken)
	{
		if (billingResult.b()== 0)
		{
			SDKManager.testLog("交易处理成功");
			//消费成功
			SDKManager.CallJs(goodlePayKey,"buySuccess",purchaseToken);
		}
	}

	private  void onPurchasesUpdated(i billingResult, List purchases)
	{
		if (billingResult.b()==0 && purchases!=null)
		{
			SDKManager.testLog("购买成功");
			for (Purchase purchase : (List<Purchase>)purchases) {
				handlePurchase(purchase);
			}
		}
		else  if (billingResult.b()== 1)
		{
			SDKManager.testLog("取消购买");
			SDKManager.CallJs(goodlePayKey,"cancel");
		}
		else
		{
			SDKManager.CallJs(goodlePayKey,"fail");
			SDKManager.testLog("购买出错："+billingResult.b());
		}
	}

	private void onQueryPurchases(i result, List purchases)
	{
		SDKManager.testLog("提取购买交易");
		SDKManager.testLog(result.toString());

		String str="queryPurchases";
		for (Purchase item : (List<Purchase>)purchases)
		{
			str+=",";
			str+=item.toString();
		}

		SDKManager.testLog(str);
		SDKManager.CallJs(goodlePayKey,"queryPurchases",str);
	}
	void ConnectToGooglePlay() {
		billingClient.h(new com.android.billingclient.api.g_2() {
			@Override
			public void a(i billingResult) {
				int responseCode = billingResult.b();
				if (responseCode == 0) {
					SDKManager.testLog("BillingClient准备好了。您可以在这里查询购买事项。");
				}
			}

			@Override
			public void b() {
				SDKManager.testLog("断开链接了,正在尝试重新链接。。。。");
				ConnectToGooglePlay();
			}
		});
	}

	public void GetAllProduct(String data)
	{
		if (!mapMyProduct.isEmpty())
		{
			String str=new Gson().toJson(mapMyProduct);
			SDKManager.testLog(str);
			SDKManager.CallJs(goodlePayKey,"AllProduct",str);
			return;
		}

		if (!billingClient.c()) {
			SDKManager.testLog("GooglePlay 还未初始化");
			ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.schedule(()->{retryGetAllProduct(data);}, 3, TimeUnit.SECONDS);
			scheduler.shutdown();
			return;
		}


		List<p.b> productList = new ArrayList<>();
		 g_2[] g_2s=new Gson().fromJson(data,g_2[].class);
		for (int   i=0;i<g_2s.length;i++)
		{
			g_2 info=g_2s[i];
			SDKManager.testLog("查询："+info.a);
			p.b.a productBuilder = p.b.a();
			productBuilder.b(info.a);
			productBuilder.c(info.b);
			productList.add(productBuilder.a());
		}

		p.a builder = p.a();

		builder.b(productList);
		p queryProductDetailsParams =builder.a();

		billingClient.f(queryProductDetailsParams,(billingResult, productDetailsList)->{onProductsQueried(billingResult,productDetailsList);});
	}

	public void OpenGooglePlay(String strID)
	{
		SDKManager.testLog("OpenGooglePlay "+strID);
		if (!mapProduct.containsKey(strID))
		{
			SDKManager.testLog("没有对应的key"+strID);
			SDKManager.CallJs(goodlePayKey,"idErr");
			return;
		}
		l productDetails = mapProduct.get(strID);
		com.android.billingclient.api.h_2.b.a builder = com.android.billingclient.api.h_2.b.a();
		builder.b(productDetails);
		ImmutableList<com.android.billingclient.api.h_2.b> productDetailsParamsList =ImmutableList.of(
				builder.a()
				);
		com.android.billingclient.api.h_2.a builderTwo = com.android.billingclient.api.h_2.a();
		builderTwo.b(productDetailsParamsList);
		com.android.billingclient.api.h_2 billingFlowParams = builderTwo.a();
		billingClient.d(activity, billingFlowParams);
	}
	void handlePurchase(Purchase purchase ) {
		j.a builder = j.b();

		builder.b( purchase.d());

		j consumeParams =
				builder.a();

		k listener= this::onPurchaseConsumed;

		billingClient.b(consumeParams,listener);

		// purchase state 1: purchased
		if (purchase.c() == 1) {
			if (!purchase.f()) {
				a.a_2 builder_2 = a.b();

				builder_2.b(purchase.d());

				a acknowledgePurchaseParams = builder_2.a();

				billingClient.a(acknowledgePurchaseParams, (billingResult) -> {
					String strName=purchase.a();
					SDKManager.testLog("消耗商品："+strName);

				});
			}
		}
	}

	public void queryPurchases()
	{
		q.a builder = q.a();

		builder.b("inapp");

		q queryPurchasesParams =builder.a();

		billingClient.g(queryPurchasesParams, (result, list)->{ onQueryPurchases(result,list); });
	}
}
