/*
 * Row adapter for master answers on item_master_answer. onBindVH writes nothing, so each row shows
 * only what that layout itself defines.
 */
package com.solvaren.ouyi.ui.mine.order.quickOrder;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.MasterOrderBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class MasterAnswerAdapter extends BaseRVAdapter<MasterOrderBean.AnswerBean> {
    public MasterAnswerAdapter() {
        super(R.layout.item_master_answer);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, MasterOrderBean.AnswerBean item, int position) {

    }
}
