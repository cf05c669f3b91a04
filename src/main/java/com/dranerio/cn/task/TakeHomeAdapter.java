/*
 * Lists take records in a RecyclerView, one item_task_home row per record. addList appends a page
 * to the current records, and setList replaces them all. Both refresh the whole list through
 * notifyDataSetChanged.
 */
package com.dranerio.cn.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.cn.R;
import com.dranerio.cn.bean.takeRecordBean;

import java.util.ArrayList;
import java.util.List;

public class TakeHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<takeRecordBean> dataList = new ArrayList<>();

    public TakeHomeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list is ignored and triggers no refresh.
     */
    public void addList(List<takeRecordBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * A null list empties the adapter and still refreshes.
     */
    public void setList(List<takeRecordBean> list) {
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_home, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        takeRecordBean bean = dataList.get(position);
        // The cast always holds, since onCreateViewHolder only creates this package's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
    }
}
