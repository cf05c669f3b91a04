/*
 * Backs a paged invite-record list. setList replaces all rows, as for a first page or a refresh,
 * and addList appends later pages; each one then calls notifyDataSetChanged. Each row is inflated
 * from item_invite_record. The avatar is loaded through GlideUtils, the nickname is shown as it
 * is, and the creation time goes through StringUtils.getDate.
 */
package com.dranerio.cn.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranerio.cn.R;
import com.dranerio.cn.bean.inviteRecordBean;
import com.dranerio.cn.utils.GlideUtils;
import com.dranerio.cn.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录：头像、昵称、邀请时间。
 */
public class InviteRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list. Rows are copied in with addAll, so a caller's later changes to
     * its own list don't appear here.
     */
    private List<inviteRecordBean> dataList = new ArrayList<>();
    /**
     * Kept only for the image loader in onBindViewHolder.
     */
    private Context mContext;

    public InviteRecordAdapter(Context context) {
        mContext = context;
    }

    public void addList(List<inviteRecordBean> list) {
        // A null page is ignored and causes no refresh.
        if (list != null) {
            dataList.addAll(list);
            // A full data-set change rebinds every row, not just the appended ones.
            notifyDataSetChanged();
        }
    }

    public void setList(List<inviteRecordBean> list) {
        // Clearing happens before the null check, so setList(null) empties the list and still
        // refreshes.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Never null, because the list is created with the adapter.
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invite_record, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        inviteRecordBean bean = dataList.get(i);
        ViewHolder holder = (ViewHolder) viewholder;
        if (bean != null) {
            // The avatar, nickname and time all come straight from the bean; only the time is
            // formatted first.
            GlideUtils.setGlideHead(mContext, bean.getHeadPortrait(), holder.imageHead);
            holder.tvName.setText(bean.getNickname());
            holder.tvTime.setText(StringUtils.getDate(bean.getCreateTime()));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_head)
        ImageView imageHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            // Fills the three row views through the matching view-binding class.
            ButterKnife.bind(this, view);
        }
    }
}
