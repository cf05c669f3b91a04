/*
 * Plain row holder used by TakeHomeAdapter; the constructor runs ButterKnife binding on the row
 * view.
 */
package com.dranerio.cn.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
