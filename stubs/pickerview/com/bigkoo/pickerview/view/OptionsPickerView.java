// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which is not served: an
// options picker. show() opens an AlertDialog listing the options (each item's toString) with
// the last chosen one checked; tapping an option answers its index to the
// OnOptionsSelectListener (options2 = options3 = 0) and closes; "取消" closes without an answer.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int cancelColor;
    private final int itemColor;
    private final int textSize;
    private int selected;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int cancelColor,
                             int submitColor, int selected, int textSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.cancelColor = cancelColor;
        this.itemColor = submitColor; // tapping an item is the submit here
        this.selected = selected;
        this.textSize = textSize;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        List<String> labels = new ArrayList<>();
        for (T item : items) labels.add(String.valueOf(item));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.select_dialog_singlechoice, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(textSize);
                view.setTextColor(itemColor);
                return view;
            }
        };
        int checked = selected < labels.size() ? selected : -1;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(adapter, checked, (d, which) -> {
                    selected = which;
                    d.dismiss();
                    listener.onOptionsSelect(which, 0, 0, ((AlertDialog) d).getListView());
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
    }
}
