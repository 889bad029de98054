/*
 * Shows seven MyItem rows and gives each one a ProveItemClickListener that holds the activity and
 * its own number from 1 to 7. onCreate sets the layout, binds the annotated fields through
 * ButterKnife and only then attaches the listeners. onDestroy unbinds the fields.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.activity.base.BaseActivity;
import com.dalrarel.baitiao.view.MyItem;

public class ProveCertificationAcitvity extends BaseActivity {

    @Bind(R.id.mi_address)
    MyItem miAddress;
    @Bind(R.id.mi_income)
    MyItem miIncome;
    @Bind(R.id.mi_marrige)
    MyItem miMarrige;
    @Bind(R.id.mi_house)
    MyItem miHouse;
    @Bind(R.id.mi_car)
    MyItem miCar;
    @Bind(R.id.mi_registry)
    MyItem miRegistry;
    @Bind(R.id.mi_three)
    MyItem miThree;

    /**
     * Must run after ButterKnife.bind, because the fields are null until then; the numbers follow
     * field order, so address gets 1 and the last row gets 7.
     */
    private void setItemListeners(){
        miAddress.setItemOnClickListener(new ProveItemClickListener(this, 1));
        miIncome.setItemOnClickListener(new ProveItemClickListener(this, 2));
        miMarrige.setItemOnClickListener(new ProveItemClickListener(this, 3));
        miHouse.setItemOnClickListener(new ProveItemClickListener(this, 4));
        miCar.setItemOnClickListener(new ProveItemClickListener(this, 5));
        miRegistry.setItemOnClickListener(new ProveItemClickListener(this, 6));
        miThree.setItemOnClickListener(new ProveItemClickListener(this, 7));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prove_certification);
        // Binding has to follow setContentView, since the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        setItemListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the seven fields through the generated binder, after the base class has
        // finished its own teardown.
        ButterKnife.unbind(this);
    }
}
