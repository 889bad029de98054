package com.dalrarel.baitiao.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import com.dalrarel.baitiao.util.AppLog;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {

    public static final String TAG = DatePickerFragment.class.getSimpleName();

    CallTimerLinener callTimerLinener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Do something with the date chosen by the user
        if (callTimerLinener != null) {
            callTimerLinener.onget(year, month + 1, day);
        }
        // This log shows the zero-based month.
        AppLog.logInfoTagged("OnDateSet", "select year:" + year + ";month:" + month + ";day:" + day);
    }

    public void setcallTimerLinener(CallTimerLinener callTimerLinener) {
        this.callTimerLinener = callTimerLinener;
    }

    public interface CallTimerLinener {
        void onget(int year, int monthOfYear, int dayOfMonth);
    }
}
