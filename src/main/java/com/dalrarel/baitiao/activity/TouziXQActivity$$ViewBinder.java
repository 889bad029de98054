/*
 * Binds the detail screen's views to the fields of a TouziXQActivity and routes four views' clicks
 * to its onClick. It uses ButterKnife's Finder to look up each view by id in the given source.
 * bind must run before any field is read, since each field stays null until then, and unbind
 * clears the fields again. Every lookup is required, so a layout lacking any of these ids makes
 * bind throw instead of leaving a field null.
 */
package com.dalrarel.baitiao.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrarel.baitiao.R;

/**
 * The binder is generic over subclasses, so the same binder serves any activity extending
 * TouziXQActivity and assigns the fields it inherits.
 */
public class TouziXQActivity$$ViewBinder<T extends TouziXQActivity> implements ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id and casts it to the target field's declared type. The
   * quoted text only names the field or method in the error raised when the view is missing or has
   * the wrong type.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_titleName, "field 'txTitleName'");
    target.txTitleName = finder.castView(view, R.id.tx_titleName, "field 'txTitleName'");
    view = finder.findRequiredView(source, R.id.ruler_view, "field 'rulerWheel'");
    target.rulerWheel = finder.castView(view, R.id.ruler_view, "field 'rulerWheel'");
    view = finder.findRequiredView(source, R.id.money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.id_indicator, "field 'viewPagerIndicator'");
    target.viewPagerIndicator = finder.castView(view, R.id.id_indicator, "field 'viewPagerIndicator'");
    view = finder.findRequiredView(source, R.id.id_vp, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.id_vp, "field 'viewPager'");
    // This view is both stored in checkBox and wired for clicks, so the field and the listener
    // share one lookup.
    view = finder.findRequiredView(source, R.id.touzi_ceck, "field 'checkBox' and method 'onClick'");
    target.checkBox = finder.castView(view, R.id.touzi_ceck, "field 'checkBox'");
    // DebouncingOnClickListener collapses rapid repeated clicks into one. The click is forwarded
    // to the single onClick, which tells the views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_xiayibu, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, R.id.btn_xiayibu, "field 'button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_tv_money, "field 'tv_isShow'");
    target.tv_isShow = finder.castView(view, R.id.bottom_tv_money, "field 'tv_isShow'");
    view = finder.findRequiredView(source, R.id.touzi_baifenbi, "field 'tv_lilv'");
    target.tv_lilv = finder.castView(view, R.id.touzi_baifenbi, "field 'tv_lilv'");
    view = finder.findRequiredView(source, R.id.touzi_lili_money, "field 'tv_lili_money'");
    target.tv_lili_money = finder.castView(view, R.id.touzi_lili_money, "field 'tv_lili_money'");
    view = finder.findRequiredView(source, R.id.touzi_bank_money, "field 'tv_bank_money'");
    target.tv_bank_money = finder.castView(view, R.id.touzi_bank_money, "field 'tv_bank_money'");
    view = finder.findRequiredView(source, R.id.touzi_yu, "field 'tv_yu'");
    target.tv_yu = finder.castView(view, R.id.touzi_yu, "field 'tv_yu'");
    view = finder.findRequiredView(source, R.id.touzi_biao, "field 'tv_zong'");
    target.tv_zong = finder.castView(view, R.id.touzi_biao, "field 'tv_zong'");
    view = finder.findRequiredView(source, R.id.touzi_qixiri, "field 'tv_day'");
    target.tv_day = finder.castView(view, R.id.touzi_qixiri, "field 'tv_day'");
    view = finder.findRequiredView(source, R.id.touzi_riqi, "field 'tv_riqi'");
    target.tv_riqi = finder.castView(view, R.id.touzi_riqi, "field 'tv_riqi'");
    // The back and agreement views are only wired for clicks and get no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tx_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.licai_zhuanrang, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the fields are nulled here; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.txTitleName = null;
    target.rulerWheel = null;
    target.tv_money = null;
    target.viewPagerIndicator = null;
    target.viewPager = null;
    target.checkBox = null;
    target.button = null;
    target.tv_isShow = null;
    target.tv_lilv = null;
    target.tv_lili_money = null;
    target.tv_bank_money = null;
    target.tv_yu = null;
    target.tv_zong = null;
    target.tv_day = null;
    target.tv_riqi = null;
  }
}
