/*
 * Click handler for the four credit-item lists of PromoteCreditActivity. It first asks the
 * activity for the certification status. When that status is "successful", the type given at
 * construction picks the list, and the item is fetched by position. The item's status, review
 * status and name then choose between onBeanClick, requestRepeatCheck or nothing. For the three
 * failure statuses it instead shows a toast and starts a certification screen. Long clicks are not
 * consumed.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.baitiao.adapter.recyclerAdapter.ItemClickListener;
import com.dalrarel.baitiao.entity.CreditInfoEntity;
import com.dalrarel.baitiao.net.ZhimaAuthManager;
import com.dalrarel.baitiao.util.ToastUtils2;

class CreditItemClickListener implements ItemClickListener{
    final PromoteCreditActivity activity;
    /**
     * Picks the list to index: 1 basic, 2 society, 3 financial, 4 other. Any other value makes a
     * successful click do nothing, and position must be valid for the chosen list.
     */
    private int type;

    public CreditItemClickListener(PromoteCreditActivity activity, int type){
        this.activity = activity;
        this.type=1;
        this.type=type;
    }
    /**
     * Returns false so the long click is reported as not handled.
     */
    public boolean onItemLongClick(ViewGroup parent, View clickView, Object data, int position){

        return false;
    }
    @Override
    public void onItemClick(ViewGroup parent, View clickView, Object data, int position){
        String certificationStatus=activity.getCertificationStatus();
        // Only this value and the three failure values below have an effect; any other status
        // string makes the click do nothing.
        if (certificationStatus.equals("successful")){
            switch (type){
                case 1:
                    CreditInfoEntity.DataBean basicItem=activity.basicList.get(position);
                    if(basicItem.getStatus()==1){
                        //如果这项已经被认证了
                        if(basicItem.getReview_status()==2){
                            // A verified basic item goes on only with review_status 2 and one of
                            // these four names; a verified item with any other review_status does
                            // nothing. The | operator evaluates every equals call but gives the
                            // same result as ||.
                            if (basicItem.getInformation_name().equals("银行卡") | basicItem.getInformation_name().equals("通讯录") | basicItem.getInformation_name().equals("实名认证") |
                                    basicItem.getInformation_name().equals("身份认证")) {
                                activity.onBeanClick(basicItem);
                            }
                        }
                    }else{
                        // An unverified basic item with one of the four names opens through
                        // onBeanClick; every other name goes to requestRepeatCheck.
                        if (basicItem.getInformation_name().equals("银行卡") | basicItem.getInformation_name().equals("通讯录") | basicItem.getInformation_name().equals("实名认证") |
                                basicItem.getInformation_name().equals("身份认证")) {
                            activity.onBeanClick(basicItem);
                        } else {
                            activity.requestRepeatCheck(basicItem);
                        }
                    }
                    break;
                case 2:
                    CreditInfoEntity.DataBean societyItem=activity.societyList.get(position);
                    if(societyItem.getStatus()==1){
                        //如果这项已经被认证了
                        if(societyItem.getReview_status()==2){
                            // Example: a society item named "芝麻分" with status 1 and review_status
                            // 2 goes to onBeanClick. The same item with review_status 1 does
                            // nothing, and with status 0 it also goes to onBeanClick.
                            if (societyItem.getInformation_name().equals("邀请好友")) {
                                activity.onBeanClick(societyItem);
                            } else if (societyItem.getInformation_name().equals("运营商")) {
                                //需要运营商认证
                                activity.onBeanClick(societyItem);
                            } else if (societyItem.getInformation_name().equals("芝麻分")) {
                                activity.onBeanClick(societyItem);
                            } else {
                                // Unlike the basic and financial lists, a verified society item
                                // with review_status 2 and an unlisted name is still sent to
                                // requestRepeatCheck.
                                activity.requestRepeatCheck(societyItem);
                            }
                        }
                    }else{
                        if (societyItem.getInformation_name().equals("邀请好友")) {
                            activity.onBeanClick(societyItem);
                        } else if (societyItem.getInformation_name().equals("运营商")) {
                            //需要运营商认证
                            activity.onBeanClick(societyItem);
                        } else if (societyItem.getInformation_name().equals("芝麻分")) {
                            activity.onBeanClick(societyItem);
                        } else {
                            activity.requestRepeatCheck(societyItem);
                        }
                    }

                    break;
                case 3:
                    CreditInfoEntity.DataBean financialItem=activity.financialList.get(position);
                    if(financialItem.getStatus()==1){
                        //如果这项已经被认证了
                        if(financialItem.getReview_status()==2){
                            // A verified financial item reaches onBeanClick only when named "京东"
                            // or "淘宝"; other names do nothing.
                            if (financialItem.getInformation_name().equals("京东") | financialItem.getInformation_name().equals("淘宝")) {
                                activity.onBeanClick(financialItem);
                            }
                        }
                    }else{
                        // An unverified financial item with one of the two names opens directly;
                        // others go through requestRepeatCheck.
                        if (financialItem.getInformation_name().equals("京东") | financialItem.getInformation_name().equals("淘宝")) {
                            activity.onBeanClick(financialItem);
                        } else {
                            activity.requestRepeatCheck(financialItem);
                        }
                    }

                    break;
                case 4:
                    CreditInfoEntity.DataBean otherItem=activity.otherList.get(position);
                    // An "other" item at status 1 triggers nothing whatever its review_status;
                    // only items at another status go to requestRepeatCheck.
                    if(otherItem.getStatus()==1){
                        //如果这项已经被认证了
                        if(otherItem.getReview_status()==1){
                        }else if(otherItem.getReview_status()==0){

                        }
                    }
                    else{
                        activity.requestRepeatCheck(otherItem);
                    }
                    break;
            }
        }
        // These checks are independent ifs after the switch. The status holds one value, so at
        // most one of them, or the successful branch, takes effect.
        if(certificationStatus.equals("shenFenFailed")){
            ToastUtils2.showToast("还没有通过身份认证！");
            Intent intent = new Intent(activity, IdentityCertificationAcitvity.class);
            activity.startActivity(intent);
        }
        if(certificationStatus.equals("shiMingFailed")){
            ToastUtils2.showToast("还没有通过实名认证！");
            Intent intent = new Intent(activity,PersonInfoCertificationAcitvity.class);
            activity.startActivity(intent);
        }
        if(certificationStatus.equals("allFailed")){
            ToastUtils2.showToast("还没有通过身份认证和实名认证！");
            // The combined failure opens the same PersonInfoCertificationAcitvity as
            // shiMingFailed, not the IdentityCertificationAcitvity used for shenFenFailed.
            Intent intent = new Intent(activity,PersonInfoCertificationAcitvity.class);
            activity.startActivity(intent);
        }

    }
};
