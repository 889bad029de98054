/*
 * A clickable row that inflates its own layout and takes its left icon, right icon, label text,
 * colour and size from XML attributes. Clicks on the inner row are forwarded to an optional
 * listener. The constructor order matters: views are looked up before attributes are applied to
 * them, and the click handler is wired last.
 */
package com.dalrarel.baitiao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.StyleableAttrs;

public class MyItem extends LinearLayout {

    private LinearLayout linearLayout;
    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvName;

    public MyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.my_item_bfmg, this);
        // Must precede getAttrs, which writes to these views.
        initView();
        getAttrs(context,attrs);
        initEvent();

    }

    private void getAttrs(Context context,AttributeSet attrs) {
        // Indices are positions in the StyleableAttrs.MyItem array: 0 and 5 toggle the icons, 1
        // and 6 pick their images, and 2 to 4 set the label's text, colour and size.
        TypedArray typedArray=context.obtainStyledAttributes(attrs, StyleableAttrs.MyItem);
        boolean showLeft = typedArray.getBoolean(0,true);
        boolean showRight =  typedArray.getBoolean(5,true);
        if (showLeft) {
            ivLeft.setVisibility(View.VISIBLE);
        } else {
            ivLeft.setVisibility(View.GONE);
        }

        if (showRight) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
        ivLeft.setImageResource(typedArray.getResourceId(1,R.drawable.shopping_order));
        ivRight.setImageResource(typedArray.getResourceId(6,R.drawable.shopping_goto_arrow));
        tvName.setText(typedArray.getString(2));
        tvName.setTextColor(typedArray.getColor(3, Color.parseColor("#8b8b8b")));
        // Size is read as pixels and applied in pixels, defaulting to 10 px when unset.
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(4,10));
        // Returns the typed array to the system; it must not be read after this.
        typedArray.recycle();
    }


    private void initEvent() {
        linearLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks are ignored until setItemOnClickListener has supplied a listener.
                if(itemOnClickListener!=null){
                    itemOnClickListener.onClick();
                }

            }
        });

    }

    private void initView() {
        linearLayout = (LinearLayout) findViewById(R.id.ll);
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        tvName = (TextView) findViewById(R.id.tv_name);

    }

    ItemOnClickListener itemOnClickListener;

    public interface ItemOnClickListener {
        void onClick();
    }

    public void setItemOnClickListener(ItemOnClickListener onItemClickListener) {
        this.itemOnClickListener = onItemClickListener;
    }
}
