/*
 * Checks billing against a client whose owned purchases sit in se.owned. startPay reports an owned
 * purchase in the purchased state instead of paying. Otherwise it starts the flow for a cached
 * product and tells the game nothing was paid. startQueryPay fetches an uncached id first.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.List;

import unnamed.se;
import unnamed.we;

public class GooglePayTest extends AppTest {
    private static final String NOT_PAID = "GoogleMgr.googlePayBack('-1','-1')";

    @Before
    public void start() {
        // se.owned is static and outlives each test, so it is emptied before every launch.
        se.owned.clear();
        launch();
    }

    /** The product of the billing flow started last, or null. */
    private String billingFlowSku() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        // This also takes the intent off the queue, so each call sees only starts since the last;
        // null means no flow.
        return started == null ? null : started.getStringExtra("sku");
    }

    @Test
    public void startPayWithNothingOwnedRunsTheBillingFlow() {
        GooglePay.startPay("goods_1");
        assertEquals("goods_1", billingFlowSku());
        assertEquals(List.of(NOT_PAID), js());

        // vip_9 was not among the products fetched at launch, so no flow starts and no script is
        // sent.
        GooglePay.startPay("vip_9"); // never cached
        assertNull(billingFlowSku());
        assertEquals(1, js().size());
    }

    @Test
    public void startPayReportsOwnedPurchasesInsteadOfPaying() {
        se.owned.add(new Purchase("goods_2", 1, "token-2"));
        // State 2 is pending, so only goods_2, in state 1, is reported.
        se.owned.add(new Purchase("goods_3", 2, "token-3")); // pending
        GooglePay.startPay("goods_1");
        assertEquals(List.of("GoogleMgr.googlePayBack('goods_2','token-2')"), js());
        assertNull(billingFlowSku());
    }

    @Test
    public void startQueryPayFetchesAnUncachedIdThenPays() {
        GooglePay.startQueryPay("vip_9");
        assertEquals("vip_9", billingFlowSku());
        assertEquals(List.of(NOT_PAID), js());
    }

    @Test
    public void consumeGoodsTakesOnlyAnOwnedPurchaseOut() {
        se.owned.add(new Purchase("goods_2", 1, "token-2"));
        GooglePay.consumeGoods("unknown");
        assertEquals(0, logged("consumeGoods success"));

        GooglePay.consumeGoods("token-2");
        assertEquals(1, logged("consumeGoods success"));
        GooglePay.startPay("goods_1");
        // Consuming token-2 left nothing owned, so startPay falls through to the flow.
        assertEquals(List.of(NOT_PAID), js());
    }

    @Test
    public void destroyEndsTheConnectionAndADisconnectConnectsAgain() {
        controller.pause().stop().destroy();
        assertEquals(1, logged("closing connection"));

        GooglePay.getInstance().onBillingServiceDisconnected();
        // The reconnect finishes setup a second time, so the count reaches two.
        assertEquals(2, logged("onBillingSetupFinished: 0"));
    }

    @Test
    public void purchaseUpdatesOtherThanOkReportNoPurchase() {
        GooglePay pay = GooglePay.getInstance();
        // 1, 5, 7 and 6 are user canceled, developer error, item already owned and error. Each
        // gives one not-paid answer, while 0 (OK) with null purchases gives none.
        for (int code : new int[] {1, 5, 7, 6}) {
            pay.onPurchasesUpdated(new we(code, ""), null);
        }
        assertEquals(Collections.nCopies(4, NOT_PAID), js());

        pay.onPurchasesUpdated(new we(0, ""), null);
        assertEquals(4, js().size());
    }

    @Test
    public void aFailedOrEmptyProductDetailsResponseLeavesNothingToPay() {
        GooglePay pay = GooglePay.getInstance();
        // An OK response with a null list leaves nothing cached. An error after a list for goods_1
        // leaves goods_1 out as well.
        pay.onSkuDetailsResponse(new we(0, ""), null);
        GooglePay.startPay("goods_1");
        assertNull(billingFlowSku());

        pay.onSkuDetailsResponse(new we(0, ""), List.of(new SkuDetails("goods_1")));
        pay.onSkuDetailsResponse(new we(6, "error"), null);
        GooglePay.startPay("goods_1");
        assertNull(billingFlowSku());
        assertTrue(js().isEmpty());
    }
}
