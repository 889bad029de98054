/*
 * Binds cart lines (ShoppingCartGoods) to shopping_cart_item rows and keeps each row's checked
 * state by position. A check-box tap records the new state, moves a running selectedCount by one
 * and reports the goods, the state and the count to the owning ShoppingCartFragment. The fragment
 * sets bulk state through setAllChecked, setGoodsChecked and setSelectedCount, so it must keep the
 * count matching what it sets. Each row toggles between an info panel and an edit panel. Quantity
 * changes go out as a GET built by RequestUrls and sent with HttpUtils; QuantityUpdateCallback
 * handles the reply.
 */
package shopping.adapter.shoppingcart;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.HashMap;
import java.util.List;

import shopping.bean.ShoppingCartGoods;
import shopping.fragment.shoppingcart.ShoppingCartFragment;
import shopping.util.RequestUrls;

/**
 * Rows of the shopping cart. Each row shows a check box, the picture, name, price and quantity,
 * and an edit mode with "+1" and remove. The check boxes select the goods to pay for; the
 * fragment keeps the selection and the totals.
 */
public class ShoppingcartAdapter extends RecyclerView.Adapter<ShoppingcartAdapter.ViewHolder> {

    /** Removes one cart line; parameter pid ("product" or "product.sku"). */
    public static String url = "/cart/remove";

    /** Sets the quantity of one cart line; parameters pid and quantity. */
    public static String updateUrl = "/cart/update";

    /**
     * Must be a ShoppingCartFragment: the check-box click casts it to that type.
     */
    Fragment fragment;
    Context context;
    HttpUtils httpUtils;
    /**
     * Stays null unless set before binding; see onBindViewHolder.
     */
    CartItemClickListener cartItemClickListener;

    private List<ShoppingCartGoods> goodsList;
    private LayoutInflater inflater;
    /** Rows not in checkedStates show allChecked. */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * Starts false, so before any call every row without an entry is unchecked.
     */
    private boolean allChecked = false;
    /**
     * Counted by this adapter only through taps; a bulk change through setGoodsChecked leaves it
     * alone, so setSelectedCount must be called with it.
     */
    private int selectedCount = 0;

    public ShoppingcartAdapter(Fragment fragment, List<ShoppingCartGoods> goodsList) {
        this.fragment = fragment;
        this.goodsList = goodsList;
        // The activity is read once here, so the adapter must be built while the fragment is
        // attached; LayoutInflater.from fails on a null context.
        this.context = fragment.getActivity();
        this.inflater = LayoutInflater.from(context);
        // One HttpUtils instance serves every quantity update of this adapter.
        this.httpUtils = new HttpUtils();
    }

    public void setCartItemClickListener(CartItemClickListener cartItemClickListener) {
        this.cartItemClickListener = cartItemClickListener;
    }

    /** The check-all state: rows without a state of their own show it. */
    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }

    /** Gives every row the same checked state. */
    public void setGoodsChecked(boolean checked) {
        // Clearing first drops entries past the current item count, for example after lines were
        // removed. Then every position from 0 to getItemCount()-1 gets its own entry, so
        // allChecked stops affecting any row. Nothing is redrawn here; rows on screen change only
        // when they are bound again.
        checkedStates.clear();
        for (int i = 0; i < getItemCount(); i++) {
            checkedStates.put(i, checked);
        }
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /** Asks the server for a new quantity of one line; the row shows it once the server accepts it. */
    public void updateGoodsNumber(ViewHolder holder, String pid, String quantity) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", pid);
        params.put("quantity", quantity);
        String signedUrl = RequestUrls.buildSignedUrl(fragment.getContext(), updateUrl, params);
        // The same quantity text and the holder go to QuantityUpdateCallback, which ties the reply
        // to this row.
        httpUtils.send(HttpMethod.GET, signedUrl, new QuantityUpdateCallback(this, holder, quantity));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.shopping_cart_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ShoppingCartGoods goods = goodsList.get(position);
        // A row click listener is set only if a CartItemClickListener was registered before this
        // bind; registering later reaches a row only when it is bound again.
        if (cartItemClickListener != null) {
            holder.view.setOnClickListener(new ItemPositionClickListener(this, holder, position));
        }
        if (goods.getThumb() != null) {
            holder.sdvGoods.setImageURI(Uri.parse(goods.getThumb()));
        }
        holder.tvName.setText(goods.getName());
        holder.tvPrice.setText("￥" + goods.getPrice());
        holder.tvQuantity.setText("x" + goods.getQuantity());
        holder.goodsNumber.setText(goods.getQuantity());
        // A row's own entry wins and allChecked is only the fallback: after setAllChecked(true)
        // with no entries, position 3 shows checked; once a tap unchecks it, the entry false
        // overrides.
        holder.ckGoods.setChecked(checkedStates.get(position, allChecked));
        holder.ckGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check box toggles itself before onClick runs, so isChecked() already gives
                // the new state.
                boolean checked = holder.ckGoods.isChecked();
                checkedStates.put(position, checked);
                // With selectedCount 2, checking a row makes it 3 and unchecking one makes it 1.
                selectedCount += checked ? 1 : -1;
                ((ShoppingCartFragment) fragment).onGoodsChecked(goods, checked, selectedCount);
            }
        });
        // Every bind resets the row to the info panel and the edit label, so a recycled row never
        // keeps the edit mode of another line.
        holder.llGoodsInfoShoppingCart.setVisibility(View.VISIBLE);
        holder.llEditShoppingCart.setVisibility(View.GONE);
        holder.tvEditGoodsShoppingCart.setText(context.getResources().getString(R.string.tv_goods_edit));
        holder.tvEditGoodsShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode is read from the edit panel's visibility, so no flag is stored:
                // visible means editing, and a tap swaps both panels and the label.
                boolean editing = holder.llEditShoppingCart.getVisibility() == View.VISIBLE;
                holder.llEditShoppingCart.setVisibility(editing ? View.GONE : View.VISIBLE);
                holder.llGoodsInfoShoppingCart.setVisibility(editing ? View.VISIBLE : View.GONE);
                holder.tvEditGoodsShoppingCart.setText(editing
                        ? context.getResources().getString(R.string.tv_goods_edit) : "完成");
            }
        });
        // New listeners on each bind take the current goods and holder, so a recycled row acts on
        // the line it now shows.
        holder.tvAdd.setOnClickListener(new IncreaseQuantityListener(this, goods, holder));
        holder.tvRemove.setOnClickListener(new RemoveGoodsListener(this, goods, holder));
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    /**
     * Finds every view of a cart row once at creation; an id missing from shopping_cart_item
     * leaves its field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        CheckBox ckGoods;
        SimpleDraweeView sdvGoods;
        LinearLayout llGoodsInfoShoppingCart;
        TextView tvName;
        TextView tvPrice;
        TextView tvQuantity;
        LinearLayout llEditShoppingCart;
        TextView tvAdd;
        TextView goodsNumber;
        TextView tvRemove;
        TextView tvEditGoodsShoppingCart;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ckGoods = (CheckBox) itemView.findViewById(R.id.ck_goods_shopping_cart);
            sdvGoods = (SimpleDraweeView) itemView.findViewById(R.id.sdv_goods_shopping_cart);
            llGoodsInfoShoppingCart = (LinearLayout) itemView.findViewById(R.id.ll_goods_info_shopping_cart);
            tvName = (TextView) itemView.findViewById(R.id.tv_name_shopping_cart);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price_shopping_cart);
            tvQuantity = (TextView) itemView.findViewById(R.id.tv_quantity_shopping_cart);
            llEditShoppingCart = (LinearLayout) itemView.findViewById(R.id.ll_edit_shopping_cart);
            tvAdd = (TextView) itemView.findViewById(R.id.tv_add_shopping_cart);
            goodsNumber = (TextView) itemView.findViewById(R.id.tv_goods_number_shopping_cart);
            tvRemove = (TextView) itemView.findViewById(R.id.tv_remove_shopping_cart);
            tvEditGoodsShoppingCart = (TextView) itemView.findViewById(R.id.tv_edit_goods_shopping_cart);
        }
    }
}
