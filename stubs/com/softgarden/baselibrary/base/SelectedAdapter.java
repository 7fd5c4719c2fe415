// Stand-in for the maker's base library (com.softgarden.baselibrary): a list adapter that keeps
// selected row indexes. A tap selects the row (single mode replaces the selection, multi mode adds
// to it; a selected row is deselected when cancelable) before the item-click listener runs; bound
// rows show it as itemView.isSelected(). Single mode starts with row 0 selected unless
// setDefSelectedIndex says otherwise; multi mode starts with none.
package com.softgarden.baselibrary.base;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectedAdapter<T> extends BaseRVAdapter<T> {
    private final List<Integer> selected = new ArrayList<>();
    private boolean multiple, cancelable;

    public SelectedAdapter(int layoutResId) {
        super(layoutResId);
        selected.add(0);
    }

    public void setSelectMode(boolean multiple, boolean cancelable) {
        this.multiple = multiple;
        this.cancelable = cancelable;
        if (multiple) selected.clear();
        notifyDataSetChanged();
    }

    public void setSelectCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDefSelectedIndex(int index) {
        selected.clear();
        if (index >= 0) selected.add(index);
        notifyDataSetChanged();
    }

    public void addSelectedIndex(int index) {
        if (!multiple) selected.clear();
        if (!selected.contains(index)) selected.add(index);
        notifyDataSetChanged();
    }

    public void clearSelected() {
        selected.clear();
        notifyDataSetChanged();
    }

    public List<Integer> getSelectedList() {
        return selected;
    }

    @Override
    public void setOnItemClick(View v, int position) {
        Integer index = position;
        if (selected.contains(index)) {
            if (cancelable) selected.remove(index);
        } else {
            if (!multiple) selected.clear();
            selected.add(index);
        }
        notifyDataSetChanged();
        super.setOnItemClick(v, position);
    }

    @Override
    public void onBindViewHolder(BaseRVHolder holder, int position) {
        holder.itemView.setSelected(selected.contains(position - getHeaderLayoutCount()));
        super.onBindViewHolder(holder, position);
    }
}
