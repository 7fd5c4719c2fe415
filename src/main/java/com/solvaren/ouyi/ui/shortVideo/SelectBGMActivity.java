/*
 * Screen for choosing background music under a titled toolbar; initialize adds nothing beyond the
 * layout and toolbar.
 */
package com.solvaren.ouyi.ui.shortVideo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.mirkowu.basetoolbar.BaseToolbar;

public class SelectBGMActivity extends ToolbarActivity {
    public static final int REQUEST_SELECT_BGM = 2;


    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {

        return builder.setTitle("选择音乐");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bgm;
    }

    @Override
    protected void initialize() {

    }
}
