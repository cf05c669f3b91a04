/*
 * Shows a list of tasks as rows, one per task bean, with each task's status, progress and review
 * counts. Callers fill the adapter through the constructor, addList or setList. RecyclerView then
 * inflates rows in onCreateViewHolder and fills them in onBindViewHolder. Row buttons call back
 * into the hosting MyTaskActivity to close a task or put it on top. The row itself and the third
 * button open MyTask2Activity for that task.
 */
package com.dranerio.cn.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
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
import com.dranerio.cn.bean.myTaskBean;
import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.view.activity.MyTask2Activity;
import com.dranerio.cn.view.activity.MyTaskActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * //我的任务
 */
public class MyTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps its own list, and callers' lists are copied in by element. Later changes
     * to a caller's list are not seen until addList or setList is called.
     */
    private List<myTaskBean> dataList = new ArrayList<>();
    private Context mContext;
    private int isAll;

    public MyTaskAdapter(Context context, List<myTaskBean> list,int isall) {
        mContext = context;
        isAll=isall;
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
        }
    }

    /**
     * Appends to the end and redraws all rows. A null list is ignored and triggers no redraw.
     */
    public void addList(List<myTaskBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents. A null list leaves the adapter empty, and the view is refreshed in
     * both cases.
     */
    public void setList(List<myTaskBean> list) {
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
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // RecyclerView does the attaching itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_task, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        // A null bean skips all binding, so a recycled row keeps what it showed for its previous
        // position.
        myTaskBean bean = dataList.get(i);
        ViewHolder holder = (ViewHolder) viewholder;

        if (bean != null) {

            // Views are recycled, so button1's action, button2 and button3 are reset here. The
            // status and the waiting count then decide whether to set, show or enable them.
            holder.button1.setOnClickListener(null);
            holder.button2.setVisibility(View.GONE);
            holder.button3.setEnabled(false);
            // The third button is enabled only when some entries await review. With 3 waiting it
            // is enabled on the shape_btn2 background; with 0 it stays disabled on the grey one.
            if(bean.getWaitAuditNum()!=0){
                holder.button3.setEnabled(true);
                holder.button3.setBackgroundResource(R.drawable.shape_btn2);
            }else{
                holder.button3.setBackgroundResource(R.drawable.shape_hui_24);
            }

            // Only PROGRESS rows get button actions, and the three other listed states set grey
            // labels only. Any other status leaves button1's text and background as they were from
            // the previous bind.
            switch (bean.getTaskStatus()) {
                //任务状态----PROGRESS进行中 是----CLOSE关闭任务 否 ----OVERDUE过期  FINISH完成
                case "PROGRESS"://进行中
                    holder.button1.setText("关闭");

                    // The top button is shown only for running tasks that are not already on top.
                    // In every other case it stays hidden from the reset above.
                    if(!bean.isTop()){
                        holder.button2.setVisibility(View.VISIBLE);
                    }

                    holder.button1.setBackgroundResource(R.drawable.shape_close_24);
                    // The cast requires the adapter to be built with a MyTaskActivity as its
                    // context. The task id is passed as a string.
                    holder.button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MyTaskActivity) mContext).closeTask(bean.getId() + "");
                        }
                    });
                    holder.button2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MyTaskActivity) mContext).setTop(bean.getId() + "");
                        }
                    });
                    break;
                case "CLOSE"://关闭
                    holder.button1.setText("已关闭");
                    holder.button1.setBackgroundResource(R.drawable.shape_hui_24);
                    break;
                case "OVERDUE"://过期
                    holder.button1.setText("已过期");
                    holder.button1.setBackgroundResource(R.drawable.shape_hui_24);
                    break;
                case "FINISH"://完成
                    holder.button1.setText("已完成");
                    holder.button1.setBackgroundResource(R.drawable.shape_hui_24);
                    break;
            }


            holder.tvTime.setText(StringUtils.getDate(bean.getCreateTime()));
            // The current progress is coloured through an HTML font tag. For progress 3 of 10 the
            // text reads 进度：3/10 with only the 3 coloured.
            holder.tvProgress.setText(Html.fromHtml("进度：<font color='#FFFC7239'>" + bean.getCurrentTaskProgress() + "</font>/" + bean.getTotalTaskNum()));
            holder.tvPass.setText("通过：" + bean.getPassNum());
            holder.tvDispute.setText("纠纷：" + bean.getAppealNum());
            holder.tvSign.setText("报名：" + bean.getApplyNum());
            holder.tvRefuse.setText("拒绝：" + bean.getRejectNum());
            holder.tvWait.setText("待审：" + bean.getWaitAuditNum());


            // TextUtils.isEmpty treats null as empty, so a missing task name hides the label.
            if(!TextUtils.isEmpty(bean.getTaskName())){
                holder.tvTaskType.setText(bean.getTaskName());
                holder.tvTaskType.setVisibility(View.VISIBLE);
            }else{
                holder.tvTaskType.setVisibility(View.GONE);
            }
            // String concatenation turns a null headline into the text "null" rather than failing.
            holder.tvType.setText(""+bean.getTaskHeadline());


            // Both this button and the row read the headline from tvType at click time, which
            // holds the value set just above.
            holder.button3.setOnClickListener((v) -> {
                mContext.startActivity(new Intent(mContext,MyTask2Activity.class).putExtra("taskMainId",bean.getId()+"").putExtra("name",holder.tvType.getText().toString()));
            });

            holder.itemView.setOnClickListener((v) ->
            {
                mContext.startActivity(new Intent(mContext,MyTask2Activity.class).putExtra("taskMainId",bean.getId()+"").putExtra("name",holder.tvType.getText().toString()));
            });


        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_head)
        ImageView imageHead;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.tv_refuse)
        TextView tvRefuse;
        @BindView(R.id.tv_wait)
        TextView tvWait;
        @BindView(R.id.tv_pass)
        TextView tvPass;
        @BindView(R.id.tv_dispute)
        TextView tvDispute;
        @BindView(R.id.button1)
        TextView button1;
        @BindView(R.id.button2)
        TextView button2;
        @BindView(R.id.button3)
        TextView button3;
        @BindView(R.id.tv_Tasktype)
        TextView tvTaskType;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the fields through the generated ViewHolder_ViewBinding, so
            // each annotated id must exist in item_task.
            ButterKnife.bind(this, view);
        }
    }
}
