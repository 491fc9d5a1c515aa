// Stand-in for Play billing's product details listener.
package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface ef {
    void onSkuDetailsResponse(we billingResult, List<SkuDetails> details);
}
