/*
 * Lists the selected images and follows them with one extra item for adding another image.
 * Whenever a list was supplied, the data ends with the shared emptyBean placeholder.
 * getItemViewType treats the last position as that placeholder. Taps on the add item and on an
 * image's close icon are passed to the activity through casts, so the context given to the
 * constructor must be a CreateTask2Activity.
 */
package com.dranerio.cn.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranerio.cn.R;
import com.dranerio.cn.bean.LocationImageBean;
import com.dranerio.cn.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LocationImageBean> dataList = new ArrayList<>();
    // placeholder entry shown as the "add image" item at the end of the list
    public static LocationImageBean emptyBean = new LocationImageBean();


    /**
     * A null list leaves dataList empty, without the placeholder either, so nothing is shown until
     * setList is called.
     */
    public SelectImageAdapter(Context mContext,List<LocationImageBean> list) {
        this.mContext = mContext;
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            dataList.add(emptyBean);
        }
    }

    public void setList(List<LocationImageBean> list) {
        dataList.clear();
        if (list != null) {
            // The placeholder is moved to the end of the caller's list itself, so that list also
            // ends with emptyBean afterwards, once however often it is passed.
            list.remove(emptyBean);
            list.add(emptyBean);
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();

    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always type 1, the add item. With two images plus the placeholder,
        // position 2 is type 1 and positions 0 and 1 are type 2.
        if (position == dataList.size() - 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the add-item layout; every other type gets the image layout.
        if (viewType == 1) {
            return new ViewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_select1, parent, false));
        } else {

            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_select2, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The casts to CreateTask2Activity in both click handlers throw if the adapter was built
        // with any other context.
        if (holder instanceof ViewHolder1) {

            // hide the add button once three images are selected
            if (position == 3) {
                ((ViewHolder1) holder).imageNull.setVisibility(View.GONE);

            } else {
                ((ViewHolder1) holder).imageNull.setVisibility(View.VISIBLE);
                ((ViewHolder1) holder).imageNull.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((CreateTask2Activity)mContext).clickImage();
                    }
                });
            }
        } else {
            ((ViewHolder) holder).image.setImageBitmap(BitmapUtils.getLocationBitmap(dataList.get(position).getLocationUrl()));
            ((ViewHolder) holder).imageClose.setOnClickListener(new View.OnClickListener() {
                // removeImage receives the bean found at the position this holder was bound for.
                @Override
                public void onClick(View view) {
                    ((CreateTask2Activity)mContext).removeImage(dataList.get(position));
                }
            });
        }
    }

    /**
     * Holder for one selected image, with its picture loaded by BitmapUtils from the bean's
     * location URL and its close icon.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.imageClose)
        ImageView imageClose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the add item at the end of the list, whose container is hidden once the image
     * limit is reached.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.imageNull)
        LinearLayout imageNull;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
