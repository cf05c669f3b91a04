/*
 * Lists order records in a RecyclerView. Each row shows an avatar, user name, task name, creation
 * date, a plus-prefixed reward amount and a status badge. The badge's text, background and the
 * row's click target depend on the progress status. Rows come from a private copy filled by the
 * constructor, replaced by setList or extended by addList, and both mutators redraw everything
 * with notifyDataSetChanged. onCreateViewHolder inflates item_order, ViewHolder binds its views
 * through ButterKnife, and onBindViewHolder fills them per position. Taps open TaskDetailsActivity
 * through goDetails, or OrderRefuseActivity for rejected orders.
 */
package com.dranerio.cn.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranerio.cn.R;
import com.dranerio.cn.bean.myOrderBean;
import com.dranerio.cn.task.AmountUtils;
import com.dranerio.cn.utils.GlideUtils;
import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.view.activity.OrderRefuseActivity;
import com.dranerio.cn.view.activity.TaskDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * A private copy, so later changes to the caller's list do not reach the adapter; only setList
     * and addList change it.
     */
    private List<myOrderBean> dataList = new ArrayList<>();

    /**
     * Used to load the avatar, resolve colours and start the activities opened by row clicks.
     */
    private Context mContext = null;

    private int isAll = 1;

    public MyOrderAdapter(Context mContext, List<myOrderBean> datas, int isAll) {
        this.mContext = mContext;
        this.isAll = isAll;
        // A null list leaves the adapter empty.
        if (datas != null) {
            dataList.clear();
            dataList.addAll(datas);
        }
    }

    /**
     * Appends; null is ignored and causes no redraw. For example, 10 rows plus a page of 10 give
     * 20, and every row is rebound.
     */
    public void addList(List<myOrderBean> datas) {
        if (datas != null) {
            dataList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the rows; null empties the list but still redraws, so setList(null) clears the
     * screen.
     */
    public void setList(List<myOrderBean> datas) {
        dataList.clear();
        if (datas != null) {
            dataList.addAll(datas);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses item_order. attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For a null entry the whole body is skipped, so the reused holder keeps what it showed
        // last.
        myOrderBean taskBean = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        if (taskBean != null) {
            GlideUtils.setGlideHead(mContext, taskBean.getHeadPortrait(), viewHolder.imageHead);
            viewHolder.tvName.setText(taskBean.getUserName());
            viewHolder.tvTime.setText(StringUtils.getDate(taskBean.getCreateTime()));
            // The gold-bean value is turned into a string with "" + and passed to
            // AmountUtils.AmountUt. The result is wrapped with a plus sign and 元.
            viewHolder.tvAmount.setText("+" + AmountUtils.AmountUt("" + taskBean.getSingleGoldBean()) + "元");
            // Set on every bind before the switch, so the ff5 colour that four statuses apply does
            // not carry over to a recycled row.
            viewHolder.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.fd4));
            // Cleared on every bind too, so a reused holder does not open the order it showed before.
            viewHolder.itemView.setOnClickListener(null);
            // A switch on a String calls hashCode, so a null status throws NullPointerException.
            // An unlisted status keeps the button text and background the holder had before.
            switch (taskBean.getProgressStatus()) {
                case "APPLY":
                    viewHolder.button.setText("待提交");
                    viewHolder.button.setBackgroundResource(R.drawable.shape_green_4);
                    // APPLY, AUDIT, APPEAL and SERVICE_PASS rows open the task detail screen.
                    // PASS, SERVICE_REJECT, OVERDUE and GIVE_UP rows get no handler.
                    goDetails(taskBean, viewHolder.itemView);
                    break;
                case "AUDIT":
                    viewHolder.button.setText("审核中");
                    viewHolder.button.setBackgroundResource(R.drawable.shape_yellow_4);
                    goDetails(taskBean, viewHolder.itemView);
                    break;
                case "PASS":
                    viewHolder.button.setText("已完成");
                    viewHolder.button.setBackgroundResource(R.drawable.shape_hui_4);
                    break;
                case "REJECT":
                    viewHolder.button.setText("不通过");
                    viewHolder.button.setBackgroundResource(R.drawable.shape_redddd_4);
                    // Only REJECT opens OrderRefuseActivity, and it passes the whole bean as the
                    // bean extra rather than ids.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mContext.startActivity(new Intent(mContext, OrderRefuseActivity.class).putExtra("bean", taskBean));
                        }
                    });
                    viewHolder.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.ff5));
                    break;
                case "APPEAL":
                    viewHolder.button.setText("客服审核中");
                    viewHolder.button.setBackgroundResource(R.drawable.shape_hui_4);
                    goDetails(taskBean, viewHolder.itemView);
                    break;
                case "SERVICE_PASS":
                    viewHolder.button.setText("客服审核通过");
                    viewHolder.button.setBackgroundResource(R.drawable.shape_green_4);
                    goDetails(taskBean, viewHolder.itemView);
                    break;
                case "SERVICE_REJECT":
                    viewHolder.button.setText("客服审核拒绝");
                    viewHolder.button.setBackgroundResource(R.drawable.shape_red_4);
                    viewHolder.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.ff5));
                    break;
                case "OVERDUE":
                    viewHolder.button.setText("已过期");
                    viewHolder.button.setBackgroundResource(R.drawable.shape_hui_4);
                    viewHolder.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.ff5));
                    break;
                case "GIVE_UP":
                    viewHolder.button.setText("已放弃");
                    viewHolder.button.setBackgroundResource(R.drawable.shape_hui_4);
                    viewHolder.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.ff5));
                    break;
            }
            // Set after the switch for every status; "" + turns a null task name into the text
            // null.
            viewHolder.tvType.setText("" + taskBean.getTaskName());
        }

    }

    /**
     * The fields are package-private so the binding class in this package can assign them. bind
     * fills them once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_head)
        ImageView imageHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.button)
        TextView button;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends taskId and id as strings built with "" +, the raw progress status, and source fixed at
     * 3. The lambda captures bean, so a row opens the order from its latest bind.
     */
    private void goDetails(myOrderBean bean, View view) {
        view.setOnClickListener(view1 -> mContext.startActivity(new Intent(mContext, TaskDetailsActivity.class).putExtra("taskId", "" + bean.getTaskMainId()).putExtra("status", bean.getProgressStatus()).putExtra("id", "" + bean.getId()).putExtra("source", 3)));
    }

}
