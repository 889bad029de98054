/*
 * Shows a scrolling list of targets fetched from the server, using one of two endpoints chosen by
 * the type string given to the constructor. The constructor inflates the layout, attaches the
 * adapter to the shared list and posts the request at once. The response callback fills that list
 * in the order done, continuing, nopay and then tells the adapter to redraw. Each row sends its
 * clicks back to this view's onClick, which finds the row's entry from a position stored in the
 * clicked view's tag; tapping a row opens the detail screen for that target.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.TargetDetailInfoActivity;
import com.dalrarel.baitiao.config.AppConstants;
import com.dalrarel.baitiao.dialog.PromptDialog;
import com.dalrarel.baitiao.entity.MyTargetEntity;
import com.dalrarel.baitiao.entity.TargetEntity;
import com.dalrarel.baitiao.net.ErrorMessageCallback;
import com.dalrarel.baitiao.net.JsonResponseHandler;
import com.dalrarel.baitiao.net.ResultCallback;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class TargetListView extends LinearLayout implements View.OnClickListener{
    
    private ListView infoList;
    List<TargetEntity> list;
    MyAdapter adapter;
    Context context;
    /**
     * Both endpoints are built by appending a path to BASE_URL, so BASE_URL must end with its own
     * separator.
     */
    private final String MY_TARGET_URL = String.format("%sapi-target-my",AppConstants.BASE_URL);
    private final String RECEIVE_TARGET_URL = String.format("%sapi-target-ta", AppConstants.BASE_URL);
    private String url;
    /**
     * Only "1" selects the my-targets endpoint; any other type string, null included, falls
     * through to the received-targets endpoint.
     */
    public static final String MY_TARGET_TYPE = "1";
    public static final String RECEIVE_TARGET_TYPE = "2";
    String type;

    /**
     * The list and adapter are created before requestInfo runs because the response callback
     * appends to that list and notifies that adapter.
     */
    public TargetListView(Context context, AttributeSet attrs, int defStyle, String type) {
        super(context, attrs, defStyle);
        this.context = context;
        this.type = type;
        LayoutInflater.from(context).inflate(R.layout.target_list_view, this);
        infoList = (ListView)findViewById(R.id.target_listview);
        list = new ArrayList<TargetEntity>();
        adapter = new MyAdapter();
        infoList.setAdapter(adapter);
        requestInfo();
    }
    
    public TargetListView(Context context, AttributeSet attrs,String type) {
        this(context, attrs, 0,type);
        
    }

    public TargetListView(Context context,String type) {
        this(context, null, 0,type);
        
    }
    
    /**
     * Holds the most recently parsed response.
     */
    MyTargetEntity  myTargets;
    private void requestInfo(){
        Map<String, String> map = new HashMap<String, String>();
        // The uid saved in preferences identifies whose targets are returned.
        map.put("uid", PreferenceUtils.getString2(context, "uid"));
        if(MY_TARGET_TYPE.equals(type)){
            url = MY_TARGET_URL;
        }else{
            url = RECEIVE_TARGET_URL;
        }
        // The common request parameters are added to the same map after uid, with the endpoint URL
        // passed along.
        AppUtils.addCommonParams(map, url);
        // The handler needs an Activity, so this cast throws ClassCastException if the view was
        // built with any other Context.
        JsonResponseHandler hanlder = new JsonResponseHandler((Activity) getContext(), new ErrorMessageCallback() {
            @Override
            public void showError(String errorMsg) {
                PromptDialog dialog = new PromptDialog(context, "提示");
                dialog.show();
                dialog.setContent(errorMsg);
            }
        });
        hanlder.post(new ResultCallback() {

            @Override
            public void displayResult(int code, String data) {
                System.out.println("data"+data);
                myTargets = JSON.parseObject(data, MyTargetEntity.class);
                // An empty result for the my-targets type is handed to the fragment singleton to
                // show its empty view, and the list stays empty. The received type never takes
                // this branch, even when target_num is "0".
                if("0".equals(myTargets.getTarget_num())&&MY_TARGET_TYPE.equals(type)){
                    TargetListFragment.getInstance().showNoTargetView();
                }else{
                    // The order of these appends sets the display order, with done targets first.
                    // A missing group is skipped, so a response with all three groups null shows
                    // an empty list. The list is never cleared; requestInfo runs once, from the
                    // constructor.
                    if(myTargets.getDone()!=null){
                        list.addAll(myTargets.getDone());
                    }
                    if(myTargets.getContinuing()!=null){
                        list.addAll(myTargets.getContinuing());
                    }
                    if(myTargets.getNopay()!=null){
                        list.addAll(myTargets.getNopay());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, url, map);
    }
    
    private class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the row position, so it only stays valid while the list is unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder tag  = null;
            // A recycled row already carries its ViewHolder in its tag, which saves repeating the
            // findViewById lookups.
            if(convertView==null){
                tag = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.target_list_item_view, null);
                tag.listItemView = (LinearLayout)convertView.findViewById(R.id.top_view);
                tag.titleText = (TextView)convertView.findViewById(R.id.target_title_text);
                tag.lackAmountText = (TextView)convertView.findViewById(R.id.lack_amount_text);
                tag.earnAmountText = (TextView)convertView.findViewById(R.id.earn_amount_text);
                tag.profile = (SimpleDraweeView)convertView.findViewById(R.id.profile_img);
                tag.addMoneyBtn = (LinearLayout)convertView.findViewById(R.id.add_money);
                convertView.setTag(tag);
            }else{
                tag = (ViewHolder)convertView.getTag();
            }
            TargetEntity info = list.get(position);
            tag.titleText.setText(info.getTitle());
            tag.lackAmountText.setText(info.getLack_money());
            tag.earnAmountText.setText(info.getIncome());
            if(AppUtils.isValidValue(info.getLove_avatar())){
                tag.profile.setImageURI(Uri.parse(info.getLove_avatar()));
            }else{
                // Clearing the image stops a recycled row from keeping the previous entry's
                // avatar.
                tag.profile.setImageURI((Uri) null);
            }
            // The position tags are reset on every bind because a recycled row can now stand for a
            // different entry. The row container keeps its position under the key R.id.top_view,
            // and onClick must read it back with that same key.
            tag.addMoneyBtn.setTag(Integer.valueOf(position));
            tag.profile.setTag(Integer.valueOf(position));
            tag.listItemView.setTag(R.id.top_view, Integer.valueOf(position));
            tag.addMoneyBtn.setOnClickListener(TargetListView.this);
            tag.profile.setOnClickListener(TargetListView.this);
            tag.listItemView.setOnClickListener(TargetListView.this);
            return convertView;
        }
        
        private class ViewHolder{
            public TextView titleText;
            public TextView lackAmountText;
            public TextView earnAmountText;
            public SimpleDraweeView profile;
            public LinearLayout addMoneyBtn;
            public LinearLayout listItemView;
        }
    }

    
    @Override
    public void onClick(View view) {
        // Clicks are told apart by view id, and each branch reads the position that getView stored
        // on that view.
        if(view.getId() == R.id.profile_img){
            int position = (Integer)view.getTag();
            TargetEntity info = list.get(position);
            if(AppUtils.isValidValue(info.getLove_avatar())){
                
            }
        }else if(view.getId() == R.id.add_money){
            int position = (Integer)view.getTag();
        }else if(view.getId() == R.id.top_view){
           int position =  (Integer) view.getTag(R.id.top_view);
           TargetEntity info = list.get(position);
           String targetId = info.getTarget_id();
           // The detail activity receives the target's id as the "target_id" extra.
           Intent intent = new Intent(context,TargetDetailInfoActivity.class);
           intent.putExtra("target_id",targetId);
           context.startActivity(intent);
        }
    }

   
}
