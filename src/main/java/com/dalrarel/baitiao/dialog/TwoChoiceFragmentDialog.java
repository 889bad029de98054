/*
 * Fragment-hosted version of the option dialog. onCreateView inflates the layout shared with
 * PercentChoiceDialog, reveals the extra row and wires six buttons. onClick maps five of those
 * buttons to ChoiceListener callbacks and then dismisses. The buttons live in the fragment's view,
 * so they exist only from onCreateView onward.
 */
package com.dalrarel.baitiao.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalrarel.baitiao.R;

public class TwoChoiceFragmentDialog extends DialogFragment implements View.OnClickListener{

    private ChoiceListener listener;
    /**
     * Forwarded unchanged with every callback.
     */
    private int choiceIndex;
    private Button firstBtn;
    private Button secondBtn;
    private Button fourthBtn;
    private Button fifthBtn;
    private Button sixthBtn;

    @Override
    public void onClick(View view) {
        // third_btn has no branch, so tapping it only dismisses; the other branches skip the
        // callback when listener is null.
        if(view.getId()==R.id.first){
             if(listener!=null)listener.onFirstChoice(choiceIndex);
        }else if(view.getId()==R.id.second){
            if(listener!=null)listener.onSecondChoice(choiceIndex);
        }else if(view.getId()==R.id.fourth_btn){
            if(listener!=null)listener.onFourthChoice(choiceIndex);
        }else if(view.getId()==R.id.fifth_btn){
            if(listener!=null)listener.onFifthChoice(choiceIndex);
        }else if(view.getId()==R.id.sixth_btn){
            if(listener!=null)listener.onSixthChoice(choiceIndex);
        }
        // Closes the fragment after any wired button, including the unmapped one.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        View view=inflater.inflate(R.layout.update_sex_dialog, container, false);
        // Lets a back press close the dialog.
        setCancelable(true);
        firstBtn=(Button)view.findViewById(R.id.first);
        firstBtn.setOnClickListener(this);
        secondBtn=(Button)view.findViewById(R.id.second);
        secondBtn.setOnClickListener(this);
        Button thirdBtn=(Button)view.findViewById(R.id.third_btn);
        thirdBtn.setOnClickListener(this);
        // Reveals the container holding the fourth to sixth buttons before they are looked up and
        // wired.
        view.findViewById(R.id.muti_choice).setVisibility(View.VISIBLE);
        fourthBtn=(Button)view.findViewById(R.id.fourth_btn);
        fifthBtn=(Button)view.findViewById(R.id.fifth_btn);
        sixthBtn=(Button)view.findViewById(R.id.sixth_btn);
        fourthBtn.setOnClickListener(this);
        fifthBtn.setOnClickListener(this);
        sixthBtn.setOnClickListener(this);
        return view;
    }
}
