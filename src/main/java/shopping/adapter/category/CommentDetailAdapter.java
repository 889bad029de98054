/*
 * Lists goods comments in a RecyclerView for a fragment: each row shows the commenter's logo
 * loaded by Fresco from a URI, the user name, the creation time formatted by DateUtils, and the
 * comment text. A CommentDetailClickListener holding this adapter, the holder and the position is
 * attached only when listener is set before binding.
 */
package shopping.adapter.category;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shopping.bean.GoodsComment;
import shopping.util.DateUtils;

public class CommentDetailAdapter extends RecyclerView.Adapter<CommentDetailAdapter.ViewHolder>{
    private List<GoodsComment> comments;
    private Fragment fragment;
    private Context context;
    /**
     * Null after the constructor and assignable only from within this package; while null, rows
     * take no clicks.
     */
    GoodsClickCallback listener;



    private LayoutInflater inflater;
    public CommentDetailAdapter(Fragment fragment, List<GoodsComment> comments){
        this.fragment=fragment;
        this.comments=comments;
        // The fragment must be attached when the adapter is built, since its activity supplies the
        // context for the inflater.
        this.context=fragment.getActivity();
        inflater=LayoutInflater.from(context);
    }
    /***
     * 创建每一项的ViewHolder
     *
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_goods_comment_detail, parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    /***
     * 填充数据的问题
     *
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        //设置监听
        if(listener != null) {
            viewHolder.itemView.setOnClickListener(new CommentDetailClickListener(this, viewHolder, i));
        }
        GoodsComment comment=comments.get(i);
        // Uri.parse needs a non-null string, so a null userlogo throws here instead of showing an
        // empty picture.
        viewHolder.sdvHeadPersonCommtentDetail.setImageURI(Uri.parse(comment.getUserlogo()));
        viewHolder.tvUserNameCommtentDetail.setText(comment.getUsername());
        //时间的转换
        Long time= Long.valueOf(comment.getCreated());
        // The creation value goes through Long.valueOf before DateUtils.formatTime renders it as
        // the row's time text.
        viewHolder.tvUserCommentTimeCommtentDetail.setText(DateUtils.formatTime(time));
        viewHolder.tvUserCommentCommtentDetail.setText(comment.getComment());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving no rows.
        return comments==null?0:comments.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_head_person_commtent_detail)
        SimpleDraweeView sdvHeadPersonCommtentDetail;
        @Bind(R.id.tv_user_name_commtent_detail)
        TextView tvUserNameCommtentDetail;
        @Bind(R.id.tv_user_comment_time_commtent_detail)
        TextView tvUserCommentTimeCommtentDetail;
        @Bind(R.id.tv_user_comment_commtent_detail)
        TextView tvUserCommentCommtentDetail;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
