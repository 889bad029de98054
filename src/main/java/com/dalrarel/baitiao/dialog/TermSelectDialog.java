package com.dalrarel.baitiao.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.dalrarel.baitiao.R;

/**
 * The percentage picker used to choose a saving term: 不限, 一个月后, 三个月后, 六个月后, 一年后 on the
 * 10% to 50% buttons, which report through onSelect10 .. onSelect50; the other buttons are hidden.
 */
public class TermSelectDialog extends PercentChoiceDialog {

    public TermSelectDialog(Context context) {
        super(context);
    }

    /**
     * Must run after show(), like initButtons.
     */
    public void setupViews() {
        initButtons();
        setFirstText("不限");
        setSecondText("一个月后");
        setFourthText("三个月后");
        setFifthText("六个月后");
        ((Button) findViewById(R.id.sixth_btn)).setText("一年后");
        findViewById(R.id.the_third_btn).setVisibility(View.GONE);
        findViewById(R.id.seventh_btn).setVisibility(View.GONE);
        findViewById(R.id.eigth_btn).setVisibility(View.GONE);
        findViewById(R.id.ninth_btn).setVisibility(View.GONE);
        findViewById(R.id.tenth_btn).setVisibility(View.GONE);
    }

    public void setTermOptionListener(PercentChoiceListener listener) {
        setListener(listener);
    }
}
