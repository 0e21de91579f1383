package com.example.demoapplication.Ads;

import java.util.ArrayList;

/**
 * A mutable list; BillingLifecycle wraps it as unmodifiable.
 */
public final class ProductIdList extends ArrayList<String> {
    // Variant 1 holds the ad removal product, any other variant the two regular products.
    public ProductIdList(int variant) {
        if (variant != 1) {
            add("product_1");
            add("product_2");
            return;
        }
        add("remove_ads");
    }
}
