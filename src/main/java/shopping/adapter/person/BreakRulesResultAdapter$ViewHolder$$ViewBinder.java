/*
 * Wires the five text views of one violation result row into a BreakRulesResultAdapter$ViewHolder,
 * and clears them again. bind looks up each id in the source view and casts it into the matching
 * holder field. unbind nulls the same five fields, so the holder stops referencing the row's
 * views. ButterKnife.bind in the holder's constructor finds this class by adding $$ViewBinder to
 * the holder's class name.
 */
package shopping.adapter.person;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalrarel.baitiao.R;

public class BreakRulesResultAdapter$ViewHolder$$ViewBinder<T extends BreakRulesResultAdapter$ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Each lookup is required. If the layout lacks the id, findRequiredView throws, and the
        // description string names the field in that error. castView then casts the view to the
        // field's declared type.
        target.tvNumberBreakRulesResult = finder.castView(
                finder.findRequiredView(source, R.id.tv_number_break_rules_result, "field 'tvNumberBreakRulesResult'"),
                R.id.tv_number_break_rules_result, "field 'tvNumberBreakRulesResult'");
        target.tvTimeBreakRulesResult = finder.castView(
                finder.findRequiredView(source, R.id.tv_time_break_rules_result, "field 'tvTimeBreakRulesResult'"),
                R.id.tv_time_break_rules_result, "field 'tvTimeBreakRulesResult'");
        target.tvAddressBreakRulesResult = finder.castView(
                finder.findRequiredView(source, R.id.tv_address_break_rules_result, "field 'tvAddressBreakRulesResult'"),
                R.id.tv_address_break_rules_result, "field 'tvAddressBreakRulesResult'");
        target.tvContentBreakRulesResult = finder.castView(
                finder.findRequiredView(source, R.id.tv_content_break_rules_result, "field 'tvContentBreakRulesResult'"),
                R.id.tv_content_break_rules_result, "field 'tvContentBreakRulesResult'");
        target.tvPunishmentsBreakRulesResult = finder.castView(
                finder.findRequiredView(source, R.id.tv_punishments_break_rules_result, "field 'tvPunishmentsBreakRulesResult'"),
                R.id.tv_punishments_break_rules_result, "field 'tvPunishmentsBreakRulesResult'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind set.
        target.tvNumberBreakRulesResult = null;
        target.tvTimeBreakRulesResult = null;
        target.tvAddressBreakRulesResult = null;
        target.tvContentBreakRulesResult = null;
        target.tvPunishmentsBreakRulesResult = null;
    }
}
