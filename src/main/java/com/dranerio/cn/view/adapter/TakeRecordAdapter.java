/*
 * Lists withdrawal records as rows giving the destination account, the expected payout, the time,
 * the deducted amount and the status. The adapter starts empty and is filled through addList or
 * setList. onBindViewHolder builds each row's texts from its bean and colours the status by its
 * numeric code.
 */
package com.dranerio.cn.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranerio.cn.R;
import com.dranerio.cn.bean.takeRecordBean;
import com.dranerio.cn.task.AmountUtils;
import com.dranerio.cn.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TakeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<takeRecordBean> dataList = new ArrayList<>();
    private Context mContext;

    /**
     * Starts with an empty list; rows appear only after addList or setList is called.
     */
    public TakeRecordAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends and refreshes all rows. A null list is ignored without a refresh.
     */
    public void addList(List<takeRecordBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * A null list clears the adapter, and the view refreshes either way.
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_take_record, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        // A null bean is skipped entirely, leaving a recycled row with its earlier texts.
        takeRecordBean bean = dataList.get(i);
        ViewHolder holder = (ViewHolder) viewholder;
        if (bean != null) {
            // The title is the same fixed withdrawal label for every record.
            holder.tvAmount.setText("提现");
            // Only the first character of the account name is shown, followed by ** to mask the
            // rest. For example, a three-character name shows its first character and then **; an
            // empty name shows only **.
            holder.tvAccount.setText("至支付宝" + bean.getAccount() + "-"+bean.getAccountName().substring(0,Math.min(1,bean.getAccountName().length()))+"**，"+"预计到账"+AmountUtils.AmountUt2(bean.getRealBeans())+"元");
            holder.tvTime.setText(StringUtils.getDate2(bean.getCreateTime()));
            // The deducted amount is formatted by AmountUt and shown with a minus sign and the
            // yuan unit. The account line's payout instead uses AmountUt2 on the real amount.
            holder.tvJd.setText("-"+AmountUtils.AmountUt(bean.getBeans())+"元");

            // Codes 0, 1 and 2 set both the text and the colour. Any other code sets neither, so a
            // recycled row keeps the previous record's status.
            switch (bean.getStatus()) {
                // 提现申请---0新申请，1处理成功，2处理失败
                case 0:
                    holder.tvStatus.setText("提现中");
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.f383));
                    break;
                case 1:
                    holder.tvStatus.setText("提现成功");
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c72));
                    break;
                case 2:
                    holder.tvStatus.setText("提现失败");
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.fd4));
                    break;

            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_jd)
        TextView tvJd;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills these fields through the generated binding, so
            // item_take_record must contain each annotated id.
            ButterKnife.bind(this, view);
        }
    }

}
