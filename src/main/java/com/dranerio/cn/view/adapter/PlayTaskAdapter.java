/*
 * Lists tasks as rows showing a head image, headline, task name, progress and per-task reward.
 * Callers fill it through the constructor, addList or setList. onBindViewHolder fills each row
 * from its bean, and a row click opens TaskDetailsActivity for that task.
 */
package com.dranerio.cn.view.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.dranerio.cn.bean.TaskBean;
import com.dranerio.cn.task.AmountUtils;
import com.dranerio.cn.utils.GlideUtils;
import com.dranerio.cn.view.activity.TaskDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class PlayTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the beans; callers' lists are copied in by element.
     */
    private List<TaskBean> dataList = new ArrayList<>();
    private Context mContext;

    public PlayTaskAdapter(Context context, List<TaskBean> list) {
        mContext = context;
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
        }
    }

    public void addList(List<TaskBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears first, so a null list empties the adapter. Both paths refresh the view.
     */
    public void setList(List<TaskBean> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_task_home, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        TaskBean bean = dataList.get(i);
        ViewHolder holder = (ViewHolder) viewholder;
        if (bean != null) {
            // GlideUtils loads the bean's head image into the row's image view.
            GlideUtils.setGlideHead(mContext, bean.getHeadPortrait(), holder.imageHead);
            holder.tvProgress.setText("进度："+bean.getCurrentTaskProgress()+"/"+bean.getTotalTaskNum());
            // The reward is the bean's single gold amount turned into a string, formatted by
            // AmountUt2 and prefixed with a plus sign.
            holder.tvPrice.setText("+"+AmountUtils.AmountUt2(bean.getSingleGoldBean()+""));
            // Visibility is set on every bind, so a recycled row never keeps the hot mark of a
            // previous topped task.
            holder.imageHot.setVisibility(bean.isIsTop() ?View.VISIBLE:View.GONE);
            holder.tvName.setText(bean.getTaskHeadline());
            // Concatenation with an empty string shows a null task name as "null".
            holder.tvType.setText(""+bean.getTaskName());

            holder.itemView.setOnClickListener((v) ->{
                // The task id goes as a string extra, and source 2 is sent along with it to the
                // details screen.
                mContext.startActivity(new Intent(mContext, TaskDetailsActivity.class).putExtra("taskId",bean.getId()+"").putExtra("source",2));
            });

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_hot)
        ImageView imageHot;
        @BindView(R.id.image_head)
        ImageView imageHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
