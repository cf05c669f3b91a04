/*
 * Lists task records with an avatar, user name, date, a status label, a reward hint and a button
 * that opens LookImageActivity with the row's bean. The data handling mirrors the order list: a
 * private copy filled by the constructor, replaced by setList or extended by addList, each
 * followed by a full notifyDataSetChanged. onBindViewHolder resets the status label and hint
 * before each switch, so recycled rows do not keep earlier text or colour.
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
import com.dranerio.cn.bean.mybTaskBean;
import com.dranerio.cn.utils.GlideUtils;
import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.view.activity.LookImageActivity;

import java.util.ArrayList;
import java.util.List;

public class MyTask2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * A private copy of the caller's list; only setList and addList change it after construction.
     */
    private List<mybTaskBean> dataList = new ArrayList<>();

    private Context mContext = null;

    private int isAll = 1;

    public MyTask2Adapter(Context mContext, List<mybTaskBean> datas, int isAll) {
        this.mContext = mContext;
        this.isAll = isAll;
        // A null list leaves the adapter empty.
        if (datas != null) {
            dataList.clear();
            dataList.addAll(datas);
        }
    }

    /**
     * Appends, and null causes no redraw. For example, 20 rows plus 10 give 30, and all of them
     * rebind.
     */
    public void addList(List<mybTaskBean> datas) {
        if (datas != null) {
            dataList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * null empties the list and still redraws.
     */
    public void setList(List<mybTaskBean> datas) {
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
        // Every row uses item_task_2 whatever the viewType.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry skips the body, so the reused holder keeps its previous content.
        mybTaskBean taskBean = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        if (taskBean != null) {
            GlideUtils.setGlideHead(mContext, taskBean.getHeadPortrait(), viewHolder.imageHead);
            viewHolder.tvName.setText(taskBean.getUserName());
            viewHolder.tvTime.setText(StringUtils.getDate(taskBean.getCreateTime()));
            // The colour defaults to ff5 on each bind, and only PASS switches it to f7c. A row
            // recycled from a PASS row therefore loses the f7c colour.
            viewHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.ff5));
            viewHolder.tvStatus.setText("");
            // A null status throws NullPointerException. WAIT_TAKE and unlisted values show no
            // status text.
            switch (taskBean.getTaskStatus()) {
                case "WAIT_SUBMIT":
                    viewHolder.tvStatus.setText("待提交");
                    break;
                case "WAIT_AUDIT":
                    viewHolder.tvStatus.setText("待审核");
                    break;
                case "PASS":
                    viewHolder.tvStatus.setText("通过");
                    viewHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.f7c));
                    break;
                case "REJECT":
                    viewHolder.tvStatus.setText("不通过");
                    break;
                case "APPEAL":
                    viewHolder.tvStatus.setText("客服审核中");
                    break;
                case "SERVICE_PASS":
                    viewHolder.tvStatus.setText("客服审核通过");
                    break;
                case "SERVICE_REJECT":
                    viewHolder.tvStatus.setText("客服审核拒绝");
                    break;
                case "WAIT_TAKE":

                    break;
            }
            // Statuses 2 and unlisted values show no hint.
            viewHolder.tvHint.setText("");
            // A switch on an int: 1, 3 and 4 set text, while other values keep the empty text set
            // just above.
            switch (taskBean.getGlodBeanStatus()) {
                case 1:
                    viewHolder.tvHint.setText("奖金冻结中");
                    break;
                case 2:

                    break;
                case 3:
                    viewHolder.tvHint.setText("奖金已发放给接单者");
                    break;
                case 4:
                    viewHolder.tvHint.setText("奖金已退回发布者账户");
                    break;
            }
            // The listener is replaced on every bind and captures this position's bean. It hands
            // over the whole bean as the bean extra.
            viewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, LookImageActivity.class).putExtra("bean", taskBean));
                }
            });
        }

    }

    /**
     * The fields are package-private for the binding class in the same package, and bind fills
     * them once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_head)
        ImageView imageHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_hint)
        TextView tvHint;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.button)
        TextView button;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
