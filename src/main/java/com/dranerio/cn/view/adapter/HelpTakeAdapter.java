/*
 * Shows a fixed list of helpBean rows, each inflated from item_help and filled with its title and
 * content. The list passed to the constructor is used as it is and has no setters, so the row
 * count only changes if that list is changed elsewhere. The mode decides whether titles are
 * numbered.
 */
package com.dranerio.cn.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranerio.cn.R;
import com.dranerio.cn.bean.helpBean;

import java.util.List;

/**
 * 帮助/规则列表。mode 1 钱包新手帮助（标题带序号），mode 2 提现规则。
 */
public class HelpTakeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<helpBean> dataList;
    /**
     * Read only in onBindViewHolder, where 1 means numbered titles.
     */
    private int mode;

    public HelpTakeAdapter(Context context, List<helpBean> list, int mode) {
        dataList = list;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params. RecyclerView then attaches the row itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_help, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        helpBean bean = dataList.get(i);
        ViewHolder holder = (ViewHolder) viewholder;
        if (bean != null) {
            // Example: in mode 1, position 0 with title "A" shows "1. A". Any other mode shows "A"
            // unchanged.
            holder.tvTitle.setText(mode == 1 ? (i + 1) + ". " + bean.getTitle() : bean.getTitle());
            holder.tvContent.setText(bean.getContent());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            // Fills tvTitle and tvContent from this row's view through the matching view-binding
            // class.
            ButterKnife.bind(this, view);
        }
    }
}
