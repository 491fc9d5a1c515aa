// Stand-in for Play billing's billing flow parameters: the product to buy.
package unnamed;

import com.android.billingclient.api.SkuDetails;

public class ve {
    final SkuDetails skuDetails;

    ve(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static a a() {
        return new a();
    }

    public static class a {
        private SkuDetails skuDetails;

        public a b(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public ve a() {
            return new ve(skuDetails);
        }
    }
}
