/*
 * Re-enables the pay button of an order confirmation fragment when run; if the button reference is
 * null, it does nothing.
 */
package shopping.fragment.category;

class OrderConfirmationEnableRunnable implements Runnable {
    final OrderConfirmationFragment fragment;

    OrderConfirmationEnableRunnable(OrderConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.tvPayOrderConfirmation != null) {
            fragment.tvPayOrderConfirmation.setEnabled(true);
        }
    }
}
