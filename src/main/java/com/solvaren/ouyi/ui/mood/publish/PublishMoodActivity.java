/*
 * Lets the user write a mood with emoji and up to nine picked images, then publishes it through
 * the presenter. With no images a publish click sends the text at once. With images it first
 * requests an upload token, and the token callback uploads the first image. Each upload success
 * adds the returned key and starts the next image, until the last one joins all keys with commas
 * and publishes. mImageList, mQiNiuKeyList and mToken carry this state across callbacks, so
 * uploads run strictly one after another, and a successful publish returns RESULT_OK and closes
 * the screen.
 */
package com.solvaren.ouyi.ui.mood.publish;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.ui.shortVideo.FilePathUtil;
import com.solvaren.ouyi.utils.EmotionKeyboard;
import com.solvaren.ouyi.utils.SimpleTextWatcher;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.mirkowu.imagepicker.ImagePicker;
import com.mirkowu.imagepicker.view.ImagePickerRecyclerView;
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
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

public class PublishMoodActivity extends ToolbarActivity<PublishMoodPresenter> implements IPublishMoodContract.Display,PLUploadProgressListener,PLUploadResultListener {

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.elEmotion)
    EmoticonPickerView emoticonPickerView;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.ivEmoji)
    ImageView ivEmoji;
    @BindView(R.id.tvTextLength)
    AppCompatTextView tvTextLength;
    @BindView(R.id.mPublish)
    FrameLayout mPublish;
    @BindView(R.id.rvPicked)
    ImagePickerRecyclerView rvPicked;

    private EmotionKeyboard mEmotionKeyboard;

    /**
     * Created on the first progress callback of a round and reset to null when the round finishes
     * or fails, so the next round shows a new one.
     */
    private LoadingDialog progressDialog;

    /**
     * Set when the token arrives and reused for every image of that round.
     */
    private String mToken;// 上传凭证

    /**
     * Created once in initialize, with this activity as both its progress and result listener.
     */
    private PLShortVideoUploader mVideoUploadManager;

    private ArrayList<String> mImageList = new ArrayList<>();// 待上传的图片
    /**
     * Its size doubles as the index of the next image to upload.
     */
    private ArrayList<String> mQiNiuKeyList = new ArrayList<>();// 已上传的图片

    /**
     * Launched for a result so the calling fragment can react to the RESULT_OK set after
     * publishing; the result comes back under request code 22136.
     */
    public static void start(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), PublishMoodActivity.class), 22136);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder toolbar) {
        return toolbar.setTitle("发布心情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_mood;
    }

    @Override
    protected void initialize() {
        // Updates the counter after every edit: an empty field shows 0/140 and "hello" shows
        // 5/140, counting Java chars.
        edtContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = edtContent.getText().toString();
                if (EmptyUtil.isEmpty(content))
                    tvTextLength.setText("0/140");
                else
                    tvTextLength.setText(content.length() + "/140");
            }
        });
        rvPicked.setOnImagePickEventListener(new ImagePickerRecyclerView.OnImagePickEventListener() {
            @Override
            public void onItemClick(int position, boolean isAddButton) {
                // Any tap, including on the add button, previews the whole picked list starting at
                // the tapped position.
                ImagePicker.previewImage(getActivity(), (ArrayList) rvPicked.getAdapter().getData(),
                        position);
            }

            @Override
            public void onItemDelete(int position) {
                // publishMood reads the adapter's data at publish time, so a removed image is not
                // uploaded.
                rvPicked.getAdapter().remove(position);
            }
        });
        rvPicked.setHasFixedSize(true);
        rvPicked.setNestedScrollingEnabled(false);

        initEmotionKeyboard();

        PLUploadSetting setting = new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(getApplicationContext(),setting);
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);
    }

    private void initEmotionKeyboard() {
        mEmotionKeyboard = EmotionKeyboard.with(this);
        mEmotionKeyboard.bindToContent(llContent);
        mEmotionKeyboard.bindToEmotionButton(ivEmoji);// 绑定表情按钮
        mEmotionKeyboard.bindToEditText(edtContent);
        mEmotionKeyboard.setEmotionLayout(emoticonPickerView);
        emoticonPickerView.show(new IEmoticonSelectedListener() {
            @Override
            public void onEmojiSelected(String key) {
                Editable mEditable = edtContent.getText();
                // The picker's delete key becomes a simulated delete key press, so it removes the
                // character before the cursor just as a keyboard delete would.
                if (key.equals("/DEL")) {
                    edtContent.dispatchKeyEvent(new KeyEvent(
                            KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    int start = edtContent.getSelectionStart();
                    int end = edtContent.getSelectionEnd();
                    // With no cursor the selection is negative, and clamping to 0 inserts the
                    // emoji at the start. A non-empty selection is replaced; for example, start 2
                    // and end 5 replaces those three chars.
                    start = (start < 0 ? 0 : start);
                    end = (end < 0 ? 0 : end);
                    mEditable.replace(start, end, key);
                }
            }

            @Override
            public void onStickerSelected(String categoryName, String stickerName) {
            }
        });
        // A second watcher on the same field converts emoticon text in the changed range and trims
        // the text to the configured maximum.
        edtContent.addTextChangedListener(new SimpleTextWatcher() {

            private int start;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Remembered so afterTextChanged converts only the new span; for example, pasting
                // 3 chars at position 10 gives start 10 and count 3.
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                MoonUtil.replaceEmoticons(getActivity(), s, start,
                        count);

                int editEnd = edtContent.getSelectionEnd();
                // Detached while trimming, because each s.delete would otherwise trigger this same
                // watcher again.
                edtContent.removeTextChangedListener(this);
                // Each pass removes the char just before the cursor and moves the cursor back one,
                // until the counted length fits maxInputTextLength or the cursor reaches the
                // start. Trimming therefore cuts into the text just typed rather than the end of
                // the text.
                while (StringUtil.counterChars(s.toString()) > NimUIKitImpl.getOptions().maxInputTextLength && editEnd > 0) {
                    s.delete(editEnd - 1, editEnd);
                    editEnd--;
                }
                edtContent.setSelection(editEnd);
                edtContent.addTextChangedListener(this);
            }
        });
    }

    @OnClick({R.id.ivPhoto, R.id.ivEmoji, R.id.mPublish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPhoto:
                // Passing the current list as the origin keeps already picked images selected,
                // within the cap of nine.
                ImagePicker.getInstance().maxCount(9).origin((ArrayList) rvPicked.getAdapter().getData())
                        .start(this);
                break;
            case R.id.ivEmoji:// 表情
                break;
            case R.id.mPublish:// 发布
                 publishMood();
                break;
        }
    }

    private void publishMood() {
        String content = edtContent.getText().toString();
        if (CheckUtil.isEmpty(content, "发布内容不能为空"))
            return;

        // Images are read from the grid adapter at publish time, and their order sets the upload
        // order.
        mImageList = (ArrayList) rvPicked.getAdapter().getData();

        if (EmptyUtil.isNotEmpty(mImageList)) {// 如果图片不为空，获取七牛Token，上传图片
            getPresenter().getQiNiuToken(null);
        } else {// 如果图片为空，直接发布
            getPresenter().publish(content,null);
        }
    }

    @Override
    public void getQiNiuToken(String token) {
        // 从第一张开始逐张上传图片至七牛
        mToken = token;
        // Cleared so a later publish attempt counts uploaded keys from zero again.
        mQiNiuKeyList.clear();

        String filePath = mImageList.get(0);
        mVideoUploadManager.startUpload(filePath, FilePathUtil.getUploadKey(filePath), mToken);

    }

    @Override
    public void publish(String moodId) {
        ToastUtil.s("发布成功");
        // RESULT_OK goes back to the fragment that used start; the mood id itself is not used
        // here.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is passed to ImagePicker, and the list it returns replaces the
        // grid's data.
        ImagePicker.getInstance().onActivityResult(requestCode, resultCode, data,
                list -> rvPicked.setData(list));
    }

    @Override
    public void onUploadProgress(String filePath, double percent) {
        // Fires repeatedly during each upload. The null check shows one dialog per round, and the
        // percent is not displayed.
        if (progressDialog==null){
            progressDialog = new LoadingDialog(getActivity(),"图片上传中");
            progressDialog.show();
        }
    }

    @Override
    public void onUploadVideoSuccess(JSONObject result) {
        try {
            // The key is parsed off the UI thread. If parsing throws, the stack trace is printed
            // and no further upload or publish follows in this round.
            String key = FilePathUtil.getUploadKeyPath(result);
            runOnUiThread(() -> {
                mQiNiuKeyList.add(key);
                if (mQiNiuKeyList.size() == mImageList.size()) {// 全部上传完成，提交到服务器
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    String content = edtContent.getText().toString();
                    StringBuilder builder = new StringBuilder();
                    // Joins keys in upload order with commas; for example, keys a, b and c become
                    // "a,b,c", and a single key has no comma.
                    for (int i = 0; i < mQiNiuKeyList.size(); i++) {
                        if (i == 0) {
                            builder.append(mQiNiuKeyList.get(i));
                        } else {
                            builder.append("," + mQiNiuKeyList.get(i));
                        }
                    }
                    getPresenter().publish(content, builder.toString());
                } else {// 上传下一张
                    // The key count is the index of the next image: after the first of three
                    // uploads the size is 1, so mImageList.get(1) is sent next.
                    String filePath = mImageList.get(mQiNiuKeyList.size());
                    mVideoUploadManager.startUpload(filePath, FilePathUtil.getUploadKey(filePath), mToken);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadVideoFailed(int code, String s) {
        // A failure closes the upload dialog, shows a toast and starts no further uploads, so
        // publish is not called for this attempt.
        runOnUiThread(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            ToastUtil.s("图片上传失败");
        });
    }

}
