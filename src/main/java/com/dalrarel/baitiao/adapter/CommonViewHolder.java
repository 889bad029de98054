/*
 * Wraps one inflated item view so adapters can bind it through chainable setters. Each setter
 * resolves a child with findView, applies one property and returns the holder. findView caches
 * each lookup in a SparseArray, so findViewById runs once per id. The static get either inflates a
 * fresh layout, whose holder tags itself onto the view, or recovers the holder from a recycled
 * view's tag, so any convertView passed in must have come from this class.
 */
package com.dalrarel.baitiao.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalrarel.baitiao.view.DotImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    /**
     * Child views keyed by view id, filled lazily by findView; ids that are not found are cached
     * as null and looked up again on the next call.
     */
    private SparseArray<View> views;
    private View itemView;
    private int viewType;

    private int layoutRes;

    public CommonViewHolder(Context context, View itemView, ViewGroup root, int viewType) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        this.viewType = viewType;
        views = new SparseArray<>();
        // get relies on this tag: for a reused convertView it reads the holder back from here, and
        // a view without it gives a null holder and a NullPointerException when viewType is set.
        this.itemView.setTag(this);
    }

    public static CommonViewHolder get(Context context, View convertView, ViewGroup root, int layoutId, int viewType) {
        CommonViewHolder holder = null;
        if (convertView == null) {
            // Passing root with attachToRoot false lets the parent's layout params apply without
            // adding the view; the caller adds it later.
            View itemView = LayoutInflater.from(context).inflate(layoutId, root, false);
            holder = new CommonViewHolder(context, itemView, root, viewType);
            // Only set on fresh inflation; a holder recovered from a tag keeps the layout id it
            // was created with.
            holder.layoutRes = layoutId;
        } else {
            holder = (CommonViewHolder) convertView.getTag();
            holder.viewType = viewType;
        }
        return holder;
    }

    public CommonViewHolder setImageResourceWithDot(int viewId, int resId, int dot) {
        DotImageView view = findView(viewId);
        // Only a value of 1 turns the dot on; any other value leaves the view's dot state
        // unchanged.
        if (dot == 1) {
            view.setDot(1);
        }
        view.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setOnClickListener2(int viewId,
                                                View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setOnCheckedChangeListener2(int viewId,
                                                        CompoundButton.OnCheckedChangeListener listener) {
        CheckBox view = findView(viewId);
        view.setOnCheckedChangeListener(listener);
        return this;
    }

    public CommonViewHolder setText2(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setBackgroundRes(int viewId, int resId) {
        View view = findView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public CommonViewHolder setImageUrl(int viewId, String url) {
        SimpleDraweeView imageView = findView(viewId);
        imageView.setImageURI(Uri.parse(url));
        return this;
    }

    public CommonViewHolder setChecked2(int viewId, boolean isCheck) {
        Checkable view = findView(viewId);
        view.setChecked(isCheck);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setTextColor2(int viewId, int color) {
        TextView view = findView(viewId);
        view.setTextColor(color);
        return this;
    }

    public void setViewType(int type) {
        this.viewType = type;
    }

    public View getItemView() {
        return itemView;
    }
}
