/*
 * Toolbar navigation listener for BaseFragment: a click pops the top entry off that fragment's
 * FragmentManager back stack.
 */
package shopping.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    BackClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getFragmentManager().popBackStack();
    }
}
