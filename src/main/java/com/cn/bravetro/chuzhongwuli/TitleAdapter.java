/*
 * Feeds one page of ChapterItem rows to the title list. Each row shows its title, or a shortened
 * copy of its content when the title is empty.
 */
package com.cn.bravetro.chuzhongwuli;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.bravetro.helper.model.ChapterItem;

import java.util.List;

/**
 * 目录列表的数据适配器类
 *
 */
public final class TitleAdapter extends BaseAdapter {
    private List items;

    private Context context;

    public TitleAdapter(Context c, List item) {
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
        // The position serves as the id; a null list gives 0.
        return items == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row as is, otherwise inflates title_item with no parent.
        View view = convertView == null? LayoutInflater.from(context).inflate(R.layout.title_item, null) : convertView;

        if (items != null) {
            ChapterItem item = (ChapterItem) items.get(position);
            TextView textView = (TextView) view.findViewById(R.id.item_name);

            String showText = item.title;
            String content = item.content;

            // title must not be null; only an empty title falls back to the content.
            if (showText.length() == 0) {
                // Content longer than 30 characters keeps its first 29 plus "...", so 40
                // characters become 32; content of 30 characters or fewer is shown whole.
                if (content.length() > 30) {
                    showText = content.substring(0, 29) + "...";
                } else {
                    showText = content;
                }
            }

            textView.setText(showText);
        }
        return view;
    }
}
