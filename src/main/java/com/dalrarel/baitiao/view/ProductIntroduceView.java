/*
 * Shows a product's introduction. The constructor inflates product_introduce_view and copies text
 * from a ProductInfoEntity (name, amount, rate, begin date, bearing type) and a ProductRiskEntity
 * (borrower name, certificate number, mobile, guarantee, use, area, valuation) into its TextViews.
 * The values are set once, during construction.
 */
package com.dalrarel.baitiao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.ProductInfoEntity;
import com.dalrarel.baitiao.entity.ProductRiskEntity;

@SuppressLint("NewApi")
public class ProductIntroduceView extends LinearLayout {

	private ProductInfoEntity info;
	private ProductRiskEntity risk;
	private Context context;
	/**
	 * The shorter constructors pass a null AttributeSet and defStyle 0 on to the five-argument
	 * constructor, where all setup happens.
	 */
	public ProductIntroduceView(Context context, ProductInfoEntity info, ProductRiskEntity risk) {
		this(context, null, info, risk);
	}
	
    public ProductIntroduceView(Context context, AttributeSet attrs, ProductInfoEntity info, ProductRiskEntity risk) { 
        this(context, attrs, 0, info, risk);  
    } 

	/**
	 * Both info and risk must be non-null, because their getters are called directly.
	 */
	public ProductIntroduceView(Context context, AttributeSet attrs, int defStyle, ProductInfoEntity info, ProductRiskEntity risk) {
		super(context, attrs, defStyle);
		this.context = context;
		this.info = info;
		this.risk = risk;
		// Inflating with this view as root attaches the layout's children directly, so the
		// findViewById calls below can reach them.
		LayoutInflater.from(context).inflate(R.layout.product_introduce_view, this);
		
		TextView target_name_text = (TextView)findViewById(R.id.target_name_text);
		TextView amount = (TextView)findViewById(R.id.amount);
		TextView year_rate = (TextView)findViewById(R.id.year_rate);
		TextView times_text = (TextView)findViewById(R.id.times_text);
		
		TextView borrower_name = (TextView)findViewById(R.id.borrower_name);
		TextView user_id = (TextView)findViewById(R.id.user_id);
		TextView mobile_text = (TextView)findViewById(R.id.mobile_text);
		TextView morage_text = (TextView)findViewById(R.id.mortage_goods);
		TextView money_uese = (TextView)findViewById(R.id.money_use);
		TextView bearing_text = (TextView)findViewById(R.id.bearing_type_text);
		TextView area_text = (TextView)findViewById(R.id.area_text);
		TextView valuation_text = (TextView)findViewById(R.id.valuation_text);
		
		target_name_text.setText(info.getName());
		amount.setText(info.getAmount());
		year_rate.setText(info.getRate());
		// times_text is filled with the begin date from info.
		times_text.setText(info.getBegin_date());
		
		borrower_name.setText(risk.getBorrower_name());
		user_id.setText(risk.getBorrower_cert_no());
		mobile_text.setText(risk.getMobile());
		
		morage_text.setText(risk.getBorrow_guarantee());
		money_uese.setText(risk.getBorrow_use());
		
		bearing_text.setText(info.getBearing_type());
		area_text.setText(risk.getArea());
		valuation_text.setText(risk.getValuation());
	}

}
