/*
 * Gives CommonRecyclerAdapter rows a holder whose setText returns the helper itself, so bindings
 * in itemBindDatas can chain calls.
 */
package com.dalrarel.baitiao.adapter.recyclerAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.adapter.CommonViewHolder;

/**
 * The row holder of a CommonRecyclerAdapter as its itemBindDatas sees it.
 */
public class BaseAdapterHelper extends CommonViewHolder {

    public BaseAdapterHelper(Context context, View itemView, ViewGroup root, int viewType) {
        super(context, itemView, root, viewType);
    }

    /**
     * Passes the text to the inherited setText2, then returns this helper for chaining.
     */
    public BaseAdapterHelper setText(int viewId, String text) {
        setText2(viewId, text);
        return this;
    }
}
