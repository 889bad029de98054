/*
 * View click listener that keeps the AAAAFragment handed to its constructor in a final field.
 */
package shopping.fragment;

import android.view.View;

class FragmentClickListener implements View.OnClickListener {
    final AAAAFragment fragment;

    FragmentClickListener(AAAAFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
