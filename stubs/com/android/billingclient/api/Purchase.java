// Stand-in for Play billing's purchase: its product ids, state (1 = purchased) and token.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public class Purchase {
    private final String sku;
    private final int state;
    private final String token;

    public Purchase(String sku, int state, String token) {
        this.sku = sku;
        this.state = state;
        this.token = token;
    }

    /** The product ids. */
    public ArrayList<String> b() {
        return new ArrayList<>(Collections.singletonList(sku));
    }

    /** The purchase state. */
    public int c() {
        return state;
    }

    /** The purchase token. */
    public String d() {
        return token;
    }
}
