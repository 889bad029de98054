/*
 * Holds the number, time, place, content and penalty text views of one violation result row, so
 * the adapter can fill them without repeated lookups.
 */
package shopping.adapter.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

public class BreakRulesResultAdapter$ViewHolder extends RecyclerView.ViewHolder{
    @Bind(R.id.tv_number_break_rules_result)
    TextView tvNumberBreakRulesResult;
    @Bind(R.id.tv_time_break_rules_result)
    TextView tvTimeBreakRulesResult;
    @Bind(R.id.tv_address_break_rules_result)
    TextView tvAddressBreakRulesResult;
    @Bind(R.id.tv_content_break_rules_result)
    TextView tvContentBreakRulesResult;
    @Bind(R.id.tv_punishments_break_rules_result)
    TextView tvPunishmentsBreakRulesResult;
    public BreakRulesResultAdapter$ViewHolder(View itemView) {
        super(itemView);
        // Fills the @Bind fields through the generated binder. This must run before the adapter
        // touches any field, or the fields stay null.
        ButterKnife.bind(this,itemView);
    }
}
