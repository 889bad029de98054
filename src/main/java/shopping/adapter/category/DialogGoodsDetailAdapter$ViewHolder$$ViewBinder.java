/*
 * Binds the required picture SimpleDraweeView and name TextView into a
 * DialogGoodsDetailAdapter.ViewHolder, throwing when either id is missing from the row; unbind
 * clears both fields.
 */
package shopping.adapter.category;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class DialogGoodsDetailAdapter$ViewHolder$$ViewBinder<T extends DialogGoodsDetailAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Runs from ButterKnife.bind in the holder's constructor, so both fields are set before
     * onBindViewHolder uses them.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sdv_picture_goodsdetail, "field 'sdvPictureGoodsdetail'");
        target.sdvPictureGoodsdetail = finder.castView(view, R.id.sdv_picture_goodsdetail, "field 'sdvPictureGoodsdetail'");
        view = finder.findRequiredView(source, R.id.tv_name_goodsdetail, "field 'tvNameGoodsdetail'");
        target.tvNameGoodsdetail = finder.castView(view, R.id.tv_name_goodsdetail, "field 'tvNameGoodsdetail'");
    }

    @Override
    public void unbind(T target) {
        target.sdvPictureGoodsdetail = null;
        target.tvNameGoodsdetail = null;
    }
}
