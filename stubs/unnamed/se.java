// Stand-in for the Play billing client. The store is not here and answers unpaid: connecting
// reports setup finished with 0, product details come back for the ids asked, the billing flow
// starts its screen but never completes a purchase (the purchases listener hears 1, user
// canceled, with no purchases), and the owned purchases are empty unless a test's own call puts
// one in "owned". Consume takes an owned purchase out and answers 0; another token answers 8.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class se {
    public static final String ACTION_PURCHASE = "unnamed.billing.PURCHASE";

    /** The purchases the store knows as owned. */
    public static final List<Purchase> owned = new ArrayList<>();

    private final bf purchasesListener;
    private boolean ready;

    se(bf purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static a e(Context context) {
        return new a();
    }

    /** The builder. */
    public static class a {
        private bf purchasesListener;

        public a c(bf purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        /** Enables pending purchases. */
        public a b() {
            return this;
        }

        public se a() {
            return new se(purchasesListener);
        }
    }

    /** Whether the client is connected. */
    public boolean c() {
        return ready;
    }

    /** Connects. */
    public void h(ue listener) {
        ready = true;
        listener.onBillingSetupFinished(new we(0, ""));
    }

    /** Ends the connection. */
    public void b() {
        ready = false;
    }

    /** Product details of the ids asked. */
    public void g(df params, ef listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        listener.onSkuDetailsResponse(new we(0, ""), details);
    }

    /** The owned purchases. */
    public void f(cf params, af listener) {
        listener.a(new we(0, ""), new ArrayList<>(owned));
    }

    /** The billing flow. */
    public we d(Activity activity, ve params) {
        activity.startActivity(new Intent(ACTION_PURCHASE).putExtra("sku", params.skuDetails.a()));
        purchasesListener.onPurchasesUpdated(new we(1, "user canceled"), null);
        return new we(0, "");
    }

    /** Consumes a purchase. */
    public void a(xe params, ye listener) {
        for (Purchase purchase : owned) {
            if (purchase.d().equals(params.token)) {
                owned.remove(purchase);
                listener.a(new we(0, ""), params.token);
                return;
            }
        }
        listener.a(new we(8, "item not owned"), params.token);
    }
}
