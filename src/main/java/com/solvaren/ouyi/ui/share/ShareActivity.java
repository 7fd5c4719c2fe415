/*
 * Shares one ShareBean to a social platform and closes itself once the share SDK reports back.
 * start packs the bean and a request code into the Intent, and that same code doubles as the
 * platform index that getType maps to a SHARE_MEDIA value. initialize reads both extras, then
 * calls share or finishes at once when no bean arrived. share builds an image or web-link payload,
 * and the listener turns the outcome into a toast, a result code and finish.
 */
package com.solvaren.ouyi.ui.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.ShareBean;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareActivity extends BaseActivity {

    public static final String SHARE_BEAN = "shareBean";
    public static final String SHARE_TYPE = "shareType";


    private ShareBean mShareBean;

    private int mSharePlatformType;
    /**
     * Result codes set here are 0 on success, 1 on cancel and 2 on error; every callback except
     * onStart ends the activity.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            L.d("开始分享");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WeChat results get no success toast, but they still set result 0 and finish.
            if (platform != SHARE_MEDIA.WEIXIN) {
                ToastUtil.s("分享成功");
            }
            setResult(0);
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, final Throwable t) {
            // The toast, result and finish are posted to the UI thread, so this callback can be
            // handled from any thread.
            runOnUiThread(() -> {
                ToastUtil.s("分享失败");
                setResult(2);
                finish();
            });
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.s("分享取消");
            setResult(1);
            finish();
        }
    };

    /**
     * The request code is also stored as the platform index: requestCode 2 shares to QQ and comes
     * back to the caller's onActivityResult with code 2. A non-Activity context gets a plain start
     * and no result.
     */
    public static void start(Context context, ShareBean shareBean, int requestCode) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(SHARE_BEAN, shareBean);
        intent.putExtra(SHARE_TYPE, requestCode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }


    @Override
    protected void initialize() {
        mSharePlatformType = getIntent().getIntExtra(SHARE_TYPE, 0);
        mShareBean = getIntent().getParcelableExtra(SHARE_BEAN);
        if (mShareBean != null) {
            share();
        } else {
            finish();
        }
    }

    private void share() {
        SHARE_MEDIA type = getType(mSharePlatformType);
        // Type 0 shares the local file named by shareBackgroundUrl as an image; any other type
        // shares a web link.
        if (mShareBean.type == 0) {
            UMImage image = new UMImage(this, new File(mShareBean.shareBackgroundUrl));
            new ShareAction(this).setPlatform(type)
                    .withMedia(image)
                    .setCallback(umShareListener)
                    .share();
        } else {
            // A link share without an address shows a toast and closes without setting a result
            // code.
            if (EmptyUtil.isEmpty(mShareBean.shareLinkAddress)) {
                ToastUtil.s("分享连接内容不能为空");
                finish();
                return;
            }
            UMWeb web = new UMWeb(mShareBean.shareLinkAddress);
            web.setTitle(mShareBean.shareBannerName);
            // With no background URL the thumbnail falls back to the launcher icon; otherwise the
            // URL goes through ImageUtil.checkUrl first.
            if (EmptyUtil.isEmpty(mShareBean.shareBackgroundUrl)) {
                web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
            } else {
                web.setThumb(new UMImage(getActivity(), ImageUtil.checkUrl(mShareBean.shareBackgroundUrl)));
            }
            web.setDescription(mShareBean.shareSlogan);
            new ShareAction(this).setPlatform(type)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        }

    }


    /**
     * Maps 0 to WeChat, 1 to WeChat moments, 2 to QQ, 3 to QZone and 4 to Sina; any other value
     * returns null.
     */
    private SHARE_MEDIA getType(int shareType) {
        SHARE_MEDIA type = null;
        switch (shareType) {
            case 0:
                type = SHARE_MEDIA.WEIXIN;
                break;
            case 1:
                type = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 2:
                type = SHARE_MEDIA.QQ;
                break;
            case 3:
                type = SHARE_MEDIA.QZONE;
                break;
            case 4:
                type = SHARE_MEDIA.SINA;
                break;
        }
        return type;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After the share target has covered this screen, a tap on the root view on return closes
        // it.
        findViewById(R.id.mRootView).setOnClickListener(view -> this.finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the platform's reply can reach umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
