/*
 * Holds the views of one logistics row. Because the binder treats every id as optional, which of
 * the four fields are non-null depends on the layout the holder was built from.
 */
package shopping.adapter.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;

/**
 * 查看物流列表
 */
public class LogisticsAdapter$ViewHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.tv_order_number_logistics)
    TextView tvOrderNumberLogistics;
    @Bind(R.id.tv_order_state_logistics)
    TextView tvOrderStateLogistics;

    @Bind(R.id.tv_logistics_info)
    TextView tvLogisticsInfo;
    @Bind(R.id.tv_logistics_time)
    TextView tvLogisticsTime;

    public LogisticsAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
