/*
 * Bottom popup offering task channels. Each option opens TaskCreate1Activity with an integer
 * "channel" extra, and every click, cancel included, closes the popup.
 */
package com.dranerio.cn.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.dranerio.cn.R;
import com.dranerio.cn.view.activity.TaskCreate1Activity;

public class TaskTypeDialog extends BottomPopupView {
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_pxx)
    LinearLayout btnPxx;
    @BindView(R.id.btn_tb)
    LinearLayout btnTb;
    @BindView(R.id.btn_zdy)
    LinearLayout btnZdy;
    @BindView(R.id.btn_jd)
    LinearLayout btnJd;
    /**
     * Kept to start activities with the context passed to the constructor.
     */
    Context mContext;
    public TaskTypeDialog(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_task_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * btn_jx and btn_ttj get click handling here but have no bound fields.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_pxx, R.id.btn_tb, R.id.btn_zdy, R.id.btn_jd,R.id.btn_jx,R.id.btn_ttj})
    public void onViewClicked(View view) {
        // Channel numbers: btn_pxx 0, btn_tb 1, btn_jd 2, btn_zdy 3, btn_jx 4, btn_ttj 5.
        // btn_cancel falls through to default and starts nothing.
        switch (view.getId()) {
            case R.id.btn_pxx:
                mContext.startActivity(new Intent(mContext, TaskCreate1Activity.class).putExtra("channel",0));
                break;
            case R.id.btn_tb:
                mContext.startActivity(new Intent(mContext, TaskCreate1Activity.class).putExtra("channel",1));
                break;
            case R.id.btn_zdy:
                mContext.startActivity(new Intent(mContext, TaskCreate1Activity.class).putExtra("channel",3));

                break;
            case R.id.btn_jd:
                mContext.startActivity(new Intent(mContext, TaskCreate1Activity.class).putExtra("channel",2));
                break;
            case R.id.btn_jx:
                mContext.startActivity(new Intent(mContext, TaskCreate1Activity.class).putExtra("channel",4));
                break;
            case R.id.btn_ttj:
                mContext.startActivity(new Intent(mContext, TaskCreate1Activity.class).putExtra("channel",5));
                break;

            default:
                break;
        }
        // Runs after any startActivity call, so the popup closes whether or not a channel was
        // picked.
        dismiss();
    }
}
