/*
 * Shows a bottom dialog where the user picks a SKU, a quantity, an instalment term and a payment
 * mode for one GoodDetail, then reports the choice through PurchaseCallback. showDialog puts the
 * goods detail and a starting quantity into the fragment's arguments, and onCreate reads the
 * detail back. onCreateView binds the views, fills them, builds the color row and the SKU list,
 * wires the listeners and computes the first down payment and monthly payment. It then presses the
 * add button once for each extra unit. The quantity buttons rescale downPayment, calcInstalmentFee
 * reads it together with instalments and the quantity text, and OK sends all three to onConfirm.
 */
package shopping.fragment.category;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopping.adapter.category.DialogGoodsDetailAdapter;
import shopping.adapter.sku.SkuListAdapter;
import shopping.bean.GoodDetail;
import shopping.bean.Goods;
import shopping.util.ToastUtils;

/**
 * Clicks on the dismiss, quantity, payment-mode and OK views all arrive in onClick, which tells
 * them apart by view id.
 */
public class GoodsDetailDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = GoodsDetailDialogFragment.class.getSimpleName();

    @Bind(R.id.rcv)
    RecyclerView rcv;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.ll_color)
    LinearLayout llColor;
    @Bind(R.id.ll_values)
    LinearLayout llValues;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.tv_choose)
    TextView tvChoose;
    @Bind(R.id.id_choose)
    LinearLayout idChoose;
    @Bind(R.id.shoufu_text)
    TextView shoufuText;
    @Bind(R.id.choose_period_view)
    LinearLayout choosePeriodView;
    @Bind(R.id.feiqi_view)
    LinearLayout feiqiView;
    @Bind(R.id.show_shoufu_view)
    LinearLayout shoufuView;
    @Bind(R.id.foot_shoufu_text)
    TextView footShoufuText;
    @Bind(R.id.foot_fenqi_text)
    TextView footFenqiText;
    @Bind(R.id.re_qezf)
    RelativeLayout re_qezf;

    @Bind(R.id.detail_dialog_view)
    RelativeLayout detailView;

    @Bind(R.id.sku_goods_image)
    SimpleDraweeView skuGoodsImage;//商品照片
    @Bind(R.id.sku_good_price)
    TextView skuGoodsPrice;//商品价格
    @Bind(R.id.sku_good_inv)
    TextView skuGoodsInv;//库存
    @Bind(R.id.sku_goods_name)
    TextView skuGoodsName;//商品名称
    @Bind(R.id.iv_pop_dismiss)
    ImageView skuPopDismiss;//取消pop

    @Bind(R.id.goods_number)
    TextView skuGoodsNumber;//选择商品数量
    @Bind(R.id.cut_down)
    ImageView skuCutDown;//商品数量减少
    @Bind(R.id.add)
    ImageView skuAdd;//商品数量增加
    @Bind(R.id.cb_staging_pay)
    CheckBox skuCBStagingPay;//分期付款
    @Bind(R.id.cb_hold_pay)
    CheckBox skuCBHoldPay;//全款支付
    @Bind(R.id.ll_staging_pay)
    LinearLayout skuLLStagingPay;//选择分期内容
    @Bind(R.id.tv_hold_pay)
    TextView skuTvHoldPay;//全款支付
    @Bind(R.id.tv_staging_pay)
    TextView skuTvStagingPay;//分期支付
    @Bind(R.id.ll_view)
    LinearLayout ll_view;

    /**
     * Term of the chip that bindData marks selected, for example 6 for the entry "6".
     */
    int period;
    /**
     * Down payment for the current quantity. calcInstalmentFee subtracts it from the price, the
     * quantity buttons rescale it, and OK passes it to onConfirm; for goods whose is_instalment is
     * not 1, OK replaces it with the full total.
     */
    double downPayment;
    /**
     * Term used by calcInstalmentFee and shown after "X" in the footer. It is set only when
     * instalments are allowed, otherwise it stays 0. onConfirm receives 0 instead of it while the
     * hold-pay box is checked.
     */
    int instalments;
    /**
     * Stays "0" unless the goods have SKUs, in which case setListeners takes the first SKU's id.
     * OK proceeds only while this is non-empty.
     */
    String skuId = "0";
    GoodDetail goodDetail;
    /**
     * Receives onCancel and onConfirm. Without it, the dismiss and OK clicks do nothing.
     */
    public PurchaseCallback listener;
    private Goods goods;
    private String price;
    private DialogGoodsDetailAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    SkuListAdapter listAdapter;
    /**
     * Copied from goodDetail once per fragment instance. attrNames holds one label per SKU at the
     * same index, and both lists back SkuListAdapter.
     */
    List<GoodDetail.SkusEntity> skus;
    List<String> attrNames;
    /**
     * Copied once from goodDetail and handed to the color row's adapter; the row is hidden when
     * the list is empty.
     */
    private  List<GoodDetail.ColorsEntity> colors;

    /**
     * Rounds half-up to two decimals, then always prints two decimals, e.g. 12.5 gives "12.50" and
     * 95.849 gives "95.85". The BigDecimal is built from the double's decimal string, so 2.675
     * gives "2.68".
     */
    public static String formatMoney(double val) {
        BigDecimal bd   =   new BigDecimal(String.valueOf(val));
        bd   =   bd.setScale(2,BigDecimal.ROUND_HALF_UP);
        double f1 = bd.doubleValue();
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(f1);
    }

    /**
     * Only the goods detail and the quantity go into the arguments, so they survive re-creation of
     * the fragment. The callback is set separately and lives only in the instance.
     */
    private static GoodsDetailDialogFragment newInstance(GoodDetail goodDetail, int quantity) {
        GoodsDetailDialogFragment f = new GoodsDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsDetail", goodDetail);
        bundle.putInt("quantity", quantity);
        f.setArguments(bundle);
        return f;
    }


    /**
     * A dialog already shown under TAG is removed in the same transaction that shows the new one,
     * so a second call replaces the first dialog instead of stacking on it. addToBackStack lets
     * Back pop the dialog, and show commits the transaction.
     */
    public static void showDialog(AppCompatActivity fragmentActivity, GoodDetail goodDetail, int quantity, PurchaseCallback listener) {
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        Fragment prev = fragmentActivity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        GoodsDetailDialogFragment fragment = GoodsDetailDialogFragment.newInstance(goodDetail, quantity);
        fragment.setListener(listener);
        fragment.show(ft, GoodsDetailDialogFragment.TAG);
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    public void onAmountChanged() {

    }

    public void onPeriodSelected() {

    }
    /**
     * Refreshes only the price and stock text for the given SKU. It leaves downPayment and the
     * footer unchanged.
     */
    void updateSku(GoodDetail.SkusEntity sku) {
        skuGoodsPrice.setText(String.format("￥%s", sku.getPrice()));
        skuGoodsInv.setText(String.format("库存：%s", sku.getStock()));
        onAmountChanged();
    }


    /**
     * Needs bindViews first, because it writes to bound views. It must run before initRecycler and
     * initList, which use the colors, skus and attrNames built here. The null checks mean a second
     * view creation on the same instance reuses these lists instead of re-reading goodDetail.
     */
    private void bindData() {
        skuGoodsImage.setImageURI(Uri.parse(goodDetail.getLogo()));

        skuGoodsName.setText(goodDetail.getName());
        price = goodDetail.getPrice();

        skuGoodsNumber.setText("1");

        skuGoodsInv.setText(String.format("库存：%s", goodDetail.getStock()));

        if (colors == null) {
            colors = new ArrayList<>();
            int itemCount = goodDetail.getColors() != null ? goodDetail.getColors().size() : 0;
            for (int i = 0; i < itemCount; i++) {
                colors.add(goodDetail.getColors().get(i));
            }
            llColor.setVisibility(colors.size() == 0 ? View.GONE : View.VISIBLE);
        }

        if (skus == null) {
            skus = new ArrayList<>();
            attrNames = new ArrayList<>();
            List<GoodDetail.SkusEntity> temp = goodDetail.getSkus() != null ? goodDetail.getSkus() : null;
            if (temp != null) {
                skus.addAll(temp);
            }

            for (int i = 0, size = skus.size(); i < size; i++) {
                GoodDetail.SkusEntity entity = skus.get(i);
                attrNames.add(entity.getAttrnames());
            }

            llValues.setVisibility(attrNames.size() == 0 ? View.GONE : View.VISIBLE);
            ll_view.setVisibility(attrNames.size() == 0 ? View.GONE : View.VISIBLE);
        }
        // Period chips are built only when the goods carry a loan with a name. The instalments
        // string is split on commas into one chip per entry. Each chip is tagged with its index
        // and gets a listener that shares the whole array.
        if (goodDetail.getLoan() != null && !TextUtils.isEmpty(goodDetail.getLoan().getName())) {
            String[] data = goodDetail.getLoan().getInstalments().split(",");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 20;
            params.topMargin = 15;
            for (int i = 0; i <= data.length - 1; i++) {
                TextView textView = new TextView(getContext());
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setBackgroundResource(R.drawable.sku_item_selector);
                textView.setPadding(40, 15, 40, 15);
                textView.setTag(i);
                textView.setText(data[i] + "期");
                choosePeriodView.addView(textView, params);
                textView.setOnClickListener(new GoodsPeriodClickListener(this, data));
            }
            // The chip of the goods' own term (the term shown and sent) is selected, or the first
            // chip when the list lacks it. An empty or non-numeric entry makes parseInt throw.
            int chosen = Math.max(0, Arrays.asList(data).indexOf(String.valueOf(goodDetail.getInstalments())));
            choosePeriodView.getChildAt(chosen).setSelected(true);
            period = Integer.parseInt(data[chosen].replace("期", ""));
            onAmountChanged();

            onPeriodSelected();

            // For goods with is_fixed 1 or cid "84", the down-payment text loses its compound
            // drawables and the re_qezf row is hidden. setListeners repeats the row check, so the
            // row is hidden even without a loan.
            if (goodDetail.getIs_fixed() == 1 || goodDetail.getCid().equals("84")) {
                shoufuText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                re_qezf.setVisibility(View.GONE);
            }
            shoufuView.setOnClickListener(new ShoufuOptionClickListener(this));
        }
    }

    private void initRecycler() {
        // A staggered grid with one horizontal span lays the colors out in a single scrolling
        // line.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rcv.setLayoutManager(layoutManager);
        adapter = new DialogGoodsDetailAdapter(this, colors);
        rcv.setAdapter(adapter);
    }
    private void initList() {
        // Creates listAdapter, which calcInstalmentFee needs for the selected SKU index, so this
        // must run before setListeners. setListViewHeight runs after setAdapter because it
        // measures the adapter's rows. The first SKU is selected and shown when any exist.
        listAdapter = new SkuListAdapter(skus, attrNames, this);
        lv.setAdapter(listAdapter);
        if (attrNames.size() > 0) {
            listAdapter.setSelectedPosition(0);
        }
        setListViewHeight(lv);
        if (goodDetail.getSkus()!=null&& goodDetail.getSkus().size()>0) {
            updateSku(skus.get(0));
        }
    }


    private void setListeners() {
        tvOk.setOnClickListener(this);
        lv.setOnItemClickListener(new SkuItemClickListener(this));
        if (goodDetail.getIs_fixed() == 1 || goodDetail.getCid().equals("84")) {
            re_qezf.setVisibility(View.GONE);
        }

        skuPopDismiss.setOnClickListener(this);

        skuGoodsNumber.setText("1");

        skuCutDown.setOnClickListener(this);
        skuAdd.setOnClickListener(this);
        skuCBStagingPay.setOnClickListener(this);
        skuCBHoldPay.setOnClickListener(this);
        skuLLStagingPay.setOnClickListener(this);

        // When instalments are allowed, this footer text is overwritten further down once
        // downPayment is known for the SKU or base price.
        if (goodDetail.getAllow_instalment() == 1) {
            instalments = goodDetail.getInstalments();

            footFenqiText.setText(formatMoney(calcInstalmentFee()) + " X " + goodDetail.getInstalments() + "期");
        } else {
            feiqiView.setVisibility(View.GONE);
        }

        if (goodDetail.getSkus()!=null && goodDetail.getSkus().size()>0) {
            skuId = goodDetail.getSkus().get(0).getSku_id();

            Log.d("actilog", "mSkuId=" + skuId);
            skuGoodsPrice.setText("￥" + goodDetail.getSkus().get(0).getPrice());

            // With a positive minimum ratio, a first-SKU price of "2000" and a ratio of 0.3 give
            // the text "￥600.00", while downPayment keeps the unrounded product. Otherwise the
            // shoufu string is shown and parsed as given.
            if (goodDetail.getShoufu_min_ratio() > 0) {
                Log.d("shoufulog", "4");
                shoufuText.setText("￥" + formatMoney(Double.parseDouble(goodDetail.getSkus().get(0).getPrice()) * goodDetail.getShoufu_min_ratio()));
                downPayment = Double.parseDouble(goodDetail.getSkus().get(0).getPrice()) * goodDetail.getShoufu_min_ratio();
            } else {
                shoufuText.setText("￥" + goodDetail.getShoufu());
                downPayment = Double.parseDouble(goodDetail.getShoufu());
                Log.d("shoufulog", "3");
            }
            Log.d("pmtlog", calcInstalmentFee() + "");
            footFenqiText.setText(formatMoney(calcInstalmentFee()) + " X " + instalments + "期");

        } else {
            skuGoodsPrice.setText("￥" + goodDetail.getPrice());

            shoufuText.setText("￥" + goodDetail.getShoufu());
            downPayment = Double.parseDouble(goodDetail.getShoufu());
            Log.d("shoufulog", "1");
            footFenqiText.setText(formatMoney(calcInstalmentFee()) + " X " + instalments + "期");
        }
    }

    /**
     * 计算分期月供（等额本息，加管理费和手续费）
     */
    final double calcInstalmentFee() {
        // Returns 0 unless there is a loan and instalments are allowed. The three rates are parsed
        // from strings, so a non-numeric rate throws.
        double pmt = 0;
        if (goodDetail.getLoan() != null && goodDetail.getAllow_instalment() == 1) {
            double rate = Double.parseDouble(goodDetail.getLoan().getRate());
            double manage_rate = Double.parseDouble(goodDetail.getLoan().getManage_rate());
            double handling_rate = Double.parseDouble(goodDetail.getLoan().getHandling_rate());

            int term = instalments;
            // Reads the quantity from the view text, so callers must update skuGoodsNumber before
            // calling. The price comes from the SKU at listAdapter's selected position.
            int skuquroduantity = Integer.valueOf(skuGoodsNumber.getText().toString().trim());
            double price = 0;

            if (goodDetail.getSkus()!=null && goodDetail.getSkus().size()>0) {
                price = skuquroduantity * Double.parseDouble(goodDetail.getSkus().get(listAdapter.getSelectedPosition()).getPrice());
            } else {

                price = skuquroduantity * Double.parseDouble(goodDetail.getPrice());
            }

            double amount = price - downPayment;

            Log.d("pmt", "amount=" + amount + ",rate=" + rate + ",term=" + term + ",manage_rate=" + manage_rate
                    + ",handling_rate" + handling_rate + "    ,shoufudata =" + downPayment +",price="+price);

            // Annuity payment on the financed amount, plus flat management and handling fees on
            // that amount. For example, amount 1000, rate 0.01 and term 12 give 1000 × 0.01 ×
            // 1.01^12 / (1.01^12 − 1) ≈ 88.85. A manage_rate of 0.005 adds 5, for ≈ 93.85. A rate
            // of 0 falls back to amount / term.
            pmt = (rate == 0 ? amount / term : (amount * rate * Math.pow((1 + rate), term)) / (Math.pow((rate + 1), term) - 1))
                    + (amount * manage_rate)
                    + (amount * handling_rate);
        }
        return pmt;
    }

    /**
     * Sets the list's height to the measured height of every row plus the dividers between rows,
     * so all rows show without the list scrolling inside the dialog. For example, three rows of 60
     * px with a 2 px divider give 184. measure(0, 0) asks each row for its unconstrained size.
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totleHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View mView = adapter.getView(i, listView.getChildAt(i), listView);
            mView.measure(0, 0);
            totleHeight += mView.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totleHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        System.out.println(totleHeight + (listView.getDividerHeight() * (adapter.getCount() - 1)));
        listView.setLayoutParams(params);
    }

    public void setListener(PurchaseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pop_dismiss:
                if (listener != null) {
                    listener.onCancel();
                    dismiss();
                }

                break;
            case R.id.cb_hold_pay:
                // Hold pay and staging pay act as a radio pair. The chosen box is checked and
                // disabled so a second tap cannot clear it, and the other box is cleared and
                // enabled. The staging options row shows only for staging, and OK reads that row's
                // visibility to choose its prefix.
                skuLLStagingPay.setVisibility(View.GONE);
                skuTvStagingPay.setTextColor(getResources().getColor(R.color.black));
                skuTvHoldPay.setTextColor(getResources().getColor(R.color.gray_line));
                skuCBHoldPay.setChecked(true);
                skuCBHoldPay.setEnabled(false);
                skuCBStagingPay.setChecked(false);
                skuCBStagingPay.setEnabled(true);
                break;
            case R.id.cb_staging_pay:
                skuLLStagingPay.setVisibility(View.VISIBLE);
                skuTvStagingPay.setTextColor(getResources().getColor(R.color.gray_line));
                skuTvHoldPay.setTextColor(getResources().getColor(R.color.black));
                skuCBStagingPay.setChecked(true);
                skuCBStagingPay.setEnabled(false);
                skuCBHoldPay.setChecked(false);
                skuCBHoldPay.setEnabled(true);
                break;
            case R.id.cut_down://商品数量减少
                // The quantity never drops below 1. The shown down payment is rescaled per unit,
                // so "￥600.00" at 3 units becomes 2 × 600 / 3 = 400.00; at 1 unit it stays the
                // same. The footer is then recomputed because calcInstalmentFee reads the new
                // quantity and downPayment.
                int shuliangjian = Integer.valueOf(skuGoodsNumber.getText().toString().trim());
                int shuliangjianhou = 1;
                if (shuliangjian > 1) {
                    shuliangjianhou = shuliangjian - 1;
                }
                skuGoodsNumber.setText(String.valueOf(shuliangjianhou));

                double daoshu = shuliangjianhou * (Double.parseDouble(shoufuText.getText().toString().replace("￥", "").toString().trim()) / shuliangjian);
                BigDecimal b = new BigDecimal(String.valueOf(daoshu));
                double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                DecimalFormat df = new DecimalFormat("######0.00");
                shoufuText.setText("￥" + df.format(f1));

                downPayment = f1;
                footFenqiText.setText(formatMoney(calcInstalmentFee()) + " X " + instalments + "期");
                Log.d("shoufulog", downPayment + "");
                break;
            case R.id.add://商品数量增加
                // The quantity rises only while goodDetail's stock exceeds it. At the limit the
                // ratio is 1 and the down payment stays. For example, "￥400.00" at 2 units becomes
                // 3 × 400 / 2 = 600.00.
                int shuliang = Integer.valueOf(skuGoodsNumber.getText().toString().trim());
                int shuliangjiahou = shuliang;
                if (Integer.valueOf(goodDetail.getStock()) > shuliang) {
                    shuliangjiahou = shuliang + 1;
                }
                skuGoodsNumber.setText(String.valueOf(shuliangjiahou));

                double daoshu1 = shuliangjiahou * (Double.parseDouble(shoufuText.getText().toString().replace("￥", "").toString().trim()) / shuliang);
                BigDecimal b1 = new BigDecimal(String.valueOf(daoshu1));
                double f2 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                DecimalFormat df1 = new DecimalFormat("######0.00");
                shoufuText.setText("￥" + df1.format(f2));
                downPayment = f2;
                footFenqiText.setText(formatMoney(calcInstalmentFee()) + " X " + instalments + "期");
                Log.d("shoufulog", downPayment + "");
                break;

            case R.id.tv_ok: {
                if (listener != null) {
                    if (!TextUtils.isEmpty(skuId)) {//商品属性

                        //校验首付金额格式
                        Double.valueOf(shoufuText.getText().toString().replace("￥", "").toString().trim());
                        String instalment = footFenqiText.getText().toString().trim();//分期月供文本
                        String skuquroduantity = skuGoodsNumber.getText().toString().trim();//商品数量
                        double amount = 0;

                            // Total is the shown price times the quantity, rounded to two
                            // decimals. For example, "￥99.9" with 3 units gives 299.70.
                            amount = Double.parseDouble(skuGoodsPrice.getText().toString().replace("￥", "").toString().trim()) * Integer.valueOf(skuGoodsNumber.getText().toString().trim());


                        BigDecimal b3 = new BigDecimal(String.valueOf(amount));
                        double f4 = b3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        DecimalFormat df2 = new DecimalFormat("######0.00");

                        String isFull=df2.format(f4);

                        // The prefix is "T" when the staging row is hidden (full payment) and "F"
                        // when it is visible, so the example above becomes "T299.70".
                        if (skuLLStagingPay.getVisibility()==View.GONE) {
                            isFull = "T"+ isFull;

                        }else{
                            isFull = "F"+ isFull;

                        }

                        Log.d("actilog", "mSkuId=" + skuId);
                        int quantity = Integer.valueOf(skuGoodsNumber.getText().toString().trim()).intValue();
                        if (goodDetail.getIs_instalment() != 1) {
                            downPayment = f4;
                        }
                        // The term sent is 0 while the hold-pay box is checked, and the quantity
                        // is sent as its text.
                        listener.onConfirm(skuId, downPayment, skuCBHoldPay.isChecked() ? 0 : instalments, skuquroduantity, instalment,isFull);
                        dismiss();
                    } else {
                        ToastUtils.showToast(getActivity(), "请选择商品参数！");
                    }
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This theme applies only to a dialog built by the default onCreateDialog. The override
        // below builds its Dialog with its own style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Translucent);

        if (getArguments() != null) {
            // Reads the key that newInstance writes.
            goodDetail = (GoodDetail) getArguments().get("goodsDetail");
            goods = (Goods) getArguments().get("goods");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is anchored at the bottom, spans the full width and takes 60% of the display
        // height, for example 1152 px on a 1920 px display. The view returned from onCreateView
        // becomes the dialog's content when the fragment attaches it, replacing the layout set
        // here.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogfragment_goods_detail);

        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.BOTTOM;

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.height = (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() * 0.60);

        window.setAttributes(lp);


        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialogfragment_goods_detail, container, false);
        // Each step depends on the one before it: bound views, then the lists from bindData, then
        // the adapters, then the listeners and first amounts, which need listAdapter.
        bindViews(view);
        bindData();
        initRecycler();
        initList();
        setListeners();
        // The quantity chosen on the goods page is added as the add button does.
        for (int i = 1; i < getArguments().getInt("quantity", 1); i++) {
            // A quantity of 3 gives two add clicks. Each click is capped by stock and rescales the
            // down payment from the previous count. getArguments must be non-null, which
            // showDialog ensures.
            onClick(skuAdd);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views through the binder's unbind, so any later callback that touches
        // them sees null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }



}
