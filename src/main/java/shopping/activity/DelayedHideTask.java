/*
 * Waits two seconds on whatever thread runs it, then posts ConfirmReceiptRunnable to the UI
 * thread; an interrupt during the wait skips that post.
 */
package shopping.activity;

class DelayedHideTask implements Runnable {
    final TranslucenceActivity activity;

    DelayedHideTask(TranslucenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000L);
            activity.runOnUiThread(new ConfirmReceiptRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
