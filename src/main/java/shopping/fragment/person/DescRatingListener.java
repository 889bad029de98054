/*
 * Copies the description RatingBar's progress into the fragment's productRating on every change;
 * SubmitEvaluateClickListener refuses to submit while that value is zero.
 */
package shopping.fragment.person;

import android.widget.RatingBar;

class DescRatingListener implements RatingBar.OnRatingBarChangeListener
{
    final GoodsEvaluateFragment goodsEvaluateFragment;

    DescRatingListener(GoodsEvaluateFragment goodsEvaluateFragment)
    {
        this.goodsEvaluateFragment = goodsEvaluateFragment;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        goodsEvaluateFragment.productRating = ratingBar.getProgress();
    }
}
