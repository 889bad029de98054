/*
 * Binds the seven item rows of the certification screen to the activity's fields, and clears them
 * again. bind looks up each view by id in source, casts it to the field's type and assigns it to
 * target. unbind nulls the same seven fields, so the activity stops holding views once it calls
 * ButterKnife.unbind.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class ProveCertificationAcitvity$$ViewBinder<T extends com.dalrarel.baitiao.activity.ProveCertificationAcitvity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.mi_address, "field 'miAddress'");
    // castView converts the found View to the declared type of the field being assigned, here
    // MyItem.
    target.miAddress = finder.castView(view, R.id.mi_address, "field 'miAddress'");
    view = finder.findRequiredView(source, R.id.mi_income, "field 'miIncome'");
    target.miIncome = finder.castView(view, R.id.mi_income, "field 'miIncome'");
    view = finder.findRequiredView(source, R.id.mi_marrige, "field 'miMarrige'");
    target.miMarrige = finder.castView(view, R.id.mi_marrige, "field 'miMarrige'");
    view = finder.findRequiredView(source, R.id.mi_house, "field 'miHouse'");
    target.miHouse = finder.castView(view, R.id.mi_house, "field 'miHouse'");
    view = finder.findRequiredView(source, R.id.mi_car, "field 'miCar'");
    target.miCar = finder.castView(view, R.id.mi_car, "field 'miCar'");
    view = finder.findRequiredView(source, R.id.mi_registry, "field 'miRegistry'");
    target.miRegistry = finder.castView(view, R.id.mi_registry, "field 'miRegistry'");
    view = finder.findRequiredView(source, R.id.mi_three, "field 'miThree'");
    target.miThree = finder.castView(view, R.id.mi_three, "field 'miThree'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the destroyed activity release its view hierarchy.
    target.miAddress = null;
    target.miIncome = null;
    target.miMarrige = null;
    target.miHouse = null;
    target.miCar = null;
    target.miRegistry = null;
    target.miThree = null;
  }
}
