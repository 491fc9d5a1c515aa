// Stand-in for Play billing's purchases listener.
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface bf {
    void onPurchasesUpdated(we billingResult, List<Purchase> purchases);
}
