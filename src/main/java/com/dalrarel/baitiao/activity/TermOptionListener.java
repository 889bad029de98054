/*
 * Maps a term choice from the percent-style option dialog onto the savings screen's time label;
 * options 60 through 100 leave it unchanged.
 */
package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.dialog.PercentChoiceListener;

class TermOptionListener implements PercentChoiceListener
{
    final SaveMoneyActivity activity;

    TermOptionListener(SaveMoneyActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onSelect60(int precent)
    {

    }

    @Override
    public void onSelect70(int precent)
    {

    }

    @Override
    public void onSelect80(int precent)
    {

    }

    @Override
    public void onSelect90(int precent)
    {

    }

    @Override
    public void onSelect100(int precent)
    {

    }

    @Override
    public void onSelect50(int precent)
    {
        // Option 50 is the longest term, one year; the labels shorten down to option 20 at one
        // month.
        activity.timeValueText.setText("一年后");
    }

    @Override
    public void onSelect40(int precent)
    {
        activity.timeValueText.setText("六个月后");
    }

    @Override
    public void onSelect30(int precent)
    {
        activity.timeValueText.setText("三个月后");
    }

    @Override
    public void onSelect20(int precent)
    {
        activity.timeValueText.setText("一个月后");
    }

    @Override
    public void onSelect10(int precent)
    {
        // Option 10 sets the label to no limit instead of a duration.
        activity.timeValueText.setText("不限");
    }

}
