/*
 * Callbacks for PromptDialog's OK (positive) and cancel (negative) buttons, fired just before the
 * dialog dismisses.
 */
package com.dalrarel.baitiao.dialog;

public interface PromptListener {
    void positiveAction();
    void negativeAction();
}
