// Stand-in for Play billing's owned purchases listener.
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface af {
    void a(we billingResult, List<Purchase> purchases);
}
