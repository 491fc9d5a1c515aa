/*
 * Runs in-app purchases through a billing client and reports outcomes to JavaScript through
 * GoogleMgr.googlePayBack. init builds the client and starts its connection; when setup reports 0,
 * details for six fixed product IDs are fetched into the static map newSkusDetailList. startPay
 * and startQueryPay first query existing in-app purchases. A non-empty result goes to
 * processPurchases and starts no new purchase; otherwise the item is bought from cached or freshly
 * fetched details. onPurchasesUpdated reports each entry whose c() is 1, or ('-1','-1') on other
 * codes.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.af;
import unnamed.bf;
import unnamed.cf;
import unnamed.df;
import unnamed.ef;
import unnamed.se;
import unnamed.ue;
import unnamed.ve;
import unnamed.we;
import unnamed.xe;
import unnamed.ye;

public class GooglePay implements bf, ue, ef {

    private static final String TAG = "==GooglePay";
    private static AppActivity appActivity = null;

    /**
     * Static and replaced on each create; every static method uses it, so init must run before any
     * of them.
     */
    private static se billingClient;
    /**
     * Maps product ID, taken from details.a(), to its details. handlePay reads only from here,
     * onSkuDetailsResponse clears and refills it, and querySkuDetailsAndPay only adds to it.
     */
    private static Map<String, SkuDetails> newSkusDetailList = new HashMap<>();

    /**
     * Written by handlePay just before the billing flow starts; queryPurchases has a parameter of
     * the same name that hides this field.
     */
    private static String curGoodsId = ""; // 当前要购买的物品


    /**
     * True after setup returns 0 and false again after a disconnect.
     */
    private boolean mIsServiceConnected = false;
    private final List<Purchase> mPurchases = new ArrayList<>();

    // 单例
    private static volatile GooglePay INSTANCE;

    public static GooglePay getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GooglePay();
        }
        return INSTANCE;
    }

    public void init(AppActivity activity) {
        appActivity = activity;
        create();
    }

    /**
     * Builds a new client with this object handed to the builder, then calls h(this) only when c()
     * is false; onBillingServiceDisconnected repeats the same c()/h pair.
     */
    public void create() {

        Log.d(TAG, "ON_CREATE");

        // 创建 google 支付客户端
        billingClient = se.e(appActivity)
                .c(this)
                .b()
                .a();

        // 开始连接 google play
        if (!billingClient.c()) {
            Log.d(TAG, "BillingClient: Start connection...");
            billingClient.h(GooglePay.this);
        }
    }


    /**
     * 请求 SKU 列表信息，主要为请求 正确的 GoodsId，并更新维护 newSkusDetailList
     */
    public void querySkuDetails() {

        Log.d(TAG, "querySkuDetails");

        // Six fixed IDs, goods_1 to goods_6, all of type inapp; the reply goes to this object's
        // onSkuDetailsResponse, which replaces the whole map.
        List<String> skuList = new ArrayList<>();
        skuList.add("goods_1");
        skuList.add("goods_2");
        skuList.add("goods_3");
        skuList.add("goods_4");
        skuList.add("goods_5");
        skuList.add("goods_6");
        final df params =
                df.c()
                        .c("inapp")
                        .b(skuList)
                        .a();
        Log.i(TAG, "querySkuDetailsAsync");
        billingClient.g(params, this);

    }

    @Override
    public void onSkuDetailsResponse(we billingResult, List<SkuDetails> list) {
        // A null result returns before the map is cleared, so the previous details stay usable.
        if (billingResult == null) {
            Log.wtf(TAG, "onSkuDetailsResponse: null BillingResult");
            return;
        }

        // Clearing first means that any other code, or code 0 with a null list, leaves the map
        // empty, and handlePay then finds nothing until a later query refills it.
        newSkusDetailList.clear();

        int response = billingResult.b();
        String debugMessage = billingResult.a();
        switch (response) {
            case 0: // OK
                Log.i(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
                if (list == null) {
                    Log.w(TAG, "onSkuDetailsResponse: null SkuDetails list");
                    break;
                }

                // Keyed by details.a(), so if two entries share an ID the later one wins; with
                // goods_1 to goods_6 all returned, the count logs 6.
                for ( SkuDetails details : list) {
                    Log.i(TAG, "sku =======" + details.a());

                    // 添加物品
                    newSkusDetailList.put(details.a(), details);
                }


                Log.i(TAG, "onSkuDetailsResponse: count " + newSkusDetailList.size());
                break;
            case 1: // USER_CANCELED
                Log.i(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
                // These response codes are not expected.
                break;
            case -1: // SERVICE_DISCONNECTED
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                Log.e(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
                break;
            default:
                Log.wtf(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
        }
    }


    /**
     * billingClient is neither replaced nor cleared here; only a new create builds a usable client
     * again.
     */
    public void destroy() {

        Log.d(TAG, "ON_DESTROY");
        // 关闭 google play 连接
        if (billingClient.c()) {
            Log.d(TAG, "BillingClient can only be used once -- closing connection");
            // BillingClient can only be used once.
            // After calling endConnection(), we must create a new BillingClient.
            billingClient.b();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected");
        mIsServiceConnected = false;
        // Reconnecting with this object passed to h means a later setup code 0 runs
        // querySkuDetails again and rebuilds the map.
        if (!billingClient.c()) {
            Log.d(TAG, "BillingClient: Start connection...");
            billingClient.h(this);
        }
    }

    @Override
    public void onBillingSetupFinished(we billingResult) {
        int response = billingResult.b();
        Log.d(TAG, "onBillingSetupFinished: " + response + " "
                + billingResult.a());
        // Only code 0 marks the service connected and starts the details query; any other code
        // leaves the map as it was.
        if (response == 0) {
            mIsServiceConnected = true;
            querySkuDetails();
        }
    }



    @Override
    public void onPurchasesUpdated(we billingResult, List<Purchase> list) {

        if ( billingResult == null) {
            Log.wtf(TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }

        int responseCode = billingResult.b();
        Log.d(TAG, "onPurchasesUpdated:" + responseCode + "=" + billingResult.a());

        // Code 0 returns after processPurchases. Every other code, including those with no case
        // such as 2, falls through to the ('-1','-1') report below; for example, code 1 logs the
        // cancel and then sends GoogleMgr.googlePayBack('-1','-1').
        switch ( responseCode ) {
            case 0: // OK

                if (list == null) {
                    Log.d(TAG, "onPurchasesUpdated: null purchase list");
                    processPurchases(null);
                } else {
                    processPurchases(list);
                }
                return;

            case 1: // USER_CANCELED
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;

            case 7: // ITEM_ALREADY_OWNED
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;

            case 5: // DEVELOPER_ERROR


                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys." );

                break;

        }

        // 支付未成功，通知 js
        String packageStr = String.format("GoogleMgr.googlePayBack('%s','%s')",
                "-1", "-1");

        Log.d("==onPurchasesUpdated=6", ""+packageStr);
        Utility.callJavaScript(packageStr);
    }




    /**
     * 处理商品交易结果，已支付的交易通知 js
     */
    private static void processPurchases(List<Purchase> purchases) {
        // Only entries with c() == 1 reach JavaScript, each as its own googlePayBack call in list
        // order, using the first ID from b() and the token from d(); entries in other states are
        // only logged.
        if (purchases != null) {
            Log.d(TAG, "processPurchases: " + purchases.size() +
                    " purchase(s)");
            // 对每条支付结果依次处理
            for (int i = 0;i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);

                Log.i(TAG, "getPurchaseState ==== " + purchase.c());    // android.billingclient.api.Purchase.getPurchaseState
                Log.i(TAG, "getPurchaseToken ==== " + purchase.d());    // android.billingclient.api.Purchase.getPurchaseToken
                Log.i(TAG, "getSku ==== " + purchase.b().size() + "=" +purchase.b());

                // 支付成功 (PURCHASED)
                if (purchase.c() == 1) {

                    String packageStr = String.format("GoogleMgr.googlePayBack('%s','%s')",
                            purchase.b().get(0), purchase.d());

                    Log.d("==packageStr=6", ""+packageStr);

                    Utility.callJavaScript(packageStr);
                }

            }
        } else {
            Log.d(TAG, "processPurchases: with no purchases");
        }
    }

    /**
     * 查询用户已支付的交易记录
     */
    public static void queryPurchases(String curGoodsId) {
        // The parameter curGoodsId hides the static field, so the callback checks the ID passed
        // in. This readiness check only logs, and the query below is sent either way. A non-empty
        // purchase list is processed and no new purchase starts in this call. Otherwise handlePay
        // runs using only details already in the map: startPay("goods_2") launches a flow when
        // goods_2 is cached, and does nothing, telling JavaScript nothing, when it is not.
        if (!billingClient.c()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
        }
        Log.d(TAG, "queryPurchases: INAPP");

        billingClient.f(
                cf.a().b("inapp").a(),
                new af() {
                    @Override
                    public void a(we billingResult, List<Purchase> purchasesList) {
                        if (purchasesList == null) {
                            Log.i(TAG, "queryPurchases: null purchase result");
                            processPurchases(null);
                            // 在查询购买记录之后，继续请求物品来发起支付
                            if (curGoodsId != "") {
                                handlePay(curGoodsId);
                            }
                        }else if (purchasesList.size() == 0) {
                            Log.i(TAG, "queryPurchases: null purchase list");
                            processPurchases(null);
                            if (curGoodsId != "") {
                                handlePay(curGoodsId);
                            }
                        } else {
                            Log.i(TAG, "queryPurchases: exist purchase list");
                            processPurchases(purchasesList);
                        }
                    }
                });
    }


    /**
     * 启动支付流程
     * @param goodsId
     */
    public static void startPay(String goodsId) {
        Log.i(TAG, "startPay === " + goodsId);
        // 先清理未完成订单，然后在开始支付
        queryPurchases(goodsId);
    }

    /**
     * 启动支付流程补充
     * @param goodsId
     */
    public static void startQueryPay(final String goodsId) {
        // Differs from startPay in three ways: a null or empty goodsId skips buying, an empty
        // query result does not call processPurchases, and the item goes through
        // querySkuDetailsAndPay, which fetches its details when they are not cached.
        Log.i(TAG, "startPay === " + goodsId);
        // 先清理未完成订单，然后在开始支付

        if (!billingClient.c()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
        }

        billingClient.f(
                cf.a().b("inapp").a(),
                new af() {
                    @Override
                    public void a(we billingResult, List<Purchase> purchasesList) {
                        if (purchasesList == null) {
                            Log.i(TAG, "queryPurchases: null purchase result");
                            // 在查询购买记录之后，继续请求物品来发起支付
                            if (goodsId != null && !goodsId.equals("")) {
                                querySkuDetailsAndPay(goodsId);
                            }
                        }else if (purchasesList.size() == 0) {
                            Log.i(TAG, "queryPurchases: null purchase list");
                            if (goodsId != null && !goodsId.equals("")) {
                                querySkuDetailsAndPay(goodsId);
                            }
                        } else {
                            Log.i(TAG, "queryPurchases: exist purchase list");
                            processPurchases(purchasesList);
                        }
                    }
                });
    }

    /**
     * 支付物品
     * @param goodsId
     */
    public static void handlePay(String goodsId) {
        // An ID missing from the map returns silently: curGoodsId is left unchanged, no flow
        // starts and nothing is sent to JavaScript.
        Log.d(TAG, "handlePay goodsId => " + goodsId);
        SkuDetails skuDetails = newSkusDetailList.get(goodsId);
        if (skuDetails != null) {
            // 赋值给支付中最新物品
            curGoodsId = goodsId;

            // 获取到物品细节后发起支付请求
            launchBillingFlow(skuDetails);
        }
    }

    /**
     * 根据 id异步去获取商品信息，然后发起支付
     * @param goodsId
     */
    public static void querySkuDetailsAndPay(final String goodsId) {
        // A cached ID pays at once. Otherwise a query for that single ID adds its details to the
        // map without clearing it and then calls handlePay. Non-zero codes only log, and if the
        // reply lacks goodsId, handlePay finds nothing and stops.
        Log.d(TAG, "querySkuDetailsAndPay");

        SkuDetails tempSkuDetails = newSkusDetailList.get(goodsId);
        if (tempSkuDetails != null) {
            Log.d(TAG, "querySkuDetailsAndPay details != null.");
            handlePay(goodsId);
            return;
        }

        List<String> skuList = new ArrayList<>();
        skuList.add(goodsId);
        final df params =
                df.c()
                        .c("inapp")
                        .b(skuList)
                        .a();
        Log.i(TAG, "querySkuDetailsAndPay querySkuDetailsAsync");
        billingClient.g(params, new ef() {
            @Override
            public void onSkuDetailsResponse(we billingResult, List<SkuDetails> list) {

                int response = billingResult.b();
                String debugMessage = billingResult.a();

                switch (response) {
                    case 0: // OK
                        Log.i(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
                        if (list == null) {
                            Log.w(TAG, "onSkuDetailsResponse: null SkuDetails list");
                            break;
                        }

                        for ( SkuDetails details : list) {
                            Log.i(TAG, "sku =======" + details.a());
                            newSkusDetailList.put(details.a(), details);
                        }

                        // 支付
                        handlePay(goodsId);

                        Log.i(TAG, "onSkuDetailsResponse: count " + newSkusDetailList.size());
                        break;
                    case 1: // USER_CANCELED
                        Log.i(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
                        // These response codes are not expected.
                        break;
                    case -1: // SERVICE_DISCONNECTED
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        Log.e(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
                        break;

                    default:
                        Log.wtf(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
                }

            }
        });
    }



    /**
     * 发起支付请求后，会请求 UI, 用户选择支付方式后会触发回调 GooglePay.onPurchasesUpdated()
     * @param skuDetails 商品细节
     * @return 响应码
     */
    public static int launchBillingFlow(SkuDetails skuDetails) {
        // handlePay ignores the returned code, so a non-zero launch result shows only in the log.
        if (!billingClient.c()) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready");
        }
        ve billingFlowParams = ve
                .a()
                .b(skuDetails)
                .a();
        Log.i(TAG, "launchBillingFlow: sku: " + skuDetails.a());
        we billingResult = billingClient.d(appActivity, billingFlowParams);
        int responseCode = billingResult.b();
        Log.d(TAG, "launchBillingFlow: BillingResponse " + responseCode + " "
                + billingResult.a());
        return responseCode;
    }

    /**
     * 商品消费操作
     */
    public static void consumeGoods(String purchaseToken) {
        // Only forwards the token to handlePurchase.
        Log.i(TAG, "consumeGoods ==purchaseToken= " + purchaseToken);
        handlePurchase(purchaseToken);


    }

    /**
     * Builds the parameters from the token alone and passes them to billingClient.a. The listener
     * logs only when the code is 0; other codes pass silently, and no result reaches JavaScript.
     */
    public static void handlePurchase(String purchaseToken) {

        xe consumeParams =
                xe
                        .b()
                        .b(purchaseToken)
                        .a();

        ye listener = new ye() {
            @Override
            public void a(we billingResult, String s) {
                if (billingResult.b() == 0) {
                    Log.d(TAG, "consumeGoods success");
                }
            }
        };
        // 消耗商品
        billingClient.a(consumeParams, listener);

    }
}
