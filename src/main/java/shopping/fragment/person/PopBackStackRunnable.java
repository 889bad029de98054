/*
 * Pops the evaluation fragment's back stack when the post from EvaluateSubmitCallback runs, which
 * closes the evaluation screen.
 */
package shopping.fragment.person;

class PopBackStackRunnable implements Runnable
{
    final EvaluateSubmitCallback callback;

    PopBackStackRunnable(EvaluateSubmitCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.goodsEvaluateFragment.getFragmentManager().popBackStack();
    }
}
