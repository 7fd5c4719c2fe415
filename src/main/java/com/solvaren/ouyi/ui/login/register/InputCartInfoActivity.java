/*
 * Lets the user choose a car brand, series and model in three cascading steps, then saves them to
 * the user's profile. Each step fetches a list from the server using the parent's id and shows it
 * in a bottom picker dialog. The chosen ids are kept in carId_1..carId_3, where 0 means nothing is
 * chosen. Choosing a higher level resets the levels below it, and onViewClicked refuses to open a
 * level or confirm until every level above is set. Back and a successful save both go to
 * MainActivity and finish this screen, while skip only opens MainActivity.
 */
package com.solvaren.ouyi.ui.login.register;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.CarBean;
import com.solvaren.ouyi.bean.request.GetCartBody;
import com.solvaren.ouyi.bean.request.UpdateUserInfoBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.utils.ScreenUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

/**
 * 完善车辆信息
 */
public class InputCartInfoActivity extends BaseActivity {

    @BindView(R.id.mTvCarBrand)
    AppCompatTextView mTvCarBrand;
    @BindView(R.id.mTvCarClass)
    AppCompatTextView mTvCarClass;
    @BindView(R.id.mTvCarType)
    AppCompatTextView mTvCarType;
    @BindView(R.id.mBtnConfirm)
    AppCompatButton mBtnConfirm;

    @BindView(R.id.mIvBack)
    ImageView mIvBack;
    @BindView(R.id.tvSkip)
    AppCompatTextView tvSkip;

    /**
     * These levels are passed through loadData into selectCardType, so that a picker result
     * updates the right id and label.
     */
    public static final int TYPE_1 = 1;//汽车品牌
    public static final int TYPE_2 = 2;//车系
    public static final int TYPE_3 = 3;//车型

    /**
     * These start at 0, and 0 means nothing is chosen, so the guards in onViewClicked use <= 0 to
     * check. Every change at a higher level sets the lower ones back to 0.
     */
    private int carId_1;//汽车品牌
    private int carId_2;//车系
    private int carId_3;//车型

    public static void start(Context context) {
        context.startActivity(new Intent(context, InputCartInfoActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_cart_info;
    }

    @Override
    protected void initialize() {

    }

    /**
     * The guards check the levels in order. For example, with carId_1 = 5 and carId_2 = 0, tapping
     * the model field only shows the series prompt and sends no request.
     */
    @OnClick({R.id.mTvCarBrand, R.id.mTvCarClass, R.id.mTvCarType, R.id.mBtnConfirm, R.id.mIvBack, R.id.tvSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvCarBrand:
                loadData(TYPE_1, 0);
                break;
            case R.id.mTvCarClass:
                if (carId_1 <= 0) {
                    ToastUtil.s("请先选择汽车品牌");
                } else {
                    loadData(TYPE_2, carId_1);
                }
                break;
            case R.id.mTvCarType:
                if (carId_1 <= 0) {
                    ToastUtil.s("请先选择汽车品牌");
                } else if (carId_2 <= 0) {
                    ToastUtil.s("请先选择车系");
                } else {
                    loadData(TYPE_3, carId_2);
                }
                break;
            case R.id.mBtnConfirm:
                if (carId_1 <= 0) {
                    ToastUtil.s("请先选择汽车品牌");
                } else if (carId_2 <= 0) {
                    ToastUtil.s("请先选择车系");
                } else if (carId_3 <= 0) {
                    ToastUtil.s("请先选择车型");
                } else {
                    updateUserInfo();
                }
                break;

            case R.id.mIvBack:
                onBackPressed();
                break;
            // Unlike back and a successful confirm, skip does not call finish(), so this screen
            // stays on the back stack.
            case R.id.tvSkip:
                MainActivity.start(this);
                break;
        }
    }


    /**
     * Only reached from confirm once all three ids are positive. The three ids are sent as brand,
     * type and model inside memberInfo.
     */
    private void updateUserInfo() {
        UpdateUserInfoBody.MemberInfoBean bean = new UpdateUserInfoBody.MemberInfoBean();
        bean.dicCarBrand = carId_1;
        bean.dicCarType = carId_2;
        bean.dicCarModel = carId_3;

        UpdateUserInfoBody body = new UpdateUserInfoBody();
        body.memberInfo = bean;

        RetrofitClient.getUserService().updateUserInfo(body)
                .compose(new NetworkTransformer<String>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        ToastUtil.s("更新成功");
                        MainActivity.start(getActivity());
                        finish();
                    }
                });
    }

    /**
     * @param id 查询父类
     */
    private void loadData(final int type, int id) {
        RetrofitClient.getCommonService()
                .getAllCarts(new GetCartBody(id))
                .compose(new NetworkTransformer<List<CarBean>>(this))
                .subscribe(new RxCallback<List<CarBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<CarBean> result) {
                        selectCardType(type, result);
                    }
                });
    }

    /**
     * Builds a fresh picker for every load. It is set up as a dialog so that setBottomDialogStyle
     * has a dialog to restyle.
     */
    private void selectCardType(final int type, final List<CarBean> result) {
        // 条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                CarBean bean = result.get(options1);
                switch (type) {
                    // A new brand makes any earlier series and model invalid, so their ids and
                    // labels are cleared. Without this, confirm could send a series from a
                    // different brand.
                    case TYPE_1:
                        carId_1 = bean.getDicCarId();
                        carId_2 = 0;
                        carId_3 = 0;
                        mTvCarBrand.setText(bean.getName());
                        mTvCarClass.setText(null);
                        mTvCarType.setText(null);
                        break;
                    // A new series clears only the model. The brand stays as it is.
                    case TYPE_2:
                        carId_2 = bean.getDicCarId();
                        carId_3 = 0;
                        mTvCarClass.setText(bean.getName());
                        mTvCarType.setText(null);
                        break;
                    case TYPE_3:
                        carId_3 = bean.getDicCarId();
                        mTvCarType.setText(bean.getName());
                        break;
                }
            }
        })

                .setCancelColor(Color.parseColor("#323232"))
                .setSubmitColor(Color.parseColor("#bc3180"))
                .setTextColorCenter(Color.parseColor("#bc3180"))
                .setTextColorOut(Color.parseColor("#808080"))
                .setContentTextSize(16)
                .isDialog(true)
                .build();

        pvOptions.setPicker(result);
        // This is applied after build(), when the dialog exists, and before show(), so the picker
        // is already at the bottom the first time it appears.
        setBottomDialogStyle(pvOptions);
        pvOptions.show();
    }

    /**
     * Stretches the picker's container to the full screen width, pinned to the bottom with no side
     * margins. It also gives the window a slide animation and bottom gravity. If the picker has no
     * dialog, nothing is changed.
     */
    private void setBottomDialogStyle(BasePickerView pvOptions) {
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ScreenUtil.getScreenWidth(getActivity()),
                    FrameLayout.LayoutParams.WRAP_CONTENT,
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

    /**
     * Back never returns to the previous screen. It always opens MainActivity and closes this one,
     * and the back arrow (mIvBack) goes through here too.
     */
    @Override
    public void onBackPressed() {
        MainActivity.start(getActivity());
        finish();
    }
}
