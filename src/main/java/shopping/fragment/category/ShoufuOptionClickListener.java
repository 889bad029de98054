/*
 * Builds the down-payment choices for the goods-detail dialog and shows them in an
 * OptionCenterDialog. It turns the goods' minimum and maximum down-payment ratios into percentages
 * and rounds each up to the next multiple of ten. It then lists the ratios between them in steps
 * of ten, each labelled with its cost for the current quantity and price. A second list holds just
 * the "￥"-prefixed amounts in the same order; ShoufuOptionSelectListener parses that list when an
 * item is picked.
 */
package shopping.fragment.category;

import android.util.Log;
import android.view.View;

import com.dalrarel.baitiao.view.OptionCenterDialog;

import java.util.ArrayList;

class ShoufuOptionClickListener implements View.OnClickListener {
    final GoodsDetailDialogFragment fragment;

    ShoufuOptionClickListener(GoodsDetailDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //点击首付按钮时，弹出选择框，用户可选择首付比例
        if (fragment.goodDetail.getIs_fixed() == 1 || fragment.goodDetail.getCid().equals("84")) return;

        final OptionCenterDialog dialog = new OptionCenterDialog();
        //创建一个arrayList储存所需要显示的数据
        ArrayList<String> list = new ArrayList<String>();

        ArrayList<String> priceList = new ArrayList<String>();

        //首付范围上下限
        double shoufu_min_ratio = fragment.goodDetail.getShoufu_min_ratio()*100;
        double shoufu_max_ratio = fragment.goodDetail.getShoufu_max_ratio()*100;
        // upper_ratio is the next multiple of ten above the minimum, and under_ratio the next
        // above the maximum. Each stays 0 when its value is at most 0, from 9 to 10, an exact
        // multiple of ten, or 100 and above. Which of the two is 0 picks the branch below.
        double upper_ratio = 0;
        double under_ratio = 0;
        //计算首付差值，换句话来说就是算出首付比例（十分一阶的首付比例）
        if(shoufu_min_ratio>0&&shoufu_min_ratio<9){
            upper_ratio = 10;
        }else if(shoufu_min_ratio>10&&shoufu_min_ratio<20){
            upper_ratio = 20;
        }else if(shoufu_min_ratio>20&&shoufu_min_ratio<30){
            upper_ratio = 30;
        }else if(shoufu_min_ratio>30&&shoufu_min_ratio<40){
            upper_ratio = 40;
        }else if(shoufu_min_ratio>40&&shoufu_min_ratio<50){
            upper_ratio = 50;
        }else if(shoufu_min_ratio>50&&shoufu_min_ratio<60){
            upper_ratio = 60;
        }else if(shoufu_min_ratio>60&&shoufu_min_ratio<70){
            upper_ratio = 70;
        }else if(shoufu_min_ratio>70&&shoufu_min_ratio<80){
            upper_ratio = 80;
        }else if(shoufu_min_ratio>80&&shoufu_min_ratio<90){
            upper_ratio = 90;
        }else if(shoufu_min_ratio>90&&shoufu_min_ratio<100){
            upper_ratio = 100;
        }
        if(shoufu_max_ratio>0&&shoufu_max_ratio<9){
            under_ratio= 10;
        }else if(shoufu_max_ratio>10&&shoufu_max_ratio<20){
            under_ratio = 20;
        }else if(shoufu_max_ratio>20&&shoufu_max_ratio<30){
            under_ratio= 30;
        }else if(shoufu_max_ratio>30&&shoufu_max_ratio<40){
            under_ratio = 40;
        }else if(shoufu_max_ratio>40&&shoufu_max_ratio<50){
            under_ratio = 50;
        }else if(shoufu_max_ratio>50&&shoufu_max_ratio<60){
            under_ratio = 60;
        }else if(shoufu_max_ratio>60&&shoufu_max_ratio<70){
            under_ratio = 70;
        }else if(shoufu_max_ratio>70&&shoufu_max_ratio<80){
            under_ratio = 80;
        }else if(shoufu_max_ratio>80&&shoufu_max_ratio<90){
            under_ratio = 90;
        }else if(shoufu_max_ratio>90&&shoufu_max_ratio<100){
            under_ratio = 100;
        }

        // The quantity is read from the quantity field; text that is not an integer throws
        // NumberFormatException.
        int num = Integer.valueOf(fragment.skuGoodsNumber.getText().toString().trim());

        double totalPrice = 0;
        // Without skus the goods price is used, otherwise the price of the sku selected in
        // listAdapter; either one is multiplied by the quantity.
        if(null==fragment.goodDetail.getSkus() || fragment.goodDetail.getSkus().size()<=0){
            totalPrice=num*Double.parseDouble(fragment.goodDetail.getPrice());
        }else {
            totalPrice=num*Double.parseDouble(fragment.goodDetail.getSkus().get(fragment.listAdapter.getSelectedPosition()).getPrice());
        }

        // Both bounds are on a step here, so the list runs from min up to max in tens, e.g. 20 to
        // 50 gives 20, 30, 40, 50; equal bounds give only min.
        if(upper_ratio == 0&&under_ratio ==0){
            double div = (shoufu_max_ratio-shoufu_min_ratio)/10;

            if(div > 0){
                //相差大于0，显示将首付比例分割开来的数据
                for (int i = 0; i <= div; i++) {
                    list.add((shoufu_min_ratio+10*i)+"%(首付款￥"+(totalPrice*(shoufu_min_ratio+10*i)/100)+")");
                    priceList.add("￥"+totalPrice*(shoufu_min_ratio+10*i)/100);
                    Log.d("pricelog", "A shoufu_min_ratio= " + shoufu_min_ratio + ", shoufu_max_ratio=" + shoufu_max_ratio);
                }

            }else {
                //相差不足
                list.add(shoufu_min_ratio+"%(首付款￥"+totalPrice*shoufu_min_ratio/100+")");
                priceList.add("￥"+totalPrice*shoufu_min_ratio/100);
                Log.d("pricelog", "B shoufu_min_ratio= " + shoufu_min_ratio + ", shoufu_max_ratio=" + shoufu_max_ratio);
            }

        }else if(upper_ratio!=0&&under_ratio ==0){
            // Only the minimum is off-step here. It is listed first, then either max, when max is
            // the next step, or the steps from upper_ratio to max; e.g. min 25 and max 50 give 25,
            // 30, 40, 50.
            list.add(shoufu_min_ratio+"%(首付款￥"+totalPrice*shoufu_min_ratio/100+")");
            priceList.add("￥"+totalPrice*shoufu_min_ratio/100);
            Log.d("pricelog", "C shoufu_min_ratio= " + shoufu_min_ratio + ", shoufu_max_ratio=" + shoufu_max_ratio);
            if(upper_ratio==shoufu_max_ratio){
                list.add(shoufu_max_ratio+"%(首付款￥"+totalPrice*shoufu_max_ratio/100+")");
                priceList.add("￥"+totalPrice*shoufu_max_ratio/100);
                Log.d("pricelog", "D shoufu_min_ratio= " + shoufu_min_ratio + ", shoufu_max_ratio=" + shoufu_max_ratio);
            }else {
                double after = (shoufu_max_ratio-upper_ratio)/10;
                for (int i = 0; i <= after; i++) {
                    list.add((upper_ratio+10*i)+"%(首付款￥"+totalPrice*(upper_ratio+10*i)/100+")");
                    priceList.add("￥"+totalPrice*(upper_ratio+10*i)/100);
                    Log.d("pricelog", "E shoufu_min_ratio= " + shoufu_min_ratio + ", shoufu_max_ratio=" + shoufu_max_ratio);

                }
            }
        }else if(upper_ratio==0&&under_ratio !=0){
            // Only the maximum is off-step here. The steps from min up to below under_ratio come
            // first, then max itself; e.g. min 20 and max 45 give front 3 and the list 20, 30, 40,
            // 45.
            double front = (under_ratio-shoufu_min_ratio)/10;
            Log.d("pricelog", "FFFFF     " + front);

            for (int i = 0; i <front ; i++) {
                list.add((shoufu_min_ratio+10*i)+"%(首付款￥"+totalPrice*(shoufu_min_ratio+10*i)/100+")");
                priceList.add("￥"+totalPrice*(shoufu_min_ratio+10*i)/100);
                Log.d("pricelog", "F shoufu_min_ratio= " + shoufu_min_ratio + ", shoufu_max_ratio=" + shoufu_max_ratio);
            }

            list.add(shoufu_max_ratio+"%(首付款￥"+totalPrice*shoufu_max_ratio/100+")");
            priceList.add("￥"+totalPrice*shoufu_max_ratio/100);
            Log.d("pricelog", "G shoufu_min_ratio= " + shoufu_min_ratio + ", shoufu_max_ratio=" + shoufu_max_ratio);
        }
        else if(upper_ratio!=0&&under_ratio !=0){
            // Both bounds are off-step here. The list is min, then the steps from upper_ratio up
            // to below under_ratio, then max when under_ratio exceeds upper_ratio; e.g. 25 and 45
            // give 25, 30, 40, 45.
            list.add(shoufu_min_ratio+"%(首付款￥"+totalPrice*shoufu_min_ratio/100+")");
            priceList.add("￥"+totalPrice*shoufu_min_ratio/100);
            Log.d("pricelog", "H shoufu_min_ratio= " + shoufu_min_ratio + ", shoufu_max_ratio=" + shoufu_max_ratio);

            // Equal bounds list the minimum only once, because the check below adds nothing when
            // both step values match.
            if(shoufu_max_ratio==shoufu_min_ratio){

            }else {
                // When both bounds fall in one decade, e.g. 22 and 27, center is 0, so only max is
                // added after min.
                double center = (under_ratio-upper_ratio)/10;
                if(center>0){
                    for (int i = 0; i < center; i++) {
                        list.add((upper_ratio+10*i)+"%(首付款￥"+totalPrice*(upper_ratio+10*i)/100+")");
                        priceList.add("￥"+totalPrice*(upper_ratio+10*i)/100);
                        Log.d("pricelog", "I shoufu_min_ratio= " + shoufu_min_ratio + ", shoufu_max_ratio=" + shoufu_max_ratio);

                    }
                }else {
                    list.add(shoufu_max_ratio+"%(首付款￥"+totalPrice*shoufu_max_ratio/100+")");
                    priceList.add("￥"+totalPrice*shoufu_max_ratio/100);
                    Log.d("pricelog", "J shoufu_min_ratio= " + shoufu_min_ratio + ", shoufu_max_ratio=" + shoufu_max_ratio);

                }

            }
            if(under_ratio>upper_ratio){
                list.add(shoufu_max_ratio+"%(首付款￥"+totalPrice*shoufu_max_ratio/100+")");
                priceList.add("￥"+totalPrice*shoufu_max_ratio/100);
            }
        }

        // priceList is handed over in the same order as the displayed labels, so a clicked
        // position finds its own amount.
        dialog.show(fragment.getActivity(), list);
        dialog.setItemClickListener(new ShoufuOptionSelectListener(this, priceList, dialog));
    }
}
