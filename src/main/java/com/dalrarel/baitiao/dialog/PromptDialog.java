/*
 * Confirmation dialog with a title, a message, OK and cancel buttons and an optional image; a
 * click on either button reports to a PromptListener and then dismisses the dialog. Views are
 * looked up in onCreate, so the setters that touch views work only once show() has created the
 * dialog. setLeftButton alone may be called earlier, because it stores its text and onCreate
 * applies it. DialogOkClickListener adapts the listener for callers that handle only OK.
 */
package com.dalrarel.baitiao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.util.AppUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class PromptDialog extends Dialog  implements View.OnClickListener{

    private TextView contentView;
    private PromptListener listener;
    /**
     * prefix and suffix are joined to form the initial message text in onCreate.
     */
    private String prefix;
    private String suffix;
    private TextView titleView;
    private String title;
    private Button okButton;
    private Button cancelButton;
    private Context context;
    private SimpleDraweeView imageView;
    /**
     * Records that setLeftButton was called, so onCreate knows to apply leftButtonText even when
     * that text is null.
     */
    private boolean leftButtonSet;
    private String leftButtonText;

    public PromptDialog(Context context, int theme) {
        super(context, theme);
    }

    public PromptDialog(Context context,String title){
        this(context, R.style.MyDialog);
        this.title=title;
        this.context=context;
    }

    public PromptDialog(Context context,String prefix,String suffix,String title){
        this(context, R.style.MyDialog);
        this.suffix=suffix;
        this.prefix=prefix;
        this.context=context;
        this.title=title;
    }

    public void showOkOnly(){
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
    }

    public void setOkTextColor(int colorID){
        // colorID is a color resource id, resolved through the stored context; the theme-only
        // constructor leaves that context null.
        okButton.setTextColor(context.getResources().getColor(colorID));
    }

    public void setListener(PromptListener listener){
        this.listener=listener;
    }

    public void setTitleText( String text){
        titleView.setText(text);
    }

    public void styleOkOnly(){
        okButton.setBackgroundResource(R.drawable.dialog_btn_selector);
        cancelButton.setVisibility(View.GONE);
    }

    public void setContent(String text){
        // Texts longer than 10 characters are left aligned and shorter ones are centred: an
        // 11-character message reads from the left, while "Saved" sits in the middle. Text that
        // fails AppUtils.isValidValue is centred as well.
        if(AppUtils.isValidValue(text)&&text.length()>10){
            contentView.setGravity(Gravity.LEFT);
        }else{
            contentView.setGravity(Gravity.CENTER);
        }
        contentView.setText(text);
    }

    public void alignContentLeft(){
        contentView.setGravity(Gravity.LEFT);
    }

    public void setOkText(String text){
        okButton.setText(text);
    }

    @Override
    public void onClick(View view) {
        // A click on either button notifies the listener, if one is set, before the dialog is
        // dismissed.
        if(view.getId()==R.id.ok_btn){
            if(listener!=null)listener.positiveAction();
        }else if(view.getId()==R.id.cancel_btn){
            if(listener!=null)listener.negativeAction();
        }
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_pass_dialog);
        titleView=(TextView)findViewById(R.id.title_find_pass);
        contentView=(TextView)findViewById(R.id.content);
        // Sets the initial message from prefix and suffix; a later setContent call replaces it.
        contentView.setText(String.format("%s%s", prefix, suffix));
        titleView.setText(title);
        okButton=(Button)findViewById(R.id.ok_btn);
        cancelButton=(Button)findViewById(R.id.cancel_btn);
        findViewById(R.id.ok_btn).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        imageView= (SimpleDraweeView) findViewById(R.id.profile);
        // Applies text that a setLeftButton call stored before the dialog was created.
        if (leftButtonSet) {
            applyLeftButton();
        }
    }

    /**
     * Text of the left (cancel) button; null hides it. May be called before show().
     */
    public void setLeftButton(String text) {
        leftButtonSet = true;
        leftButtonText = text;
        // Before onCreate, cancelButton is still null, so the text waits in leftButtonText until
        // onCreate applies it.
        if (cancelButton != null) {
            applyLeftButton();
        }
    }

    private void applyLeftButton() {
        // A null text hides the button instead of clearing its label.
        if (leftButtonText == null) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(leftButtonText);
        }
    }

    @Override
    public void show() {
        // The isShowing guard makes repeated show() calls do nothing while the dialog is already
        // up.
        if(!isShowing()) {
            super.show();
        }
    }

    /**
     * Unlike setLeftButton, this touches cancelButton directly, so the dialog must already be
     * created.
     */
    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public void alignContentCenter() {
        contentView.setGravity(Gravity.CENTER);
    }

    public void alignContentToStart() {
        contentView.setGravity(Gravity.LEFT);
    }

    public void setImageUri(String uri) {
        // Reveals the image view and loads the parsed URI through Fresco's SimpleDraweeView.
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageURI(Uri.parse(uri));
    }

    /**
     * A listener that only hears the OK button.
     */
    public abstract static class DialogOkClickListener implements PromptListener {
        /**
         * Called for OK only.
         */
        public abstract void onDialogButtonClick();

        @Override
        public void positiveAction() {
            onDialogButtonClick();
        }

        /**
         * Cancel is ignored here, although the dialog still dismisses after the click.
         */
        @Override
        public void negativeAction() {
        }
    }
}
