/*
 * Click handler for MyItem rows on ProveCertificationAcitvity. The type fixed at construction
 * picks which proof screen is started from the application context.
 */
package com.dalrarel.baitiao.activity;

import android.content.Intent;

import com.dalrarel.baitiao.view.MyItem;

class ProveItemClickListener implements MyItem.ItemOnClickListener{
    final ProveCertificationAcitvity activity;
    private int type;

    public ProveItemClickListener(ProveCertificationAcitvity activity, int type){
        this.activity = activity;
        this.type=1;
        this.type=type;
    }

    public void onClick(){
        // Types 1 to 5 and 7 each open a screen, while 6 and any other value do nothing; for
        // example, type 4 starts HouseProveActivity.
        switch (type){
            case 1:
                activity.startActivity(new Intent(activity.getApplicationContext(), NowAddressActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity.getApplicationContext(), IncomeProveActivity.class));
                break;
            case 3:
                activity.startActivity(new Intent(activity.getApplicationContext(), MarrigeProveActivity.class));
                break;
            case 4:
                activity.startActivity(new Intent(activity.getApplicationContext(), HouseProveActivity.class));
                break;
            case 5:
                activity.startActivity(new Intent(activity.getApplicationContext(), CarProveActivity.class));
                break;
            case 7:
                activity.startActivity(new Intent(activity.getApplicationContext(), ThreeContactsActivity.class));
                break;
        }

    }
};
