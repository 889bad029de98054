package com.dalrarel.baitiao.fragment.shopping;

import com.dalrarel.baitiao.entity.ShoppingVip;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken fixes List<ShoppingVip> as the generic supertype, so Gson can build typed
 * items for VipListCallback.
 */
class VipListTypeToken extends TypeToken<List<ShoppingVip>> {
    final VipListCallback owner;

    VipListTypeToken(VipListCallback callback) {
        owner = callback;
    }
}
