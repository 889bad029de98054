/*
 * Binds HelpActivity's title container by finding the required title view, casting it into the
 * mtitle field, and setting that field back to null on unbind.
 */
package com.dalrarel.baitiao.superwebview;

import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mtitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mtitle'"), R.id.title, "field 'mtitle'");
  }

  @Override public void unbind(T target) {
    target.mtitle = null;
  }
}
