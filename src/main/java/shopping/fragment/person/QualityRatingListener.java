/*
 * Copies the quality RatingBar's progress into the fragment's qualityRating on every change;
 * SubmitEvaluateClickListener refuses to submit while that value is zero.
 */
package shopping.fragment.person;

import android.widget.RatingBar;

class QualityRatingListener implements RatingBar.OnRatingBarChangeListener
{
    final GoodsEvaluateFragment goodsEvaluateFragment;

    QualityRatingListener(GoodsEvaluateFragment goodsEvaluateFragment)
    {
        this.goodsEvaluateFragment = goodsEvaluateFragment;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        goodsEvaluateFragment.qualityRating = ratingBar.getProgress();
    }
}
