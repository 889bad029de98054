/*
 * Receives the percentage picked in PercentChoiceDialog: one method per button value from 10 to
 * 100, each given that dialog's selectedIndex.
 */
package com.dalrarel.baitiao.dialog;

public interface PercentChoiceListener {

    void onSelect60(int selectedIndex);
    void onSelect70(int selectedIndex);
    void onSelect80(int selectedIndex);
    void onSelect90(int selectedIndex);
    void onSelect100(int selectedIndex);

    void onSelect30(int selectedIndex);
    void onSelect50(int selectedIndex);
    void onSelect40(int selectedIndex);
    void onSelect20(int selectedIndex);
    void onSelect10(int selectedIndex);
}
