/*
 * Collects feedback text and up to four picked images, uploads the images one at a time, then
 * sends the text together with the joined upload keys. Submitting with images asks the presenter
 * for an upload token. Its callback, getQiNiuToken, starts the first upload. Each upload-success
 * callback records the returned key and starts the next image until the key count matches the
 * image count, and only then is the feedback sent. Without images the text is sent at once.
 * mImageList and mQiNiuKeyList are the shared state that links these callbacks, and the upload
 * listeners switch to the UI thread before touching them.
 */
package com.solvaren.ouyi.ui.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.ui.shortVideo.FilePathUtil;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.mirkowu.imagepicker.ImagePicker;
import com.mirkowu.imagepicker.view.ImagePickerRecyclerView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.softgarden.baselibrary.dialog.LoadingDialog;
import com.softgarden.baselibrary.utils.CheckUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends ToolbarActivity<FeedbackPresenter> implements IFeedbackContract.Display, PLUploadProgressListener, PLUploadResultListener {

    @BindView(R.id.edtContent)
    AppCompatEditText edtContent;
    @BindView(R.id.rvPicked)
    ImagePickerRecyclerView rvPicked;
    @BindView(R.id.btnSubmit)
    AppCompatButton btnSubmit;

    /**
     * Image paths read from the adapter at submit time. Their order sets the upload order, and the
     * list size marks when every upload is done.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Keys returned by finished uploads, kept in upload order. Its size is also the index of the
     * next image to upload.
     */
    private ArrayList<String> mQiNiuKeyList = new ArrayList<>();
    /**
     * Token delivered by the presenter and reused for every image in one submission.
     */
    private String mToken;
    private PLShortVideoUploader mVideoUploadManager;
    /**
     * Created on the first progress callback and set back to null on the last success or on
     * failure, so the next submission creates a new dialog.
     */
    private LoadingDialog progressDialog;


    public static void start(Context context) {
        Intent starter = new Intent(context, FeedbackActivity.class);
        context.startActivity(starter);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("反馈意见");
    }

    @Override
    protected void initialize() {
        rvPicked.setOnImagePickEventListener(new ImagePickerRecyclerView.OnImagePickEventListener() {
            @Override
            public void onItemClick(int position, boolean isAdd) {
                // isAdd marks the add slot. The picker is opened with the current data as origin
                // so earlier picks are kept and the total stays at most four.
                if (isAdd) {
                    ImagePicker.getInstance().
                            maxCount(4).
                            origin((ArrayList) rvPicked.getAdapter().getData()).
                            start(getActivity());
                } else {
                    ImagePicker.previewImage(getActivity(), (ArrayList) rvPicked.getAdapter().getData(), position);
                }
            }

            @Override
            public void onItemDelete(int position) {
                // Removal only changes the adapter's list, and the submit handler re-reads that
                // list, so deletions are picked up.
                rvPicked.getAdapter().remove(position);
            }
        });

        PLUploadSetting setting = new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(this.getApplicationContext(), setting);
        // The activity registers itself for both callbacks, so onUploadProgress,
        // onUploadVideoSuccess and onUploadVideoFailed drive the upload chain.
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        String content = edtContent.getText().toString();
        // Stops here when the check reports the content as empty.
        if (CheckUtil.isEmpty(content, "发布内容不能为空")) {
            return;
        }
        mImageList = (ArrayList) rvPicked.getAdapter().getData();
        if (EmptyUtil.isNotEmpty(mImageList)) {
            // Only the token is requested here. The first upload starts in the getQiNiuToken
            // callback once the token arrives.
            getPresenter().getQiNiuToken(null);
        } else {//直接提交
            getPresenter().feedback(content, null);
        }
    }

    @Override
    public void getQiNiuToken(String mToken) {
        this.mToken = mToken;

        //开始上传第一张图片
        mQiNiuKeyList.clear();
        // Index 0 exists because the token is only requested when mImageList is not empty.
        String imagePath = mImageList.get(0);
        mVideoUploadManager.startUpload(imagePath, FilePathUtil.getUploadKey(imagePath), this.mToken);

    }

    @Override
    public void feedback(String result) {
        ToastUtil.s("提交成功");
        // RESULT_OK tells the starting screen that feedback was submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's returned list replaces the adapter data, which is what the submit handler
        // later reads.
        ImagePicker.getInstance().onActivityResult(requestCode, resultCode, data, list -> rvPicked.setData(list));
    }

    @Override
    public void onUploadProgress(String key, double percent) {
        // Progress is reported repeatedly during an upload, and the null check means only one
        // dialog is shown for the whole chain.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity(), "图片上传中");
            progressDialog.show();
        }
    }

    @Override
    public void onUploadVideoSuccess(JSONObject response) {
        try {
            String uploadKeyPath = FilePathUtil.getUploadKeyPath(response);
            // The uploader may call back off the main thread, so the key list and views are
            // updated on the UI thread.
            runOnUiThread(() -> {

                mQiNiuKeyList.add(uploadKeyPath);

                // With 3 images, after the first key is added the size is 1, so mImageList.get(1)
                // is uploaded next. After the third key, 3 == 3, so the feedback is sent.
                if (mQiNiuKeyList.size() == mImageList.size()) {//最后一个
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    String content = edtContent.getText().toString();
                    StringBuilder builder = new StringBuilder();
                    // Joins the keys with commas and no leading comma: keys a, b, c become
                    // "a,b,c".
                    for (int i = 0; i < mQiNiuKeyList.size(); i++) {
                        if (i == 0) {
                            builder.append(mQiNiuKeyList.get(i));
                        } else {
                            builder.append("," + mQiNiuKeyList.get(i));
                        }
                    }
                    getPresenter().feedback(content, builder.toString());
                } else {
                    String imagePath = mImageList.get(mQiNiuKeyList.size());
                    mVideoUploadManager.startUpload(imagePath, FilePathUtil.getUploadKey(imagePath), mToken);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadVideoFailed(int code, String error) {
        // A failure ends the chain. Keys already uploaded stay in mQiNiuKeyList until the next
        // token response clears them.
        runOnUiThread(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            ToastUtil.s("图片上传失败");
        });
    }
}
