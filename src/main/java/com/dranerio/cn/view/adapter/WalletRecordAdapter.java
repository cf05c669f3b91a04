/*
 * Shows wallet records in a RecyclerView, one row per bean, each with its product title, formatted
 * creation time and a signed amount colored by its sign. addList appends to the adapter's own list
 * and setList replaces it. Both redraw the whole list through notifyDataSetChanged. Rows are
 * inflated from item_wallet_record, and their TextViews are wired by ButterKnife in the inner
 * ViewHolder.
 */
package com.dranerio.cn.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranerio.cn.R;
import com.dranerio.cn.bean.walletRecordBean;
import com.dranerio.cn.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WalletRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * The adapter owns this list: callers' elements are copied in with addAll, so later changes to
     * a caller's list do not reach the rows.
     */
    private List<walletRecordBean> dataList = new ArrayList<>();

    public WalletRecordAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null argument is ignored entirely: nothing is appended and no redraw is requested.
     */
    public void addList(List<walletRecordBean> lists) {
        if (lists != null) {
            dataList.addAll(lists);
            notifyDataSetChanged();
        }
    }

    /**
     * A null argument still clears the list and notifies, leaving an empty list on screen.
     */
    public void setList(List<walletRecordBean> lists) {
        dataList.clear();
        if (lists != null) {
            dataList.addAll(lists);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_record, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        walletRecordBean bean = dataList.get(position);
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        // For a null entry nothing is set, so a recycled holder keeps the text and color of
        // whatever row it showed before.
        if (bean != null) {
            // Amount is stored in thousandths of a yuan
            viewHolder.tvAmount.setText(bean.getChange() < 0 ? new BigDecimal(bean.getChange()).divide(new BigDecimal(1000)).setScale(3) + "元" : "+" + new BigDecimal(bean.getChange()).divide(new BigDecimal(1000)).setScale(3) + "元");
            // A negative change keeps BigDecimal's own minus sign, and all other values get a '+'.
            // For example, -1500 gives '-1.500元', 2000 gives '+2.000元' and 0 gives '+0.000元'. The
            // same sign test picks the color: f383 below zero, fd4 for zero and up.
            if (bean.getChange() < 0)
                viewHolder.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.f383));
            else viewHolder.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.fd4));
            viewHolder.tvTitle.setText(bean.getProduct());
            viewHolder.tvTime.setText(StringUtils.getDate2(bean.getCreateTime()));
        }
    }


    /**
     * An inner, non-static holder whose three fields are filled by the generated binding during
     * construction.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must happen here so the fields are set before onBindViewHolder writes to
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
