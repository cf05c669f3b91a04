/*
 * Feeds a RecyclerView grid of task images in one of two modes chosen at construction. In edit
 * mode the list ends with a placeholder cell, images are decoded from local file paths and carry a
 * close button, and the placeholder calls clickImage on the host. In display mode no placeholder
 * is added, every row is an image loaded from its upload url by Glide, and a tap opens a
 * full-screen viewer. getItemViewType picks the cell kind, onCreateViewHolder inflates the
 * matching layout and onBindViewHolder fills it from dataList.
 */
package com.dranerio.cn.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranerio.cn.R;
import com.dranerio.cn.bean.LocationImageBean;
import com.dranerio.cn.utils.BitmapUtils;
import com.dranerio.cn.utils.GlideUtils;
import com.dranerio.cn.utils.LookImageUtils;
import com.dranerio.cn.view.activity.TaskDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectUpLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * One placeholder instance is shared by every adapter of this class, and setList removes and
     * re-adds it by equality.
     */
    public static LocationImageBean emptyBean = new LocationImageBean();
    private Context mContext;
    private List<LocationImageBean> dataList = new ArrayList<>();
    /**
     * False means edit mode; only the three-argument constructor sets it.
     */
    boolean isShow;

    /**
     * A null list leaves the adapter empty. Otherwise the placeholder is put after the given
     * items.
     */
    public SelectUpLoadAdapter(Context context, List<LocationImageBean> list) {
        this.mContext = context;
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            dataList.add(emptyBean);
        }
    }

    /**
     * Display-mode constructor when isShow is true: the list is copied without a placeholder, so
     * every position is an image row.
     */
    public SelectUpLoadAdapter(Context context, List<LocationImageBean> list, boolean isShow) {
        this.mContext = context;
        this.isShow = isShow;
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
        }
    }


    /**
     * The placeholder is moved to the end of the caller's own list before copying, so that list
     * ends with it once, however often it is passed. A null list clears the grid.
     */
    public void setList(List<LocationImageBean> list) {
        dataList.clear();
        if (list != null) {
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
        // In edit mode, three images plus the placeholder give size 4, so position 3 is type 1 and
        // positions 0 to 2 are type 2. In display mode every position is type 2.
        if (isShow) {
            return 2;
        }
        if (position == dataList.size() - 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_select1, parent, false);
            return new ViewHolder1(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_select2, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder1) {
            //空白格子
            ViewHolder1 viewHolder = (ViewHolder1) holder;
            if (isShow) {
                viewHolder.imageNull.setVisibility(View.GONE);
            } else {
                // Position 3 means three images come before the placeholder, so the add cell is
                // hidden once the grid holds three.
                if (position==3){
                    viewHolder.imageNull.setVisibility(View.GONE);
                }else {
                    // Visibility is set on every bind because RecyclerView reuses holders, and a
                    // reused one may still be hidden from an earlier bind.
                    viewHolder.imageNull.setVisibility(View.VISIBLE);
                    // The host context must be a TaskDetailsActivity, or the cast in this listener
                    // throws ClassCastException on tap.
                    viewHolder.imageNull.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isShow) {
                                return;
                            }
                            ((TaskDetailsActivity) mContext).clickImage();
                        }
                    });
                }

            }
        } else {
            //图片
            ViewHolder viewHolder = (ViewHolder) holder;
            if (isShow) {
                //显示
                String url = dataList.get(position).getUploadUrl();
                // The viewer opened by a tap does nothing when the url is null or empty.
                GlideUtils.setGlideImage(mContext, url, viewHolder.image);
                viewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LookImageUtils.setImage(mContext, viewHolder.image, url);
                    }
                });
                viewHolder.imageClose.setVisibility(View.GONE);

            } else {
                // Decodes the local file on every bind. A null path or an unreadable file gives a
                // null bitmap, which clears the view's image.
                Bitmap bitmap = BitmapUtils.getLocationBitmap(dataList.get(position).getLocationUrl());
                viewHolder.image.setImageBitmap(bitmap);
                // Passes the bean at this row's position to the host's removeImage, so here too
                // the host must be a TaskDetailsActivity.
                viewHolder.imageClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((TaskDetailsActivity) mContext).removeImage(dataList.get(position));
                    }
                });
            }
        }

    }

    /**
     * Image cell inflated from image_select2, with its fields filled by ButterKnife during
     * construction. Inside this adapter this nested class is the one meant by ViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageClose)
        ImageView imageClose;
        @BindView(R.id.image)
        ImageView image;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Placeholder cell inflated from image_select1, holding the clickable imageNull layout.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.imageNull)
        LinearLayout imageNull;

        public ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
