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
			OrderConfirmationAdapter adapter)
	{
		this.adapter = adapter;
	}

	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// adapter.fragment must be an OrderConfirmationFragment, or this cast throws. Both
		// branches pass the same value as isChecked.
		if (isChecked) {
			((OrderConfirmationFragment)adapter.fragment).onOptionChecked(true);
		} else {
			((OrderConfirmationFragment)adapter.fragment).onOptionChecked(false);
		}
	}

}
