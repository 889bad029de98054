package shopping.adapter.category;

import android.widget.CompoundButton;

import shopping.fragment.category.OrderConfirmationFragment;

/**
 * Passes the option's checked state to the fragment.
 */
class OrderConfirmationCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	final OrderConfirmationAdapter adapter;

	OrderConfirmationCheckedListener(
			OrderConfirmationAdapter orderconfirmationadapter)
	{
		adapter = orderconfirmationadapter;
	}

	public void onCheckedChanged(CompoundButton compoundbutton,
			boolean flag) {
		// adapter.fragment must be an OrderConfirmationFragment, or this cast throws. Both
		// branches pass the same value as flag.
		if (flag) {
			((OrderConfirmationFragment)adapter.fragment).onOptionChecked(true);
		} else {
			((OrderConfirmationFragment)adapter.fragment).onOptionChecked(false);
		}
	}

}
