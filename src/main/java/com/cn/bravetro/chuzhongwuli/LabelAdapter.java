/*
 * Feeds a list of LabelCount rows to a ListView, showing each label with its count in a
 * label1_item row.
 */
package com.cn.bravetro.chuzhongwuli;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.bravetro.helper.model.LabelCount;

import java.util.List;

/**
 * 标签列表的数据适配器类
 *
 */
public final class LabelAdapter extends BaseAdapter {
    /**
     * Raw list: getView casts every element to LabelCount, so it must hold only those. A null list
     * behaves as empty.
     */
    private List items;

    private Context context;

    public LabelAdapter(Context c, List item) {
        context = c;
        items = item;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return items == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; a new one is inflated with no parent.
        View view = convertView == null? LayoutInflater.from(context).inflate(R.layout.label1_item, null) : convertView;
        if (items != null) {
            LabelCount labelCount = (LabelCount) items.get(position);

            TextView txtLabel = (TextView) view.findViewById(R.id.item_name);
            txtLabel.setText(labelCount.label);

            TextView txtNum = (TextView) view.findViewById(R.id.item_num);
            // String.valueOf is needed because TextView.setText(int) would treat the count as a
            // string resource id.
            txtNum.setText(String.valueOf(labelCount.count));
        }
        return view;
    }
}
