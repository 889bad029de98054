/*
 * Binds a list of ShoppingVip entries to RecyclerView rows. Each row shows the entry's banner
 * image and up to three of its products, each with a photo, name, fixed carriage label, fenqi_per
 * price and fenqi_num count. onCreateViewHolder inflates one layout for every row, and
 * onBindViewHolder hands each holder to bindItem. bindItem reads the entry at that position from
 * the shared vips list. Banner images go through Fresco with a controller built in loadImage,
 * which gets its maximum width from getScreenWidth. Slot visibility is set again on every bind,
 * because a recycled holder keeps whatever the previous entry left on it.
 */
package com.dalrarel.baitiao.adapter.shopping;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.ShoppingVip;
import com.dalrarel.baitiao.fragment.shopping.ShoppingVipFragment;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class ShoppingVipAdapter extends RecyclerView.Adapter {
    ShoppingVipFragment fragment;
    List<ShoppingVip> vips;
    /**
     * Click handler for whole rows. bindItem attaches a HolderClickListener only when this is
     * non-null.
     */
    ShoppingItemClickListener itemClickListener;
    /**
     * The fragment's activity, taken once at construction. It is used for inflation, for
     * BitmapUtils and for the screen-width lookup on every bind.
     */
    private Context context;
    private LayoutInflater inflater;
    private BitmapUtils bitmapUtils;
    private String source;


    /**
     * The fragment must already be attached, because getActivity() supplies the context that
     * LayoutInflater.from and BitmapUtils need. vips is kept by reference, so each bind reads
     * whatever the caller's list holds at that moment.
     */
    public ShoppingVipAdapter(ShoppingVipFragment fragment, List<ShoppingVip> vips, String source) {
        this.fragment = fragment;
        this.vips = vips;
        context = fragment.getActivity();
        inflater = LayoutInflater.from(context);
        bitmapUtils = new BitmapUtils(context);
        this.source = source;
    }

    /**
     * Returns the width of the default display in pixels, read fresh through the window service on
     * every call. bindItem calls it once per bind.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Gives imageView a new Fresco controller for url. The controller's listener is handed the
     * view, its current layout params and maxWidth. Setting the controller replaces any controller
     * set earlier on the view. Uri.parse needs a non-null url.
     */
    public static void loadImage(SimpleDraweeView imageView, String url, int maxWidth) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        AspectRatioImageListener controllerListener = new AspectRatioImageListener(params, maxWidth, imageView);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(url))
                .build();
        imageView.setController(controller);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // parent is passed so the layout's root params resolve, but attachToRoot is false because
        // RecyclerView adds the row view to itself.
        View v = inflater.inflate(R.layout.item_shopping_vip_adapter, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Fills holder from vips at position in this order: banner image, then product slots by count,
     * then click listeners. Every listener created here captures this position, so each one refers
     * to the entry bound at this time.
     */
    public void bindItem(ViewHolder holder, final int position) {
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(new HolderClickListener(this, holder, position));
        // getImgsrc() must not be null, since Uri.parse throws on null. loadImage on the next line
        // replaces this plain URI with a controller that also carries the listener.
        holder.ivHeadBand.setImageURI(Uri.parse(vips.get(position).getImgsrc()));
        // maxWidth is the full screen width in pixels, for example 1080 on a display 1080 pixels
        // wide.
        loadImage(holder.ivHeadBand, vips.get(position).getImgsrc(), getScreenWidth(context));
        // Up to three products of the item are filled in
        int ListSize = vips.get(position).getProducts().size();
        // getProducts() must not be null. Its size chooses the layout: with 2 products, ll_main is
        // visible, slots 0 and 1 are filled and slot 2 is made INVISIBLE. With 0 products, ll_main
        // is GONE.
        if (ListSize > 0) {
            holder.ll_main.setVisibility(View.VISIBLE);
            // A null photo clears the image instead of leaving it unset, so a recycled holder
            // never shows an earlier product's picture.
            if ((vips.get(position).getProducts().get(0).getPhoto()) != null) {
                holder.ivHeadPerson.setImageURI(Uri.parse(vips.get(position).getProducts().get(0).getPhoto()));
            } else {
                holder.ivHeadPerson.setImageURI((Uri) null);
            }
            // getName() must not be null, since equals is called on it.
            if (vips.get(position).getProducts().get(0).getName().equals("")) {
                holder.tvGoodsNameSearchResult.setText(vips.get(position).getProducts().get(0).getName());
            } else {
                holder.tvGoodsNameSearchResult.setText(vips.get(position).getProducts().get(0).getName());
            }
            // Every product that is shown gets the same fixed carriage text.
            holder.tvCarriageSearchResult.setText("包邮");
            // %s prints whatever getFenqi_per() returns: 199.5 gives "￥199.5", and a null value
            // gives "￥null".
            holder.tvGoodsNewPriceSearchResult.setText(String.format("￥%s", vips.get(position).getProducts().get(0).getFenqi_per()));
            // Built by concatenation: a fenqi_num of 12 gives "x12期".
            holder.tvFenqinum.setText("x" + vips.get(position).getProducts().get(0).getFenqi_num() + "期");
            // The second slot is filled only with two or more products and the third only with
            // three or more, so each nesting level matches one more product.
            if (ListSize > 1) {
                holder.llProduct1.setVisibility(View.VISIBLE);
                if ((vips.get(position).getProducts().get(1).getPhoto()) != null) {
                    holder.ivHeadPerson1.setImageURI(Uri.parse(vips.get(position).getProducts().get(1).getPhoto()));
                } else {
                    holder.ivHeadPerson1.setImageURI((Uri) null);
                }
                if (vips.get(position).getProducts().get(1).getName().equals("")) {
                    holder.tvGoodsNameSearchResult1.setText(vips.get(position).getProducts().get(1).getName());
                } else {
                    holder.tvGoodsNameSearchResult1.setText(vips.get(position).getProducts().get(1).getName());
                }
                holder.tvCarriageSearchResult1.setText("包邮");
                holder.tvGoodsNewPriceSearchResult1.setText(String.format("￥%s", vips.get(position).getProducts().get(1).getFenqi_per()));
                holder.tvFenqinum1.setText("x" + vips.get(position).getProducts().get(1).getFenqi_num() + "期");
                if (ListSize > 2) {
                    holder.llProduct2.setVisibility(View.VISIBLE);
                    if ((vips.get(position).getProducts().get(2).getPhoto()) != null) {
                        holder.ivHeadPerson2.setImageURI(Uri.parse(vips.get(position).getProducts().get(2).getPhoto()));
                    } else {
                        holder.ivHeadPerson2.setImageURI((Uri) null);
                    }
                    if (vips.get(position).getProducts().get(2).getName().equals("")) {
                        holder.tvGoodsNameSearchResult2.setText(vips.get(position).getProducts().get(2).getName());
                    } else {
                        holder.tvGoodsNameSearchResult2.setText(vips.get(position).getProducts().get(2).getName());
                    }
                    holder.tvCarriageSearchResult2.setText("包邮");
                    holder.tvGoodsNewPriceSearchResult2.setText(String.format("￥%s", vips.get(position).getProducts().get(2).getFenqi_per()));
                    holder.tvFenqinum2.setText("x" + vips.get(position).getProducts().get(2).getFenqi_num() + "期");
                } else {
                    // INVISIBLE rather than GONE keeps the slot's space in the layout. It must be
                    // set explicitly, because an earlier entry may have left this recycled
                    // holder's slot VISIBLE.
                    holder.llProduct2.setVisibility(View.INVISIBLE);
                }
            } else {
                // With a single product, both later slots are hidden.
                holder.llProduct1.setVisibility(View.INVISIBLE);
                holder.llProduct2.setVisibility(View.INVISIBLE);
            }
        } else {
            // GONE collapses the product area so it takes no space in the row.
            holder.ll_main.setVisibility(View.GONE);
        }
        final ShoppingVip vip = vips.get(position);
        // These listeners are attached whatever the product count. Hidden slots keep theirs, but
        // INVISIBLE and GONE views receive no touches.
        holder.tvImmediatelyPaySearchResult.setOnClickListener(new PayClickListener(this));
        holder.ivHeadBand.setOnClickListener(new AdDetailClickListener(this, position));
        holder.llProduct1.setOnClickListener(new ProductIndex1ClickListener(this, position));
        holder.llProduct2.setOnClickListener(new ProductIndex2ClickListener(this, position));
        // The unsuffixed llProduct is the slot for the product at index 0, so it gets
        // ProductIndex0ClickListener.
        holder.llProduct.setOnClickListener(new ProductIndex0ClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return vips == null ? 0 : vips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflateViewHolder ignores viewType, so every row uses item_shopping_vip_adapter.
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The fields are package-private rather than private because
     * ShoppingVipAdapter$ViewHolder$$ViewBinder assigns them directly. bindItem reads them only
     * after the constructor has filled them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_head_band)
        SimpleDraweeView ivHeadBand;
        @Bind(R.id.iv_head_person1)
        SimpleDraweeView ivHeadPerson1;
        @Bind(R.id.tv_goods_name_search_result1)
        TextView tvGoodsNameSearchResult1;
        @Bind(R.id.tv_goods_old_price_search_result1)
        TextView tvGoodsOldPriceSearchResult1;
        @Bind(R.id.tv_carriage_search_result1)
        TextView tvCarriageSearchResult1;
        @Bind(R.id.tv_goods_new_price_search_result1)
        TextView tvGoodsNewPriceSearchResult1;
        @Bind(R.id.tv_immediately_pay_search_result1)
        TextView tvImmediatelyPaySearchResult1;
        @Bind(R.id.iv_head_person2)
        SimpleDraweeView ivHeadPerson2;
        @Bind(R.id.tv_goods_name_search_result2)
        TextView tvGoodsNameSearchResult2;
        @Bind(R.id.tv_goods_old_price_search_result2)
        TextView tvGoodsOldPriceSearchResult2;
        @Bind(R.id.tv_carriage_search_result2)
        TextView tvCarriageSearchResult2;
        @Bind(R.id.tv_goods_new_price_search_result2)
        TextView tvGoodsNewPriceSearchResult2;
        @Bind(R.id.tx_fenqinum1)
        TextView tvFenqinum1;
        @Bind(R.id.tx_fenqinum2)
        TextView tvFenqinum2;
        @Bind(R.id.tx_fenqinum)
        TextView tvFenqinum;
        @Bind(R.id.tv_immediately_pay_search_result2)
        TextView tvImmediatelyPaySearchResult2;
        @Bind(R.id.iv_head_person)
        SimpleDraweeView ivHeadPerson;
        @Bind(R.id.tv_goods_name_search_result)
        TextView tvGoodsNameSearchResult;
        @Bind(R.id.tv_goods_old_price_search_result)
        TextView tvGoodsOldPriceSearchResult;
        @Bind(R.id.tv_carriage_search_result)
        TextView tvCarriageSearchResult;
        @Bind(R.id.tv_goods_new_price_search_result)
        TextView tvGoodsNewPriceSearchResult;
        @Bind(R.id.tv_immediately_pay_search_result)
        TextView tvImmediatelyPaySearchResult;
        @Bind(R.id.ll_product1)
        LinearLayout llProduct1;
        @Bind(R.id.ll_product2)
        LinearLayout llProduct2;
        @Bind(R.id.ll_product)
        LinearLayout llProduct;
        @Bind(R.id.ll_main)
        LinearLayout ll_main;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
