/*
 * Shows the repayment plan of an investment item: the repayment method, the number of repayments
 * and a list of periods. The entity travels in the fragment arguments under "huankuan".
 * onCreateView inflates the layout, binds the views with ButterKnife and then fills them, and
 * onDestroyView unbinds them.
 */
package com.dalrarel.baitiao.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.adapter.RepaymentPeriodAdapter;
import com.dalrarel.baitiao.adapter.base.ItemViewHolder;
import com.dalrarel.baitiao.entity.TouziXQEntity;
import com.dalrarel.baitiao.view.weight.MyListView;

public class LicaiHuanKuanFragment extends Fragment {

	@Bind(R.id.tv_value)
	TextView tvValue;
	@Bind(R.id.tv_cishu)
	TextView tvCishu;
	@Bind(R.id.listview)
	MyListView listview;

	public static final String BUNDLE_TITLE = "huankuan";
	private String mTitle = "DefaultValue";
	private TouziXQEntity touziXQEntity = null;

	public static LicaiHuanKuanFragment newInstance(TouziXQEntity touziXQEntity) {
		Bundle bundle = new Bundle();
		bundle.putParcelable(BUNDLE_TITLE, touziXQEntity);
		LicaiHuanKuanFragment lf = new LicaiHuanKuanFragment();
		lf.setArguments(bundle);

		return lf;
	}

	/**
	 * Must run after ButterKnife.bind, since it writes to the bound views, and only when
	 * getRepayent() is non-null.
	 */
	private void setview() {

		tvValue.setText(touziXQEntity.getRepayent().getRepay_method());
		tvCishu.setText(touziXQEntity.getRepayent().getRepayent_number());
		listview.setAdapter(new RepaymentPeriodAdapter(listview, touziXQEntity.getRepayent().getPeriods()) {
			@Override
			public void convert(ItemViewHolder holder, TouziXQEntity.RepayentEntity.PeriodsEntity item, boolean isLast) {
				// Every period row is handled as the last one (isLast true) before its name and
				// value are set.
				super.convert(holder, item, true);
				holder.setText(R.id.tv_name, item.getName());
				holder.setText(R.id.tv_value, item.getValue());
			}
		});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		if (bundle != null) {
			touziXQEntity = bundle.getParcelable(BUNDLE_TITLE);
		}
		View rootView = inflater.inflate(R.layout.fragment_huankuan, container, false);
		ButterKnife.bind(this, rootView);
		if (touziXQEntity.getRepayent() != null) {
			setview();
		}
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		// Unbinding releases the bound view references when the view hierarchy is torn down,
		// before the superclass call.
		ButterKnife.unbind(LicaiHuanKuanFragment.this);
		super.onDestroyView();
	}

}
