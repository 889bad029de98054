/*
 * Connects MyCarsrBaseAdapter.ViewHolder to its row view: bind looks up each of six views by id in
 * the source view, casts it to the field's declared type and stores it, and unbind sets all six
 * fields back to null. ButterKnife.bind in the holder's constructor leads here, and a view absent
 * from the row makes findRequiredView throw, naming the field in its message.
 */
package shopping.adapter.person;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class MyCarsrBaseAdapter$ViewHolder$$ViewBinder<T extends MyCarsrBaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The quoted field name serves only to describe the failure if the lookup or the cast does not
    // succeed.
    target.sdvPictureMycarsr = finder.castView((View) finder.findRequiredView(source, R.id.sdv_picture_mycarsr, "field 'sdvPictureMycarsr'"), R.id.sdv_picture_mycarsr, "field 'sdvPictureMycarsr'");
    target.tvNameMycarsr = finder.castView((View) finder.findRequiredView(source, R.id.tv_name_mycarsr, "field 'tvNameMycarsr'"), R.id.tv_name_mycarsr, "field 'tvNameMycarsr'");
    target.tvInfoMycarsr = finder.castView((View) finder.findRequiredView(source, R.id.tv_info_mycarsr, "field 'tvInfoMycarsr'"), R.id.tv_info_mycarsr, "field 'tvInfoMycarsr'");
    target.rbDefaultCarMycarsr = finder.castView((View) finder.findRequiredView(source, R.id.rb_default_car_mycarsr, "field 'rbDefaultCarMycarsr'"), R.id.rb_default_car_mycarsr, "field 'rbDefaultCarMycarsr'");
    target.tvEditMycarsr = finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_mycarsr, "field 'tvEditMycarsr'"), R.id.tv_edit_mycarsr, "field 'tvEditMycarsr'");
    target.tvDeleteMycarsr = finder.castView((View) finder.findRequiredView(source, R.id.tv_delete_mycarsr, "field 'tvDeleteMycarsr'"), R.id.tv_delete_mycarsr, "field 'tvDeleteMycarsr'");
  }

  @Override
  public void unbind(T target) {
    target.sdvPictureMycarsr = null;
    target.tvNameMycarsr = null;
    target.tvInfoMycarsr = null;
    target.rbDefaultCarMycarsr = null;
    target.tvEditMycarsr = null;
    target.tvDeleteMycarsr = null;
  }
}
