/*
 * Shows a splash image under a transparent status bar, waits two seconds, then opens the guide
 * screen on first launch or the main screen otherwise, and closes itself.
 */
package com.solvaren.ouyi.ui.login;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.softgarden.baselibrary.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.ivCover)
    ImageView ivCover;


    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void initialize() {
        // Makes the status bar transparent and immersive so the cover image fills the screen
        // behind it.
        StatusBarUtil.setImmersiveTransparentStatusBar(this);
        ImageUtil.loadSrc(ivCover, R.mipmap.splash);

        // Emits once after 2000 ms; results arrive on the main thread because they start
        // activities, and bindToLifecycle drops the emission if the activity is destroyed before
        // it fires.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(tick -> {
                    // SPManager's first-launch flag alone decides which screen follows.
                    if (SPManager.isFirstLaunch()) {
                        GuideActivity.start(getActivity());
                    } else {
                        MainActivity.start(getActivity());
                    }
                    // Finishing here means pressing back on the next screen does not return to the
                    // splash.
                    finish();
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

}
