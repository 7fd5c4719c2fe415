/*
 * Collects a new user's profile on the second registration step and submits it with the
 * RegisterBody passed in by start(). Tapping a field opens a bottom picker. Each picker's confirm
 * callback writes one of the fields headerPath, sex, height, birthdayType, birthdayTime or address
 * and updates its label. The next button either registers at once or, when an avatar was picked,
 * first fetches an upload token from the presenter, uploads the image through the uploader's
 * result callbacks, and only then calls register(). After registerSuccess the user record is
 * stored, a NIM login runs, and the flow moves on to the car-info screen.
 */
package com.solvaren.ouyi.ui.login.register;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.utils.ChinaDate;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.RegionBean;
import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.bean.request.RegisterBody;
import com.solvaren.ouyi.netease.SimpleLoginRequestCallback;
import com.solvaren.ouyi.ui.shortVideo.FilePathUtil;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.LoginUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.imagepicker.ImagePicker;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.dialog.BottomListDialog;
import com.softgarden.baselibrary.dialog.LoadingDialog;
import com.softgarden.baselibrary.utils.ActivityManager;
import com.softgarden.baselibrary.utils.CheckUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ScreenUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入用户信息
 */
public class InputUserInfoActivity extends BaseActivity<RegisterPresenter> implements IRegisterContract.Display,
        PLUploadProgressListener, PLUploadResultListener {

    @BindView(R.id.mIvBack)
    ImageView mIvBack;

    @BindView(R.id.mIvHeader)
    CircleImageView mIvHeader;
    @BindView(R.id.mEdtUserName)
    AppCompatEditText mEdtUserName;
    @BindView(R.id.mTvSex)
    AppCompatTextView mTvSex;
    @BindView(R.id.mTvHeight)
    AppCompatTextView mTvHeight;
    @BindView(R.id.mTvCalendarType)
    AppCompatTextView mTvCalendarType;
    @BindView(R.id.mTvBirthday)
    AppCompatTextView mTvBirthday;
    @BindView(R.id.mTvArea)
    AppCompatTextView mTvArea;
    @BindView(R.id.mBtnNext)
    AppCompatButton mBtnNext;

    /**
     * Upload token last delivered by getQiNiuToken; it is passed straight to startUpload.
     */
    private String mToken;
    /**
     * Built in initialize() with this activity as both progress and result listener, so the upload
     * callbacks below land here.
     */
    private PLShortVideoUploader mVideoUploadManager;
    /**
     * Non-null only while an upload is in progress; the success and failure callbacks reset it to
     * null.
     */
    private LoadingDialog progressDialog;

    /**
     * The body goes under the "data" key, which initialize() reads back; both keys must stay the
     * same.
     */
    public static void start(Context context, RegisterBody body) {
        Intent intent = new Intent(context, InputUserInfoActivity.class);
        intent.putExtra("data", body);
        context.startActivity(intent);
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    /**
     * Local path of the picked avatar; when non-empty it makes the next button upload before
     * registering.
     */
    private String headerPath;

    /**
     * -1 means no choice yet; otherwise it is the picked index into R.array.SexTab, and both
     * validation paths reject values below 0.
     */
    private int sex = -1;
    /**
     * Kept as the picked text, such as "170", and turned into an Integer only in register().
     */
    private String height;

    /**
     * 1 switches the birthday picker to lunar mode and makes getDateText use ChinaDate; 0 keeps
     * the default calendar.
     */
    private int birthdayType = 0;
    /**
     * Formatted as "yyyy-MM-dd HH:mm:ss" by the birthday confirm callback, and set to "" whenever
     * the calendar type changes.
     */
    private String birthdayTime;
    private String address;

    /**
     * Filled in by register() just before it goes to the presenter; onUploadVideoSuccess also sets
     * its headPortrait.
     */
    private RegisterBody registerBody;

    @Override
    protected void initialize() {
        // Must come before any call to register(), which writes into this object.
        registerBody = getIntent().getParcelableExtra("data");

        PLUploadSetting setting = new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(getApplicationContext(), setting);
        // Registering both listeners here is what routes progress, success and failure of the
        // avatar upload back to this activity.
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);
    }

    @OnClick({R.id.mIvBack, R.id.mIvHeader, R.id.mTvSex, R.id.mTvHeight, R.id.mTvCalendarType, R.id.mTvBirthday, R.id.mTvArea, R.id.mBtnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mIvHeader:
                showImagePickDialog();
                break;
            case R.id.mTvSex:
                selectSex();
                break;
            case R.id.mTvHeight:
                selectHeight();
                break;
            case R.id.mTvCalendarType:
                selectCalendarType();
                break;
            case R.id.mTvBirthday:
                selectBirthday();
                break;
            case R.id.mTvArea:
                getPresenter().getAddressList();
                break;
            case R.id.mBtnNext:
                // With an avatar, the fields are checked before any upload so a bad form costs no
                // upload; height isn't checked here but register() checks it once the upload
                // succeeds.
                if (EmptyUtil.isNotEmpty(headerPath)) {
                    //有头像时先校验，再上传头像，上传成功后注册
                    if (CheckUtil.isEmpty(mEdtUserName.getText().toString(), getString(R.string.input_user_nickname)))
                        return;

                    if (sex < 0) {
                        ToastUtil.s("请选择性别");
                        return;
                    }

                    if (CheckUtil.isEmpty(birthdayTime, "请选择出生年月日"))
                        return;

                    if (CheckUtil.isEmpty(address, "请选择所在地"))
                        return;

                    // The token arrives asynchronously in getQiNiuToken, which starts the upload;
                    // registration continues from onUploadVideoSuccess.
                    getPresenter().getQiNiuToken(null);
                } else {
                    // Without an avatar, register() does all the checks itself and submits at
                    // once.
                    register();
                }
                break;
        }
    }

    private void selectHeight() {
        List<String> data = new ArrayList<>();
        // 81 entries from 140 to 220, so a picked index maps to 140 + index; index 30 gives "170".
        for (int i = 140; i <= 220; i++) {
            data.add(String.valueOf(i));
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            String tx = data.get(options1);
            mTvHeight.setText(tx + "cm");
            InputUserInfoActivity.this.height = tx;
        })
                .setCancelColor(Color.parseColor("#323232"))
                .setSubmitColor(Color.parseColor("#bc3180"))
                .setTextColorCenter(Color.parseColor("#bc3180"))
                .setTextColorOut(Color.parseColor("#808080"))
                .setContentTextSize(16)
                .setLabels("cm", null, null)
                .isDialog(true)
                .build();
        pvOptions.setPicker(data);
        setBottomDialogStyle(pvOptions);
        pvOptions.show();
    }

    /**
     * Checks name, sex, height, birthday and address in that order, stopping at the first empty
     * one; CheckUtil.isEmpty takes a message argument for each field.
     */
    private void register() {
        String userName = mEdtUserName.getText().toString();
        if (CheckUtil.isEmpty(userName, getString(R.string.input_user_nickname)))
            return;

        if (sex < 0) {
            ToastUtil.s("请选择性别");
            return;
        }

        if (CheckUtil.isEmpty(height, "请选择身高"))
            return;

        if (CheckUtil.isEmpty(birthdayTime, "请选择出生年月日"))
            return;

        if (CheckUtil.isEmpty(address, "请选择所在地"))
            return;

        // Copies the form into the body passed in by start(); any headPortrait set before this
        // call stays in place.
        registerBody.nickName = userName;
        registerBody.sex = sex;
        registerBody.birthdayType = birthdayType;
        registerBody.birthdayTime = birthdayTime;
        registerBody.domicile = address;
        // height holds only the digits picked from 140 to 220, because the "cm" suffix is added
        // only to the label.
        registerBody.height = Integer.valueOf(height);
        getPresenter().register(registerBody);
    }

    private void showImagePickDialog() {
        String[] data = getResources().getStringArray(R.array.ImagePickTab);
        new BottomListDialog()
                .setData(Arrays.asList(data))
                .setOnItemClickListener((dialog, text, position) -> {
                    // Position 0 opens the camera and 1 opens the gallery; both results come back
                    // through onActivityResult.
                    switch (position) {
                        case 0:
                            //拍照
                            ImagePicker.getInstance().showCameraAction(getActivity());
                            break;
                        case 1:
                            //相册
                            ImagePicker.getInstance()
                                    //多选不需要调用
                                    .single()
                                    //是否显示摄像头
                                    .showCamera(false)
                                    .start(getActivity());
                            break;
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void selectSex() {
        String[] data = getResources().getStringArray(R.array.SexTab);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // The picked index is stored as is, so the order of R.array.SexTab decides which sex
            // value is sent.
            sex = options1;
            mTvSex.setText(data[options1]);
        })
                .setCancelColor(Color.parseColor("#323232"))
                .setSubmitColor(Color.parseColor("#bc3180"))
                .setTextColorCenter(Color.parseColor("#bc3180"))
                .setTextColorOut(Color.parseColor("#808080"))
                .setContentTextSize(16)
                .isDialog(true)
                .build();
        pvOptions.setPicker(Arrays.asList(data));
        setBottomDialogStyle(pvOptions);
        pvOptions.show();
    }

    /**
     * Gives the picker's dialog container the full screen width with zero side margins, docks its
     * window to the bottom and sets a slide animation; it does nothing when the picker has no
     * dialog.
     */
    private void setBottomDialogStyle(BasePickerView pvOptions) {
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(getActivity()),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void selectCalendarType() {
        String[] data = getResources().getStringArray(R.array.CalendarType);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // The index doubles as birthdayType, so the order of R.array.CalendarType must match 0
            // and 1 as used in selectBirthday and getDateText.
            birthdayType = options1;
            mTvCalendarType.setText(data[options1]);
            //切换日期类型后需要清空已选择的时间
            birthdayTime = "";
            mTvBirthday.setText(null);
        })
                .setCancelColor(Color.parseColor("#323232"))
                .setSubmitColor(Color.parseColor("#bc3180"))
                .setTextColorCenter(Color.parseColor("#bc3180"))
                .setTextColorOut(Color.parseColor("#808080"))
                .setContentTextSize(16)
                .isDialog(true)
                .build();
        pvOptions.setPicker(Arrays.asList(data));
        setBottomDialogStyle(pvOptions);
        pvOptions.show();
    }

    /**
     * Set while the birthday picker is showing; selectBirthday returns early when it is non-null,
     * and the dismiss listener clears it.
     */
    private TimePickerView pvTime;

    /**
     * Date shown on the picker; getDateText overwrites its hour with selectHour and zeroes its
     * minutes and seconds.
     */
    private Date curSelectDate;

    private String timeStr;
    private TextView tvDate;
    /**
     * Hour written into curSelectDate; the wheel maps index 0 and 1 to 0, and index n above that
     * to n - 1, so index 5 gives 4.
     */
    private int selectHour;

    private void selectBirthday() {
        // Blocks a second picker from opening while one is still showing.
        if (pvTime != null) return;

        // The labels for the custom hour wheel depend on the calendar type; the first label is the
        // default for timeStr.
        String[] data = birthdayType == 0 ? getResources().getStringArray(R.array.TimeTab) : getResources().getStringArray(R.array.LunarTime);

        selectHour = 0;
        timeStr = data[0];

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // For current year Y the picker runs from Y - 100 to Y - 18 on today's month and day, with
        // Y - 25 chosen at first; endDate is read before it is changed, so all three use the same
        // current values.
        selectedDate.set(endDate.get(Calendar.YEAR) - 25, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        startDate.set(endDate.get(Calendar.YEAR) - 100, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        endDate.set(endDate.get(Calendar.YEAR) - 18, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        // The confirm callback runs through returnData() from the custom confirm button below; by
        // then getDateText has applied selectHour to curSelectDate, so the stored string carries
        // the picked hour.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            //确认按钮
            curSelectDate = date;
            mTvBirthday.setText(getDateText(curSelectDate));
            birthdayTime = DateUtil.getDateStr(curSelectDate.getTime(), "yyyy-MM-dd HH:mm:ss");
            L.d("curSelectDate.getTime()=" + birthdayTime);

        })
                //选中事件回调
                .setTimeSelectChangeListener(date -> {
                    curSelectDate = date;
                    // Live preview in the layout's tvDate, which the layout callback sets before
                    // the picker can report a change.
                    tvDate.setText(getDateText(curSelectDate));
                })
                .setLayoutRes(R.layout.dialog_birthday, v -> {
                    TextView tvCancel = v.findViewById(R.id.tvCancel);
                    TextView tvConfirm = v.findViewById(R.id.tvConfirm);
                    tvDate = v.findViewById(R.id.tvDate);

                    // The custom layout replaces the picker's own buttons, so cancel and confirm
                    // are wired here; confirm reads the wheels before closing.
                    tvCancel.setOnClickListener(view -> pvTime.dismiss());
                    tvConfirm.setOnClickListener(view -> {
                        pvTime.returnData();
                        pvTime.dismiss();
                    });

                    WheelView wheelView = v.findViewById(R.id.time);
                    wheelView.setTextSize(16);
                    //是否循环滚动
                    wheelView.setCyclic(false);
                    // Starts on the first label to match the timeStr and selectHour defaults set
                    // above.
                    wheelView.setCurrentItem(0);
                    wheelView.setTextColorCenter(Color.parseColor("#bc3180"));
                    wheelView.setTextColorOut(Color.parseColor("#808080"));

                    WheelAdapter<String> wheelAdapter = new WheelAdapter<String>() {
                        @Override
                        public int getItemsCount() {
                            return data.length;
                        }

                        @Override
                        public String getItem(int index) {
                            return data[index];
                        }

                        @Override
                        public int indexOf(String o) {
                            return 0;
                        }
                    };
                    wheelView.setAdapter(wheelAdapter);
                    wheelView.setOnItemSelectedListener(index -> {
                        timeStr = wheelAdapter.getItem(index);
                        selectHour = index == 0 ? 0 : index - 1;

                        // The hour wheel can be scrolled before any date change has been reported,
                        // so a current Date is created to give getDateText a date to work on.
                        if (curSelectDate == null) {
                            curSelectDate = new Date();
                        }
                        tvDate.setText(getDateText(curSelectDate));
                    });
                })
                .setCancelColor(Color.parseColor("#323232"))
                .setSubmitColor(Color.parseColor("#bc3180"))
                .setTextColorCenter(Color.parseColor("#bc3180"))
                .setTextColorOut(Color.parseColor("#808080"))
                .setContentTextSize(16)
                .setType(new boolean[]{true, true, true, false, false, false})
                // 起始终止年月日设定
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLunarCalendar(birthdayType == 1)
                .isDialog(true)
                .build();
        setBottomDialogStyle(pvTime);
        // Clearing the field on any dismissal lets the next tap open a fresh picker built for the
        // current calendar type.
        pvTime.setOnDismissListener(dialog -> pvTime = null);
        pvTime.show();
    }

    /**
     * Changes curSelectDate, not only the date passed in, so callers rely on it to apply the hour
     * before reading curSelectDate.
     */
    private String getDateText(Date date) {
        curSelectDate.setHours(selectHour);
        curSelectDate.setMinutes(0);
        curSelectDate.setSeconds(0);
        String dateText;
        if (birthdayType == 1) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            // Calendar months start at 0, so 1 is added to pass months 1 to 12 to
            // ChinaDate.oneDay; the hour label from the wheel is added as text.
            dateText = ChinaDate.oneDay(instance.get(Calendar.YEAR),
                    instance.get(Calendar.MONTH) + 1,
                    instance.get(Calendar.DAY_OF_MONTH))
                    + timeStr;
        } else {
            dateText = DateUtil.getDateStr(curSelectDate.getTime(), "yyyy年MM月dd日 HH点");
        }
        return dateText;
    }

    /**
     * Two levels only; the second list must hold one inner list for each first-level entry in the
     * same order, as indexed by options1 and option2.
     */
    private void showAddressPickerView(List<RegionBean> options, List<List<RegionBean>> optionsZoneStr) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String pickOption = options.get(options1).getPickerViewText();
            String cityOption = optionsZoneStr.get(options1).get(option2).getPickerViewText();

            // When both levels carry the same text, the name is kept once; if both read "X" the
            // address is "X", otherwise the two are joined, like "XY".
            if (TextUtils.equals(pickOption, cityOption)) {
                address = pickOption;
            } else {
                address = pickOption + cityOption;
            }
            mTvArea.setText(address);
        })
                .setCancelColor(Color.parseColor("#323232"))
                .setSubmitColor(Color.parseColor("#bc3180"))
                .setTextColorCenter(Color.parseColor("#bc3180"))
                .setTextColorOut(Color.parseColor("#808080"))
                .setContentTextSize(16)
                .isDialog(true)
                .build();
        pvOptions.setPicker(options, optionsZoneStr);
        setBottomDialogStyle(pvOptions);
        pvOptions.show();
    }

    @Override
    public void getQiNiuToken(String token) {
        // Runs after the next-button checks passed; the upload key is derived from the local path.
        mToken = token;
        //开始上传
        mVideoUploadManager.startUpload(headerPath, FilePathUtil.getUploadKey(headerPath), mToken);
    }

    @Override
    public void getAddressList(List<RegionBean> options, List<List<RegionBean>> optionsZoneStr) {
        // An empty list at either level shows a toast and no picker, because the picker indexes
        // the second list by the first.
        if (EmptyUtil.isEmpty(options) || EmptyUtil.isEmpty(optionsZoneStr)) {
            ToastUtil.s("数据异常，请稍后重试");
        } else {
            showAddressPickerView(options, optionsZoneStr);
        }
    }

    @Override
    public void registerSuccess(UserBean userBean) {
        // Saved before the NIM login, which may read the stored user.
        SPManager.saveUserBean(userBean);

        LoginUtil.NIMLogin(new SimpleLoginRequestCallback() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                ToastUtil.s("注册成功，完善爱车信息");
                // Earlier activities in the registration flow are closed first, then the car-info
                // screen opens and this one finishes, leaving the new screen on top.
                ActivityManager.getInstance().finishBefore(getActivity());
                InputCartInfoActivity.start(getActivity());
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_user_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both camera and gallery results are handled here; only the first image is kept, and an
        // empty result leaves any earlier avatar unchanged.
        ImagePicker.getInstance().onActivityResult(requestCode, resultCode, data, images -> {
            if (EmptyUtil.isNotEmpty(images)) {
                headerPath = images.get(0);
                ImageUtil.loadHeader(mIvHeader, headerPath);
            }
        });

    }

    @Override
    public void onUploadProgress(String key, double percent) {
        // Progress is reported many times; the dialog is created on the first report only and
        // cleared on success or failure, so a later upload creates a new one.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity(), "图片上传中");
            progressDialog.show();
        }
    }

    @Override
    public void onUploadVideoSuccess(JSONObject response) {
        //Dismiss
        getActivity().runOnUiThread(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        });
        try {
            // The stored head portrait is the path read from the upload response, not the local
            // file; register() then checks all fields again before submitting.
            String path = FilePathUtil.getUploadKeyPath(response);
            registerBody.headPortrait = path;
            register();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadVideoFailed(int statusCode, String errorMsg) {
        // Dialog and toast work runs on the UI thread; headerPath is kept, so pressing next again
        // fetches a new token and retries.
        runOnUiThread(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            ToastUtil.s("图片上传失败");
        });
    }
}
