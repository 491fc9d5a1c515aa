// Stand-in for Play billing's product details.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    /** The product id. */
    public String a() {
        return sku;
    }
}
