/*
 * Callbacks fired by TwoChoiceFragmentDialog, one per mapped option button, each receiving that
 * dialog's choice index.
 */
package com.dalrarel.baitiao.dialog;

public interface ChoiceListener {
    void onFifthChoice(int selectedIndex);
    void onFourthChoice(int selectedIndex);
    void onSixthChoice(int selectedIndex);
    void onFirstChoice(int selectedIndex);
    void onSecondChoice(int selectedIndex);
}
