// Stand-in for the maker's base library (com.softgarden.baselibrary): a BRVAH adapter whose rows
// bind through onBindVH with the row's data position.
package com.softgarden.baselibrary.base;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseRVAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> {
    public BaseRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    public abstract void onBindVH(BaseRVHolder holder, T item, int position);

    @Override
    protected void convert(BaseRVHolder holder, T item) {
        onBindVH(holder, item, holder.getLayoutPosition() - getHeaderLayoutCount());
    }
}
