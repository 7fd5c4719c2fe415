/*
 * Fills four text views from the CircleActBean handed over in the intent, and setToolbar sets a
 * fixed toolbar title. The text views are assigned by CircleActDetailActivity_ViewBinding, so they
 * must be bound before initialize() uses them. The screen has to be opened through start(),
 * because initialize() expects the bean under the "data" key.
 */
package com.solvaren.ouyi.ui.main.circle.circleAct;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.bean.CircleActBean;
import com.solvaren.ouyi.utils.DateUtil;
import com.mirkowu.basetoolbar.BaseToolbar;

/**
 * Shows one activity's name, date range, address and text, taken from the CircleActBean that start()
 * puts in the intent.
 */
public class CircleActDetailActivity extends ToolbarActivity {
    public static void start(Context context, CircleActBean data) {
        Intent starter = new Intent(context, CircleActDetailActivity.class);
        starter.putExtra("data", data);
        context.startActivity(starter);
    }

    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.tvAddress)
    AppCompatTextView tvAddress;
    @BindView(R.id.tvContent)
    AppCompatTextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_act_detail;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("活动详情");
    }

    @Override
    protected void initialize() {
        // Without the "data" extra this is null and the next line fails, so the screen works only
        // when opened through start().
        CircleActBean data = getIntent().getParcelableExtra("data");

        tvName.setText(data.getName());
        // The date text is built from the start and end time together by DateUtil.getMergeSameDay.
        tvDate.setText(DateUtil.getMergeSameDay(data.getStartTime(), data.getEndTime()));
        tvAddress.setText(data.getAddress());
        tvContent.setText(data.getContent());

    }
}
