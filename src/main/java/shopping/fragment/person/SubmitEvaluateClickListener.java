/*
 * Validates and submits a goods evaluation on click. The trimmed comment text is saved to the
 * fragment first, even when submission is then refused. A toast blocks submission while either
 * star rating is zero, and the description rating is checked before the quality rating. Only when
 * both are nonzero does submitEvaluate run.
 */
package shopping.fragment.person;

import android.view.View;

import shopping.util.ToastUtils;

class SubmitEvaluateClickListener implements View.OnClickListener
{
    final GoodsEvaluateFragment goodsEvaluateFragment;

    SubmitEvaluateClickListener(GoodsEvaluateFragment goodsEvaluateFragment)
    {
        this.goodsEvaluateFragment = goodsEvaluateFragment;
    }

    @Override
    public void onClick(View v)
    {
        goodsEvaluateFragment.comment = goodsEvaluateFragment.etContent.getText().toString().trim();
        if (goodsEvaluateFragment.productRating == 0)
        {
            ToastUtils.showToast(goodsEvaluateFragment.getActivity(), "商品描述不能为零颗星！");
        }
        else if (goodsEvaluateFragment.qualityRating == 0)
        {
            ToastUtils.showToast(goodsEvaluateFragment.getActivity(), "商品质量不能为零颗星！");
        }
        else
        {
            goodsEvaluateFragment.submitEvaluate();
        }
    }
}
