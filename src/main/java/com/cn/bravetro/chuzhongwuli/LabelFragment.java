/*
 * Shows every label with its item count in a list and opens a label reader when one is tapped.
 * onCreate builds the question store from the app config's book name, and the first onCreateView
 * uses it to load the labels into a LabelAdapter. The inflated view is kept in a field, so later
 * onCreateView calls reuse it, with its list and listener, instead of querying again.
 */
package com.cn.bravetro.chuzhongwuli;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

public final class LabelFragment extends Fragment {
    private ListView listView;
    private FragmentActivity activity;

    /**
     * This is the same list given to the adapter, so LabelItemClickListener can look up a tapped
     * row by its position.
     */
    List items;

    /**
     * Kept across view recreation so the labels are queried only once per fragment instance.
     */
    View view;
    private SysData app;
    private BookQuestionDao store;

    static LabelFragment newInstance() {
        return new LabelFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("Label1Fragment", "Label1Fragment-----onCreateView");

        // An earlier view may still be attached to the old container, and a View that has a parent
        // can't be added again, so it is detached first.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);

            }

        } else {
            view = inflater.inflate(R.layout.label1, container, false);

            // Needs store from onCreate, which must have run first.
            items = store.listLabels(app.getDatabase());
            LabelAdapter adapter = new LabelAdapter(view.getContext(), items);

            listView = (ListView)view.findViewById(R.id.listAll);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new LabelItemClickListener(this));
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("Label1Fragment", "Label1Fragment-----onCreate");

        activity = getActivity();
        app = (SysData) activity.getApplication();
        // The table name passed to the store is the book name, the last segment of the configured
        // package.
        store = new BookQuestionDao(app.getConfig().getBookName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("Label1Fragment", "Label1Fragment-----onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("Label1Fragment", "Label1Fragment-----onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Label1Fragment", "Label1Fragment-----onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("Label1Fragment", "Label1Fragment-----onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("Label1Fragment", "Label1Fragment-----onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("Label1Fragment", "Label1Fragment-----onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("Label1Fragment", "Label1Fragment-----onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("Label1Fragment", "Label1Fragment-----onDetach");
    }
}
