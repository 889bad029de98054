/*
 * Dialog offering ten percentage buttons, 10% through 100%, that reports the tapped one through a
 * PercentChoiceListener and then closes. onCreate inflates the layout and wires the first two
 * buttons. initButtons then reveals the extra row, wires the other eight and labels all ten, so it
 * must be called after the dialog has been created, that is after show(). Every click, including
 * one on a button with no mapped callback, ends in dismiss().
 */
package com.dalrarel.baitiao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalrarel.baitiao.R;

public class PercentChoiceDialog extends Dialog implements View.OnClickListener{

    private PercentChoiceListener listener;
    /**
     * Passed unchanged to every listener callback; nothing in this class assigns it.
     */
    private int selectedIndex;
    private Button firstBtn;
    private Button secondBtn;
    private Button thirdBtn;

    private Button fourthBtn;
    private Button fifthBtn;
    private Button sixthBtn;
    private Button seventhBtn;
    private Button eighthBtn;
    private Button ninthBtn;
    private Button tenthBtn;

    private Context context;

    public PercentChoiceDialog(Context context, int theme) {
        super(context, theme);
        this.context=context;
    }

    public PercentChoiceDialog(Context context){
        this(context, R.style.MyDialog);
    }

    public void initButtons(){
        findViewById(R.id.muti_choice).setVisibility(View.VISIBLE);
        fourthBtn=(Button)findViewById(R.id.fourth_btn);
        fifthBtn=(Button)findViewById(R.id.fifth_btn);
        sixthBtn=(Button)findViewById(R.id.sixth_btn);
        thirdBtn=(Button)findViewById(R.id.the_third_btn);

        seventhBtn=(Button)findViewById(R.id.seventh_btn);
        eighthBtn=(Button)findViewById(R.id.eigth_btn);
        ninthBtn=(Button)findViewById(R.id.ninth_btn);
        tenthBtn=(Button)findViewById(R.id.tenth_btn);

        thirdBtn.setOnClickListener(this);
        seventhBtn.setOnClickListener(this);
        eighthBtn.setOnClickListener(this);
        ninthBtn.setOnClickListener(this);
        tenthBtn.setOnClickListener(this);


        fourthBtn.setOnClickListener(this);
        fifthBtn.setOnClickListener(this);
        sixthBtn.setOnClickListener(this);

        // firstBtn and secondBtn are looked up in onCreate; calling initButtons before the dialog
        // is created leaves them null at this point.
        firstBtn.setText("10%");
        secondBtn.setText("20%");
        // Labels follow the view ids, not the field order: fourth_btn through sixth_btn read 30%
        // to 50%, and the_third_btn reads 60%.
        fourthBtn.setText("30%");
        fifthBtn.setText("40%");
        sixthBtn.setText("50%");
        thirdBtn.setText("60%");
        seventhBtn.setText("70%");
        eighthBtn.setText("80%");
        ninthBtn.setText("90%");
        tenthBtn.setText("100%");
    }

    public void setListener(PercentChoiceListener listener){
        this.listener=listener;
    }

    /**
     * Needs onCreate to have run, because it is onCreate that looks up firstBtn; an initButtons
     * call made afterwards overwrites this text with "10%".
     */
    public void setFirstText(String text){
        firstBtn.setText(text);
    }

    /**
     * fifthBtn exists only after initButtons. GONE takes the button out of the layout, so the
     * remaining buttons close up the space.
     */
    public void hideFifthBtn(){
        fifthBtn.setVisibility(View.GONE);
    }

    public void setSecondText(String text){
        secondBtn.setText(text);
    }

    public void hideSixthBtn(){
        sixthBtn.setVisibility(View.GONE);
    }

    /**
     * Like the other fourth and fifth setters, this needs initButtons first, and a later
     * initButtons call overwrites the text.
     */
    public void setFourthText(String text){
        fourthBtn.setText(text);
    }

    public void hideFourthBtn(){
        fourthBtn.setVisibility(View.GONE);
    }

    public void setFifthText(String text){
        fifthBtn.setText(text);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id, and each branch skips its callback when no listener is set. The
        // id third_btn, wired in onCreate, has no branch here, so tapping it only closes the
        // dialog.
        if(view.getId()==R.id.first){
            if(listener!=null)listener.onSelect10(selectedIndex);
        }else if(view.getId()==R.id.second){
            if(listener!=null)listener.onSelect20(selectedIndex);
        }else if(view.getId()==R.id.fourth_btn){
            if(listener!=null)listener.onSelect30(selectedIndex);
        }else if(view.getId()==R.id.fifth_btn){
            if(listener!=null)listener.onSelect40(selectedIndex);
        }else if(view.getId()==R.id.sixth_btn){
            if(listener!=null)listener.onSelect50(selectedIndex);
        }else if(view.getId()==R.id.the_third_btn){
            if(listener!=null)listener.onSelect60(selectedIndex);
        }else if(view.getId()==R.id.seventh_btn){
            if(listener!=null)listener.onSelect70(selectedIndex);
        }else if(view.getId()==R.id.eigth_btn){
            if(listener!=null)listener.onSelect80(selectedIndex);
        }else if(view.getId()==R.id.ninth_btn){
            if(listener!=null)listener.onSelect90(selectedIndex);
        }else if(view.getId()==R.id.tenth_btn){
            if(listener!=null)listener.onSelect100(selectedIndex);
        }
        // Runs after any callback, so the listener is called while the dialog is still open.
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as TwoChoiceFragmentDialog.
        setContentView(R.layout.update_sex_dialog);
        setCancelable(true);
        firstBtn=(Button)findViewById(R.id.first);
        firstBtn.setOnClickListener(this);
        secondBtn=(Button)findViewById(R.id.second);
        secondBtn.setOnClickListener(this);
        ((Button)findViewById(R.id.third_btn)).setOnClickListener(this);
    }
}
