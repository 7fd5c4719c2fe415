/*
 * Shows the profile of the user whose uid SPManager holds, split into sections that can each be
 * switched between viewing and editing and then saved on their own. loadData fetches the profile
 * and setUserInfo fills the views. A Gson copy of the same response becomes updateBody, the single
 * draft that every picker, input dialog and image upload writes into. A section button first turns
 * that section's edit mode on, after which field taps open pickers fed by the presenter's Display
 * callbacks. Pressing the button again copies only that section's fields from updateBody into a
 * fresh request body and sends it. A successful save posts an EventBus event and reloads, which
 * resets every section to view mode and rebuilds the draft.
 */
package com.solvaren.ouyi.ui.mine.userDetail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ChildFragmentLifeCycler;
import com.solvaren.ouyi.bean.CarBean;
import com.solvaren.ouyi.bean.CodeDesBean;
import com.solvaren.ouyi.bean.MemberDetailBean;
import com.solvaren.ouyi.bean.RegionBean;
import com.solvaren.ouyi.bean.UserHomeBean;
import com.solvaren.ouyi.bean.request.GetQiNiuTokenBody;
import com.solvaren.ouyi.bean.request.GetUserInfoBody;
import com.solvaren.ouyi.bean.request.UpdateUserEduWorkBody;
import com.solvaren.ouyi.bean.request.UpdateUserFamilyBody;
import com.solvaren.ouyi.bean.request.UpdateUserHeaderBody;
import com.solvaren.ouyi.bean.request.UpdateUserHobbyBody;
import com.solvaren.ouyi.bean.request.UpdateUserInfoBody;
import com.solvaren.ouyi.bean.request.UpdateUserLovePlanningBody;
import com.solvaren.ouyi.bean.request.UpdateUserSmallFilesBody;
import com.solvaren.ouyi.dialog.CommonInputDialog;
import com.solvaren.ouyi.dialog.SelectorDialog;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.shortVideo.FilePathUtil;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.imagepicker.ImagePicker;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.dialog.BottomListDialog;
import com.softgarden.baselibrary.dialog.LoadingDialog;
import com.softgarden.baselibrary.utils.CheckUtil;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ScreenUtil;
import com.softgarden.baselibrary.utils.StringUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Acts as the presenter's Display view and as the progress and result listener of the Qiniu
 * short-video uploader, which here carries still images. It also receives its parent fragment's
 * visibility callbacks through ChildFragmentLifeCycler.
 */
public class SelfDetailFragment extends BaseLazyFragment<UserDetailPresenter> implements IUserDetailContract.Display,
        PLUploadProgressListener, PLUploadResultListener,
        ChildFragmentLifeCycler {

    /**
     * Views bound by ButterKnife from fragment_self_detail. Each text view both shows the loaded
     * value and serves as a click target in onClickWithSelected, so a field is only editable while
     * its id stays listed in that handler's annotation.
     */
    @BindView(R.id.ivHeader)
    CircleImageView ivHeader;
    @BindView(R.id.tvChangeHeader)
    AppCompatTextView tvChangeHeader;
    @BindView(R.id.tvAuthState)
    AppCompatTextView tvAuthState;
    @BindView(R.id.tvNickName)
    AppCompatTextView tvNickName;
    @BindView(R.id.tvUserID)
    AppCompatTextView tvUserID;
    @BindView(R.id.tvSmoke)
    AppCompatTextView tvSmoke;
    @BindView(R.id.tvDrink)
    AppCompatTextView tvDrink;
    @BindView(R.id.fblHobby)
    FlexboxLayout fblHobby;
    @BindView(R.id.tvHeight)
    AppCompatTextView tvHeight;
    @BindView(R.id.tvEdu)
    AppCompatTextView tvEdu;
    @BindView(R.id.tvMonthIncome)
    AppCompatTextView tvMonthIncome;
    @BindView(R.id.tvMaritalStatus)
    AppCompatTextView tvMaritalStatus;
    @BindView(R.id.tvChild)
    AppCompatTextView tvChild;
    @BindView(R.id.tvHouse)
    AppCompatTextView tvHouse;
    @BindView(R.id.tvBuyCarState)
    AppCompatTextView tvBuyCarState;
    @BindView(R.id.tvDomicile)
    AppCompatTextView tvDomicile;
    @BindView(R.id.tvRealName)
    AppCompatTextView tvRealName;
    @BindView(R.id.tvIDNum)
    AppCompatTextView tvIDNum;
    @BindView(R.id.tvCarClass)
    AppCompatTextView tvCarClass;
    @BindView(R.id.tvCarBrand)
    AppCompatTextView tvCarBrand;
    @BindView(R.id.tvCarType)
    AppCompatTextView tvCarType;
    @BindView(R.id.tvMateAge)
    AppCompatTextView tvMateAge;
    @BindView(R.id.tvMateHeight)
    AppCompatTextView tvMateHeight;
    @BindView(R.id.tvMateEdu)
    AppCompatTextView tvMateEdu;
    @BindView(R.id.tvMateMonthIncome)
    AppCompatTextView tvMateMonthIncome;
    @BindView(R.id.tvMateMaritalStatus)
    AppCompatTextView tvMateMaritalStatus;
    @BindView(R.id.tvMateHouse)
    AppCompatTextView tvMateHouse;
    @BindView(R.id.tvMateChild)
    AppCompatTextView tvMateChild;
    @BindView(R.id.tvMateDomicile)
    AppCompatTextView tvMateDomicile;

    @BindView(R.id.tvZodiac)
    AppCompatTextView tvZodiac;
    @BindView(R.id.tvHometown)
    AppCompatTextView tvHometown;
    @BindView(R.id.tvBodyShape)
    AppCompatTextView tvBodyShape;
    @BindView(R.id.tvBloodType)
    AppCompatTextView tvBloodType;
    @BindView(R.id.tvConstellation)
    AppCompatTextView tvConstellation;
    @BindView(R.id.tvBodyWeight)
    AppCompatTextView tvBodyWeight;
    @BindView(R.id.tvAppearance)
    AppCompatTextView tvAppearance;
    @BindView(R.id.tvReligion)
    AppCompatTextView tvReligion;
    @BindView(R.id.tvLifeStyle)
    AppCompatTextView tvLifeStyle;
    @BindView(R.id.tvSchool)
    AppCompatTextView tvSchool;
    @BindView(R.id.tvMajor)
    AppCompatTextView tvMajor;
    @BindView(R.id.tvJob)
    AppCompatTextView tvJob;
    @BindView(R.id.tvCompanyProperty)
    AppCompatTextView tvCompanyProperty;
    @BindView(R.id.tvCompanyIndustry)
    AppCompatTextView tvCompanyIndustry;
    @BindView(R.id.tvWorkState)
    AppCompatTextView tvWorkState;
    @BindView(R.id.tvLanguage)
    AppCompatTextView tvLanguage;
    @BindView(R.id.tvFamilyRank)
    AppCompatTextView tvFamilyRank;
    @BindView(R.id.tvParentState)
    AppCompatTextView tvParentState;
    @BindView(R.id.tvFatherJob)
    AppCompatTextView tvFatherJob;
    @BindView(R.id.tvMotherJob)
    AppCompatTextView tvMotherJob;
    @BindView(R.id.tvParentEconomy)
    AppCompatTextView tvParentEconomy;
    @BindView(R.id.tvParentMedicare)
    AppCompatTextView tvParentMedicare;
    @BindView(R.id.tvRegister)
    AppCompatTextView tvRegister;
    @BindView(R.id.tvNation)
    AppCompatTextView tvNation;
    @BindView(R.id.tvMarryTime)
    AppCompatTextView tvMarryTime;
    @BindView(R.id.tvWantValue)
    AppCompatTextView tvWantValue;
    @BindView(R.id.tvWeddingForm)
    AppCompatTextView tvWeddingForm;
    @BindView(R.id.tvDatingWay)
    AppCompatTextView tvDatingWay;
    @BindView(R.id.fblLanguage)
    FlexboxLayout fblLanguage;
    @BindView(R.id.fblDatingWay)
    FlexboxLayout fblDatingWay;

    /**
     * Section buttons whose text flips between the edit and finish strings. onClick reads the
     * matching section container's selected flag to decide whether a press enters edit mode or
     * saves.
     */
    @BindView(R.id.tvFinishCarInfo)
    AppCompatTextView tvFinishCarInfo;
    @BindView(R.id.tvFinishMate)
    AppCompatTextView tvFinishMate;
    @BindView(R.id.tvFinishSmallFiles)
    AppCompatTextView tvFinishSmallFiles;
    @BindView(R.id.tvFinishHobby)
    AppCompatTextView tvFinishHobby;
    @BindView(R.id.tvFinishBaseInfo)
    AppCompatTextView tvFinishBaseInfo;
    /**
     * Section titles that setUserInfo rewrites with a filled-field count over a fixed total, for
     * example five of thirteen for the small file.
     */
    @BindView(R.id.tvBaseInfoLabel)
    AppCompatTextView tvBaseInfoLabel;
    @BindView(R.id.tvSmallFileLabel)
    AppCompatTextView tvSmallFileLabel;
    @BindView(R.id.tvFinishEduWork)
    AppCompatTextView tvFinishEduWork;
    @BindView(R.id.tvFinishRealName)
    AppCompatTextView tvFinishRealName;
    @BindView(R.id.tvFamilyLabel)
    AppCompatTextView tvFamilyLabel;
    @BindView(R.id.tvEduWorkLabel)
    AppCompatTextView tvEduWorkLabel;
    @BindView(R.id.tvFinishFamily)
    AppCompatTextView tvFinishFamily;
    @BindView(R.id.tvLovePlanningLabel)
    AppCompatTextView tvLovePlanningLabel;
    @BindView(R.id.tvFinishLove)
    AppCompatTextView tvFinishLove;
    /**
     * Section containers whose selected state is the edit-mode flag. changeLayoutState sets it,
     * and onClickWithSelected reads it from the direct parent of a tapped field. Each field
     * therefore has to sit directly inside its container for its tap to do anything.
     */
    @BindView(R.id.llCardInfo)
    LinearLayout llCardInfo;
    @BindView(R.id.llMateInfo)
    LinearLayout llMateInfo;
    @BindView(R.id.llBaseInfo)
    LinearLayout llBaseInfo;
    @BindView(R.id.llSmallFiles)
    LinearLayout llSmallFiles;
    @BindView(R.id.llRealName)
    LinearLayout llRealName;
    @BindView(R.id.llHobby)
    LinearLayout llHobby;
    @BindView(R.id.llFamily)
    LinearLayout llFamily;
    @BindView(R.id.llEduWork)
    LinearLayout llEduWork;
    @BindView(R.id.llLovePlanning)
    LinearLayout llLovePlanning;
    @BindView(R.id.tvBirthday)
    AppCompatTextView tvBirthday;
    @BindView(R.id.tvSex)
    AppCompatTextView tvSex;
    /**
     * License images; tapping one in edit mode picks and uploads a new picture whose key goes into
     * updateBody.memberInfo.
     */
    @BindView(R.id.ivTravelLicenseFront)
    ImageView ivTravelLicenseFront;
    @BindView(R.id.ivDrivingLicenseFront)
    ImageView ivDrivingLicenseFront;

    /**
     * Calendar mode of the birthday picker. Value 0 uses Gregorian wheels with the TimeTab labels.
     * Value 1 turns on the lunar calendar, uses the LunarTime labels and makes getDateText print
     * lunar date text.
     */
    private int birthdayType = 0;
    /**
     * The birthday picker currently open, or null. selectBirthday refuses to build a second one
     * while this is set, and only the dismiss listener clears it.
     */
    private TimePickerView pvTime;
    /**
     * Date header inside the birthday dialog's custom layout. It is assigned when that layout is
     * inflated and rewritten whenever a wheel moves.
     */
    private TextView tvDate;


    /**
     * Hour chosen on the extra time wheel. getDateText writes it into curSelectDate, so it ends up
     * inside the saved birthdayTime string.
     */
    private int selectHour;
    /**
     * Label of the chosen time-wheel entry; only lunar mode appends it to the displayed date.
     */
    private String timeStr;
    /**
     * Date last reported by the birthday wheels. getDateText changes its hour, minute and second
     * in place, so this object carries the chosen hour when the confirm listener formats it.
     */
    private Date curSelectDate;
    /**
     * Upload progress dialog. It is created by the first progress callback of an upload and set
     * back to null on success or failure, so the next upload creates a fresh one.
     */
    private LoadingDialog progressDialog;

    /**
     * Editable draft of the whole profile. Pickers and dialogs write into it, section saves copy
     * from it, and every successful load replaces it. It is null until a load succeeds, or after a
     * load that returns no data, which is why both click handlers reload instead of editing when
     * it is null.
     */
    private UpdateUserInfoBody updateBody;
    /**
     * True from the moment the image picker opens until the next load, upload success or parent
     * visibility. While it is true, onParentFragmentVisible skips one reload and clears it. That
     * reload would otherwise replace the local preview and the unsent edits in updateBody when the
     * picker returns.
     */
    private boolean isSelectPicture;
    /**
     * Created once in initEventAndData; every header and license upload goes through this one
     * instance.
     */
    private PLShortVideoUploader mVideoUploadManager;       // 上传的 manager
    /**
     * Upload token from the first successful token request. It is reused for every later upload in
     * this fragment instance, so only the first upload waits for a token request.
     */
    private String mToken;
    /**
     * Target of the current image pick. It is set before the chooser opens, then read twice: when
     * the picked file arrives, to choose the preview view, and when the upload finishes, to choose
     * the draft field that gets the key.
     */
    private int uploadType;
    /**
     * Values of uploadType. The result handlers test only for the two license values, and any
     * other value is handled as the header.
     */
    private static final int Upload_header=0;
    private static final int Upload_travelLicense=1;
    private static final int Upload_drivingLicense=2;

    /**
     * Last profile returned by the server, kept unchanged. updateMemberInfoBody compares the draft
     * against it, and selectBirthday starts its wheels from its stored birthday.
     */
    private MemberDetailBean memberBean;

    /**
     * Creates the fragment with an empty argument bundle; no argument is read back anywhere in
     * this class.
     */
    public static SelfDetailFragment newInstance() {
        Bundle args = new Bundle();

        SelfDetailFragment fragment = new SelfDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_detail;
    }

    /**
     * Builds the uploader with default settings and registers this fragment for progress and
     * result callbacks. This has to happen before any upload, because the preview, progress dialog
     * and draft update all depend on those callbacks.
     */
    @Override
    protected void initEventAndData() {
        PLUploadSetting setting = new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(getContext(), setting);
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);
    }

    /**
     * Entry point used by the lazy base fragment for the first load. The same loadData also runs
     * after every successful save and whenever the parent becomes visible again.
     */
    @Override
    protected void lazyLoad() {
        loadData();
    }

    /**
     * Puts all nine sections back into view mode before fetching, so a reload after a save or a
     * visibility change also drops any edit mode left on. The stored uid is passed as both
     * arguments of GetUserInfoBody.
     */
    private void loadData() {
        changeLayoutState(llCardInfo, tvFinishCarInfo, false);
        changeLayoutState(llMateInfo, tvFinishMate, false);
        changeLayoutState(llBaseInfo, tvFinishBaseInfo, false);
        changeLayoutState(llHobby, tvFinishHobby, false);
        changeLayoutState(llSmallFiles, tvFinishSmallFiles, false);
        changeLayoutState(llEduWork, tvFinishEduWork, false);
        changeLayoutState(llFamily, tvFinishFamily, false);
        changeLayoutState(llLovePlanning, tvFinishLove, false);
        changeLayoutState(llRealName, tvFinishRealName, false);
        int uid = SPManager.getUid();
        GetUserInfoBody body = new GetUserInfoBody(uid, uid);
        RetrofitClient.getUserService().getUserDetailInfo(body)
                .compose(new NetworkTransformer<MemberDetailBean>(this))
                .subscribe(new RxCallback<MemberDetailBean>() {
                    @Override
                    public void onSuccess(@Nullable MemberDetailBean bean) {
                        // The raw response is stored before rendering. A null response still
                        // clears isSelectPicture, and leaves the views as they were because
                        // setUserInfo returns early.
                        memberBean = bean;
                        setUserInfo(bean);
                        isSelectPicture = false;
                        if (bean != null) {
                            // Serializing the response and parsing it back as UpdateUserInfoBody
                            // copies every field whose JSON name matches. The draft therefore
                            // starts equal to the server data without field-by-field copying, and
                            // fields the response lacks keep their defaults.
                            String json = new Gson().toJson(bean);
                            updateBody = new Gson().fromJson(json, UpdateUserInfoBody.class);
                            // birthdayTime is rebuilt from memberBean in the yyyy-MM-dd HH:mm:ss
                            // form that the birthday picker also writes. A base-info save that
                            // leaves the birthday alone sends it back in that same form.
                            updateBody.basicInfo.birthdayTime = DateUtil.getDateStr(memberBean.getBasicInfo().getBirthdayTime(), "yyyy-MM-dd HH:mm:ss");
                        } else {
                            // With no data the draft is dropped, so the next section or field tap
                            // triggers a reload instead of editing.
                            updateBody = null;
                        }
                    }
                });
    }

    /**
     * Fills the views from one response. Each of the four blocks is skipped when its bean is null,
     * and the views of a skipped block keep their earlier text. The hobby and language rows are
     * emptied before being refilled, so repeated loads do not pile up tags.
     */
    private void setUserInfo(MemberDetailBean bean) {
        if (bean == null) {
            return;
        }
        MemberDetailBean.MemberInfoBean memberInfoBean = bean.getMemberInfo();
        MemberDetailBean.MemberMateSelectionInfoBean matebean = bean.getMemberMateSelectionInfo();

        MemberDetailBean.BasicInfoBean basicInfoBean = bean.getBasicInfo();
        MemberDetailBean.MemberOtherInfoBean otherInfoBean = bean.getMemberOtherInfo();

        if (memberInfoBean != null) {//资料编辑
            ImageUtil.loadHeader(ivHeader, memberInfoBean.getHeadPortrait());
            // A license image is loaded only when its URL is present; an empty value leaves
            // whatever the view already shows, including a local preview.
            if(EmptyUtil.isNotEmpty(memberInfoBean.getTravelLicenseFront())){
                ImageUtil.load(ivTravelLicenseFront,memberInfoBean.getTravelLicenseFront());
            }
            if(EmptyUtil.isNotEmpty(memberInfoBean.getDrivingLicenseFront())){
                ImageUtil.load(ivDrivingLicenseFront,memberInfoBean.getDrivingLicenseFront());
            }
            String authState;
            // isRealName 1 and 2 map to two distinct states, and every other value, including 0 or
            // any unknown code, falls through to the third label.
            if(memberInfoBean.getIsRealName()==1){
                authState="认证中";
            }else if(memberInfoBean.getIsRealName()==2){
                authState="已认证";
            }else{
                authState="未认证";
            }
            tvAuthState.setText(authState);
            tvRealName.setText(memberInfoBean.getRealName());
            tvIDNum.setText(memberInfoBean.getIdCard());
            tvCarBrand.setText(memberInfoBean.getDicCarBrandName());
            tvCarClass.setText(memberInfoBean.getDicCarTypeName());
            tvCarType.setText(memberInfoBean.getDicCarModelName());
        }

        if (matebean != null) {//择偶条件
            tvMateAge.setText(matebean.getDicAgeRangeName());
            tvMateHeight.setText(matebean.getDicHeightRangeName());
            tvMateEdu.setText(matebean.getDicEducationName());
            tvMateMonthIncome.setText(matebean.getDicMonthlyIncomeName());
            tvMateMaritalStatus.setText(matebean.getDicMaritalStatusName());
            tvMateHouse.setText(matebean.getDicHouseStatusName());
            tvMateChild.setText(matebean.getDicChildStatusName());
            tvMateDomicile.setText(matebean.getDomicile());
        }

        if (basicInfoBean != null) {//基本资料
            fblHobby.removeAllViews();
            if(EmptyUtil.isNotEmpty(basicInfoBean.getHobbyList())){
                for (MemberDetailBean.HobbyListBean hobbyListBean : basicInfoBean.getHobbyList()) {
                    fblHobby.addView(createHobbyTagView(hobbyListBean.getHobbyName()));
                }
            }
            tvUserID.setText(String.valueOf(basicInfoBean.getMemberBasicInfoId()));
            tvNickName.setText(basicInfoBean.getNickname());
            // Sex 0 shows the first label and any other value the second. selectOthers stores the
            // picked SexTab index here, so that array's order has to follow this mapping.
            tvSex.setText(basicInfoBean.getSex() == 0 ? "男" : "女");
            tvBirthday.setText(String.valueOf(DateUtil.getDateStr(basicInfoBean.getBirthdayTime(), "yyyy年MM月dd日")));
            // A height of zero or less shows nothing rather than 0cm, while 172 shows 172cm.
            // Weight and appearance below follow the same rule with their own suffixes.
            tvHeight.setText(basicInfoBean.getHeight() > 0 ? basicInfoBean.getHeight() + "cm" : "");
            tvEdu.setText(basicInfoBean.getDicEducationName());
            tvMonthIncome.setText(basicInfoBean.getDicMonthlyIncomeName());
            tvDomicile.setText(basicInfoBean.getDomicile());
            tvMaritalStatus.setText(basicInfoBean.getDicMaritalStatusName());
            tvChild.setText(basicInfoBean.getDicChildStatusName());
            tvHouse.setText(basicInfoBean.getDicHouseStatusName());
            tvBuyCarState.setText(basicInfoBean.getDicCarTypeName());

            // Each section has a fixed denominator: 11 here, then 13, 7, 6 and 4 below. A count of
            // 7 reads seven of eleven. The counts come from DataCountUtil, so these numbers have
            // to change together with what it counts.
            tvBaseInfoLabel.setText(String.format("基本资料(%d/11)", DataCountUtil.countBaseData(basicInfoBean)));
        }

        if (otherInfoBean != null) {
            tvZodiac.setText(otherInfoBean.getZodiacName());
            tvHometown.setText(otherInfoBean.getHometown());
            tvBodyShape.setText(otherInfoBean.getDicShapeName());
            tvBloodType.setText(otherInfoBean.getBloodTypeName());
            tvConstellation.setText(otherInfoBean.getConstellationName());
            tvBodyWeight.setText(otherInfoBean.getWeight() > 0 ? otherInfoBean.getWeight() + "kg" : "");
            tvAppearance.setText(otherInfoBean.getAppearanceFraction() > 0 ? otherInfoBean.getAppearanceFraction() + "分" : "");
            tvReligion.setText(otherInfoBean.getReligiousBeliefName());
            tvDrink.setText(otherInfoBean.getIsDrinkName());
            tvSmoke.setText(otherInfoBean.getIsSmokeName());
            tvLifeStyle.setText(otherInfoBean.getDicLifeAndRestName());
            tvSchool.setText(otherInfoBean.getGraduationSchool());
            tvMajor.setText(otherInfoBean.getMajor());
            tvJob.setText(otherInfoBean.getOccupation());
            tvCompanyProperty.setText(otherInfoBean.getDicCompanyNatureName());
            tvCompanyIndustry.setText(otherInfoBean.getDicCompanyIndustryName());
            tvWorkState.setText(otherInfoBean.getDicWorkStatusName());
            // The language and dating-way rows are hidden when the list is empty, rather than
            // shown with tags left over from an earlier load.
            if (EmptyUtil.isNotEmpty(otherInfoBean.getMasterLanguageList())) {
                fblLanguage.setVisibility(View.VISIBLE);
                fblLanguage.removeAllViews();
                for (MemberDetailBean.MasterLanguageListBean bean1 : otherInfoBean.getMasterLanguageList()) {
                    fblLanguage.addView(createHobbyTagView(bean1.getDicMasterLanguageName()));
                }
            } else {
                fblLanguage.setVisibility(View.GONE);
            }
            tvFamilyRank.setText(otherInfoBean.getDicFamilyRankName());
            tvParentState.setText(otherInfoBean.getDicParentStatusName());
            tvFatherJob.setText(otherInfoBean.getDicFatherWorkName());
            tvMotherJob.setText(otherInfoBean.getDicMotherWorkName());
            tvParentEconomy.setText(otherInfoBean.getDicParentEconomyName());
            tvParentMedicare.setText(otherInfoBean.getParentMedicalInsuranceName());
            tvRegister.setText(otherInfoBean.getRegisteredResidence());
            tvMarryTime.setText(otherInfoBean.getDicMarryTimeName());
            tvWantValue.setText(otherInfoBean.getDicWantValueName());
            tvWeddingForm.setText(otherInfoBean.getDicWeddingFormName());
            if (EmptyUtil.isNotEmpty(otherInfoBean.getDicDatingWayList())) {
                fblDatingWay.setVisibility(View.VISIBLE);
                fblDatingWay.removeAllViews();
                for (MemberDetailBean.DicDatingWayListBean bean1 : otherInfoBean.getDicDatingWayList()) {
                    fblDatingWay.addView(createHobbyTagView(bean1.getDicDatingWayName()));
                }
            } else {
                fblDatingWay.setVisibility(View.GONE);
            }
            // The four counts below all read the same otherInfoBean, so a null one leaves all four
            // labels as they were.
            tvSmallFileLabel.setText(String.format("小档案(%d/13)", DataCountUtil.countSmallFile(otherInfoBean)));
            tvEduWorkLabel.setText(String.format("教育及工作(%d/7)", DataCountUtil.countEduWork(otherInfoBean)));
            tvFamilyLabel.setText(String.format("家庭状况(%d/6)", DataCountUtil.countFamily(otherInfoBean)));
            tvLovePlanningLabel.setText(String.format("爱情规划(%d/4)", DataCountUtil.countLovePlanning(otherInfoBean)));
        }
    }

    /**
     * Builds one tag chip, used for hobbies, languages and dating ways alike. It has white 11sp
     * text, 13dp horizontal and 5dp vertical padding, and 8dp margins on every side, converted to
     * pixels for the screen density. The margins are carried by FlexboxLayout.LayoutParams, so the
     * chip belongs in a FlexboxLayout.
     */
    private View createHobbyTagView(String txt) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(11);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        int dp13 = DisplayUtil.dip2px(getContext(), 13);
        int dp5 = DisplayUtil.dip2px(getContext(), 5);
        tv.setPadding(dp13, dp5, dp13, dp5);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dp8 = DisplayUtil.dip2px(getContext(), 8);
        params.rightMargin = dp8;
        params.leftMargin = dp8;
        params.bottomMargin = dp8;
        params.topMargin = dp8;
        tv.setLayoutParams(params);
        tv.setText(txt);
        tv.setBackgroundResource(R.drawable.shape_btn_red_bg_5dp);
        return tv;
    }

    /**
     * Sends any section body to the one update endpoint. A null body does nothing;
     * updateMemberInfoBody returns one when nothing changed or the draft is missing.
     */
    private void updateUserInfo(Object body) {
        if(body==null){
            return;
        }
        RetrofitClient.getUserService().updateUserInfo(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String bean) {
                        // On success, posts TAG_UPDATE_USERINFO with an empty-string payload for
                        // subscribers elsewhere, then reloads. The reload ends edit mode in every
                        // section and rebuilds the draft from the server, which also discards
                        // unsaved edits in other sections.
                        ToastUtil.s("保存成功");
                        EventBus.getDefault().post("", "TAG_UPDATE_USERINFO");
                        loadData();
                    }
                });
    }

    /**
     * Handles the section buttons. A press on a section whose container is not selected turns its
     * edit mode on. A press while it is selected builds a body holding only that section's fields
     * and sends it. Only a successful save reloads, so after a failed request the section stays in
     * edit mode with its draft values.
     */
    @OnClick({R.id.tvChangeHeader,R.id.tvFinishSmallFiles, R.id.tvFinishBaseInfo, R.id.tvFinishHobby, R.id.tvFinishCarInfo,R.id.tvFinishMate, R.id.tvFinishRealName,
            R.id.tvFinishEduWork, R.id.tvFinishFamily, R.id.tvFinishLove})
    public void onClick(View view) {
        // Without a draft there is nothing to edit or copy from, so any button press first retries
        // the load and the user has to press again once it succeeds.
        if (updateBody == null) {
            loadData();
            return;
        }
        switch (view.getId()) {
            case R.id.tvFinishMate: //择偶条件
                if(updateBody==null||updateBody.memberMateSelectionInfo==null){
                    return;
                }
                // Copies the eight mate criteria into a new body, so the request carries only this
                // section. Unsaved edits in other sections stay in the draft until their own save.
                if (llMateInfo.isSelected()) {

                    UpdateUserInfoBody bodyMate = new UpdateUserInfoBody();
                    bodyMate.memberMateSelectionInfo = new UpdateUserInfoBody.MemberMateSelectionInfoBean();
                    bodyMate.memberMateSelectionInfo.dicAgeRange = updateBody.memberMateSelectionInfo.dicAgeRange;
                    bodyMate.memberMateSelectionInfo.dicHeightRange = updateBody.memberMateSelectionInfo.dicHeightRange;
                    bodyMate.memberMateSelectionInfo.dicEducation = updateBody.memberMateSelectionInfo.dicEducation;
                    bodyMate.memberMateSelectionInfo.dicMonthlyIncome = updateBody.memberMateSelectionInfo.dicMonthlyIncome;
                    bodyMate.memberMateSelectionInfo.dicMaritalStatus = updateBody.memberMateSelectionInfo.dicMaritalStatus;
                    bodyMate.memberMateSelectionInfo.dicHouseStatus = updateBody.memberMateSelectionInfo.dicHouseStatus;
                    bodyMate.memberMateSelectionInfo.dicChildStatus = updateBody.memberMateSelectionInfo.dicChildStatus;
                    bodyMate.memberMateSelectionInfo.domicile = updateBody.memberMateSelectionInfo.domicile;
                    updateUserInfo(bodyMate);
                } else {
                    changeLayoutState(llMateInfo, tvFinishMate,true);
                }
                break;
            case R.id.tvFinishCarInfo://驾驶证资料
                if(updateBody==null||updateBody.memberInfo==null){
                    return;
                }
                if (llCardInfo.isSelected()) {
                    // Checks run in a fixed order and stop at the first gap: name, ID number, both
                    // license images, then brand, series and model ids, where zero or less means
                    // not chosen. With all text and images present but dicCarModel 0, only the
                    // series prompt appears and nothing is sent.
                    if (CheckUtil.isEmpty(updateBody.memberInfo.realName, "请填写真实姓名")){
                        return;
                    }
                    if (CheckUtil.isEmpty(updateBody.memberInfo.idCard, "请填写驾驶证编号（身份证号）")){
                        return;
                    }
                    if (CheckUtil.isEmpty(updateBody.memberInfo.travelLicenseFront, "请上传行驶证正面")){
                        return;
                    }
                    if (CheckUtil.isEmpty(updateBody.memberInfo.drivingLicenseFront, "请上传驾驶证正面")){
                        return;
                    }
                    if (updateBody.memberInfo.dicCarBrand <= 0) {
                        ToastUtil.s("请先选择汽车品牌");
                        return;
                    }
                    if (updateBody.memberInfo.dicCarModel <= 0) {
                        ToastUtil.s("请先选择车系");
                        return;
                    }
                    if (updateBody.memberInfo.dicCarType <= 0) {
                        ToastUtil.s("请先选择车型");
                        return;
                    }
                    // May pass null when nothing differs from the loaded data, in which case no
                    // request is made.
                    updateUserInfo(updateMemberInfoBody());
                } else {
                    changeLayoutState(llCardInfo, tvFinishCarInfo,true);
                }
                break;
            case R.id.tvFinishBaseInfo:
                if(updateBody==null||updateBody.basicInfo==null){
                    return;
                }
                if (llBaseInfo.isSelected()) {
                    // Sends thirteen basic fields, hobbies and birthday among them. A base-info
                    // save therefore also writes whatever hobby selection and birthday string the
                    // draft holds at that moment.
                    UpdateUserInfoBody bodyBase = new UpdateUserInfoBody();
                    bodyBase.basicInfo = new UpdateUserInfoBody.BasicInfoBean();
                    bodyBase.basicInfo.dicHobby = updateBody.basicInfo.dicHobby;//爱好
                    bodyBase.basicInfo.nickname = updateBody.basicInfo.nickname;//昵称
                    bodyBase.basicInfo.sex = updateBody.basicInfo.sex;//性别
                    bodyBase.basicInfo.birthdayType = updateBody.basicInfo.birthdayType;//生日类型
                    bodyBase.basicInfo.birthdayTime = updateBody.basicInfo.birthdayTime;//出生年月
                    bodyBase.basicInfo.height = updateBody.basicInfo.height;//身高
                    bodyBase.basicInfo.dicEducation = updateBody.basicInfo.dicEducation;//学历
                    bodyBase.basicInfo.dicMonthlyIncome = updateBody.basicInfo.dicMonthlyIncome;//月收入
                    bodyBase.basicInfo.domicile = updateBody.basicInfo.domicile;//居住地
                    bodyBase.basicInfo.dicMaritalStatus = updateBody.basicInfo.dicMaritalStatus;//婚姻状况
                    bodyBase.basicInfo.dicChildStatus = updateBody.basicInfo.dicChildStatus;//孩子状况
                    bodyBase.basicInfo.dicHouseStatus = updateBody.basicInfo.dicHouseStatus;//住房情况
                    bodyBase.basicInfo.dicCarType = updateBody.basicInfo.dicCarType;//购车情况
                    updateUserInfo(bodyBase);
                } else {
                    changeLayoutState(llBaseInfo, tvFinishBaseInfo,true);
                }
                break;
            case R.id.tvFinishSmallFiles:
                if(updateBody==null||updateBody.memberOtherInfo==null){
                    return;
                }
                if (llSmallFiles.isSelected()) {
                    // Sends the thirteen small-file fields from memberOtherInfo, the same total
                    // that the small-file label counts against.
                    UpdateUserSmallFilesBody bodySmallFiles = new UpdateUserSmallFilesBody();
                    bodySmallFiles.memberOtherInfo = new UpdateUserSmallFilesBody.MemberOtherInfoBean();
                    bodySmallFiles.memberOtherInfo.hometown = updateBody.memberOtherInfo.hometown;//家乡
                    bodySmallFiles.memberOtherInfo.registeredResidence = updateBody.memberOtherInfo.registeredResidence;//户口所在地
                    bodySmallFiles.memberOtherInfo.nation = updateBody.memberOtherInfo.nation;//民族
                    bodySmallFiles.memberOtherInfo.zodiac = updateBody.memberOtherInfo.zodiac;//属相
                    bodySmallFiles.memberOtherInfo.constellation = updateBody.memberOtherInfo.constellation;//星座
                    bodySmallFiles.memberOtherInfo.bloodType = updateBody.memberOtherInfo.bloodType;//血型
                    bodySmallFiles.memberOtherInfo.dicShape = updateBody.memberOtherInfo.dicShape;//体型
                    bodySmallFiles.memberOtherInfo.weight = updateBody.memberOtherInfo.weight;//体重
                    bodySmallFiles.memberOtherInfo.appearanceFraction = updateBody.memberOtherInfo.appearanceFraction;//外表分数
                    bodySmallFiles.memberOtherInfo.religiousBelief = updateBody.memberOtherInfo.religiousBelief;//宗教信仰
                    bodySmallFiles.memberOtherInfo.isDrink = updateBody.memberOtherInfo.isDrink;//是否饮酒
                    bodySmallFiles.memberOtherInfo.isSmoke = updateBody.memberOtherInfo.isSmoke;//是否抽烟
                    bodySmallFiles.memberOtherInfo.dicLifeAndRest = updateBody.memberOtherInfo.dicLifeAndRest;//生活作息
                    updateUserInfo(bodySmallFiles);
                } else {
                    changeLayoutState(llSmallFiles, tvFinishSmallFiles,true);
                }
                break;
            case R.id.tvFinishHobby:
                if(updateBody==null||updateBody.basicInfo==null){
                    return;
                }
                // Entering hobby edit mode also requests the hobby options at once. The reply
                // reaches getCodeDes keyed by this button's id and opens the multi-select dialog,
                // so the button also serves as the hobby field.
                if (llHobby.isSelected()) {
                    UpdateUserHobbyBody bodyHobby = new UpdateUserHobbyBody();
                    bodyHobby.basicInfo = new UpdateUserHobbyBody.BasicInfoBean();
                    bodyHobby.basicInfo.dicHobby = updateBody.basicInfo.dicHobby;
                    updateUserInfo(bodyHobby);
                } else {
                    changeLayoutState(llHobby, tvFinishHobby,true);
                    getPresenter().getCodeDes(view, 4);
                }
                break;
            // Changing the header needs no edit mode. This only records the target and opens the
            // source chooser; the save happens after the upload succeeds.
            case R.id.tvChangeHeader:
                uploadType=Upload_header;
                showImagePickDialog();
                break;
            case R.id.tvFinishEduWork:
                if(updateBody==null||updateBody.memberOtherInfo==null){
                    return;
                }
                if (llEduWork.isSelected()) {
                    // Sends the seven education and work fields, including the language ids that
                    // showSelectorDialog joined into one string.
                    UpdateUserEduWorkBody bodyEduWork = new UpdateUserEduWorkBody();
                    bodyEduWork.memberOtherInfo = new UpdateUserEduWorkBody.MemberOtherInfoBean();
                    bodyEduWork.memberOtherInfo.graduationSchool = updateBody.memberOtherInfo.graduationSchool;
                    bodyEduWork.memberOtherInfo.major = updateBody.memberOtherInfo.major;
                    bodyEduWork.memberOtherInfo.occupation = updateBody.memberOtherInfo.occupation;
                    bodyEduWork.memberOtherInfo.dicCompanyNature = updateBody.memberOtherInfo.dicCompanyNature;
                    bodyEduWork.memberOtherInfo.dicCompanyIndustry = updateBody.memberOtherInfo.dicCompanyIndustry;
                    bodyEduWork.memberOtherInfo.dicWorkStatus = updateBody.memberOtherInfo.dicWorkStatus;
                    bodyEduWork.memberOtherInfo.dicMasterLanguage = updateBody.memberOtherInfo.dicMasterLanguage;
                    updateUserInfo(bodyEduWork);
                } else {
                    changeLayoutState(llEduWork, tvFinishEduWork,true);
                }
                break;
            case R.id.tvFinishFamily:
                if(updateBody==null||updateBody.memberOtherInfo==null){
                    return;
                }
                if (llFamily.isSelected()) {
                    // Sends the six family fields. Both parent jobs were picked from the same code
                    // list.
                    UpdateUserFamilyBody bodyFamily = new UpdateUserFamilyBody();
                    bodyFamily.memberOtherInfo = new UpdateUserFamilyBody.MemberOtherInfoBean();
                    bodyFamily.memberOtherInfo.dicFamilyRank = updateBody.memberOtherInfo.dicFamilyRank;
                    bodyFamily.memberOtherInfo.dicParentStatus = updateBody.memberOtherInfo.dicParentStatus;
                    bodyFamily.memberOtherInfo.dicFatherWork = updateBody.memberOtherInfo.dicFatherWork;
                    bodyFamily.memberOtherInfo.dicMotherWork = updateBody.memberOtherInfo.dicMotherWork;
                    bodyFamily.memberOtherInfo.dicParentEconomy = updateBody.memberOtherInfo.dicParentEconomy;
                    bodyFamily.memberOtherInfo.parentMedicalInsurance = updateBody.memberOtherInfo.parentMedicalInsurance;
                    updateUserInfo(bodyFamily);
                } else {
                    changeLayoutState(llFamily, tvFinishFamily,true);
                }
                break;
            case R.id.tvFinishLove:
                if(updateBody==null||updateBody.memberOtherInfo==null){
                    return;
                }
                if (llLovePlanning.isSelected()) {
                    // Sends the four love-planning fields, including the joined dating-way ids.
                    UpdateUserLovePlanningBody bodyLovePlanning = new UpdateUserLovePlanningBody();
                    bodyLovePlanning.memberOtherInfo = new UpdateUserLovePlanningBody.MemberOtherInfoBean();
                    bodyLovePlanning.memberOtherInfo.dicMarryTime = updateBody.memberOtherInfo.dicMarryTime;
                    bodyLovePlanning.memberOtherInfo.dicDatingWay = updateBody.memberOtherInfo.dicDatingWay;
                    bodyLovePlanning.memberOtherInfo.dicWantValue = updateBody.memberOtherInfo.dicWantValue;
                    bodyLovePlanning.memberOtherInfo.dicWeddingForm = updateBody.memberOtherInfo.dicWeddingForm;
                    updateUserInfo(bodyLovePlanning);
                } else {
                    changeLayoutState(llLovePlanning, tvFinishLove,true);
                }
                break;
            case R.id.tvFinishRealName:
                // Shares updateMemberInfoBody with the car section, so either save sends the whole
                // member-info block, car and license fields included.
                if (llRealName.isSelected()) {
                    updateUserInfo(updateMemberInfoBody());
                } else {
                    changeLayoutState(llRealName, tvFinishRealName,true);
                }
                break;
        }
    }

    /**
     * Builds the member-info body, or returns null when the draft is missing or isMemberInfoEquals
     * finds no change since the last load. In the unchanged case it also puts the car section back
     * into view mode, since there is nothing to send. phone and headPortrait are copied into the
     * body but are not part of the comparison.
     */
    private UpdateUserInfoBody updateMemberInfoBody(){
        if(updateBody==null||updateBody.memberInfo==null){
            return null;
        }
        if(isMemberInfoEquals(memberBean.getMemberInfo(),updateBody.memberInfo)){
            changeLayoutState(llCardInfo, tvFinishCarInfo,false);
            return null;
        }

        UpdateUserInfoBody bodyRealName = new UpdateUserInfoBody();
        bodyRealName.memberInfo = new UpdateUserInfoBody.MemberInfoBean();
        bodyRealName.memberInfo.phone = updateBody.memberInfo.phone;
        bodyRealName.memberInfo.headPortrait = updateBody.memberInfo.headPortrait;
        bodyRealName.memberInfo.realName = updateBody.memberInfo.realName;
        bodyRealName.memberInfo.idCard = updateBody.memberInfo.idCard;
        bodyRealName.memberInfo.idCardFront = updateBody.memberInfo.idCardFront;
        bodyRealName.memberInfo.idCardBack = updateBody.memberInfo.idCardBack;
        bodyRealName.memberInfo.dicCarBrand = updateBody.memberInfo.dicCarBrand;
        bodyRealName.memberInfo.dicCarType = updateBody.memberInfo.dicCarType;
        bodyRealName.memberInfo.dicCarModel = updateBody.memberInfo.dicCarModel;
        bodyRealName.memberInfo.travelLicenseFront = updateBody.memberInfo.travelLicenseFront;
        bodyRealName.memberInfo.drivingLicenseFront = updateBody.memberInfo.drivingLicenseFront;
        return bodyRealName;
    }
    /**
     * Compares loaded and draft member info field by field. Texts are compared with
     * TextUtils.equals, which treats two nulls as equal, and the three car ids with ==. Any single
     * difference makes the result false; a new travel license key alone is enough.
     */
    private boolean isMemberInfoEquals(MemberDetailBean.MemberInfoBean old, UpdateUserInfoBody.MemberInfoBean newInfo){
        return TextUtils.equals(old.realName, newInfo.realName)&&TextUtils.equals(old.idCard, newInfo.idCard)&&
                TextUtils.equals(old.idCardFront, newInfo.idCardFront)&&TextUtils.equals(old.idCardBack, newInfo.idCardBack)&&
                old.dicCarBrand==newInfo.dicCarBrand&&old.dicCarType==newInfo.dicCarType&&old.dicCarModel==newInfo.dicCarModel
                &&TextUtils.equals(old.travelLicenseFront, newInfo.travelLicenseFront)
                &&TextUtils.equals(old.drivingLicenseFront, newInfo.drivingLicenseFront);
    }

    /**
     * Handles taps on individual fields. Nothing happens unless the tapped view's direct parent is
     * selected, meaning its section is in edit mode. Otherwise the field opens a local picker, an
     * input dialog or the image chooser. Or it asks the presenter for option data, whose reply
     * comes back through getCodeDes, getAddressList or getAllCars along with the same view.
     */
    @OnClick({R.id.tvDomicile,
            R.id.tvRealName, R.id.tvBuyCarState, R.id.tvCarClass, R.id.tvCarBrand, R.id.tvCarType,
            R.id.tvSex,R.id.tvBirthday, R.id.tvHeight, R.id.tvEdu, R.id.tvMaritalStatus,
            R.id.tvHouse, R.id.tvChild, R.id.tvMateDomicile, R.id.tvMateAge,  R.id.tvMateHeight, R.id.tvMateEdu,
            R.id.tvMateMaritalStatus, R.id.tvMateMonthIncome, R.id.tvIDNum, R.id.tvMateHouse,
            R.id.tvMateChild, R.id.tvNickName,

            R.id.tvZodiac, R.id.tvMonthIncome, R.id.tvBodyShape, R.id.tvBloodType,
            R.id.tvConstellation, R.id.tvBodyWeight, R.id.tvAppearance, R.id.tvReligion,
            R.id.tvNation, R.id.tvRegister, R.id.tvCompanyIndustry, R.id.tvCompanyProperty,
            R.id.tvWorkState, R.id.tvLanguage, R.id.tvParentEconomy, R.id.tvMotherJob,
            R.id.tvParentMedicare, R.id.tvFatherJob, R.id.tvFamilyRank,
            R.id.tvParentState, R.id.tvMarryTime, R.id.tvWantValue, R.id.tvWeddingForm, R.id.tvDatingWay,
            R.id.tvDrink, R.id.tvSmoke, R.id.tvMajor, R.id.tvSchool, R.id.tvLifeStyle,
            R.id.tvHometown, R.id.tvJob,
            R.id.ivTravelLicenseFront,R.id.ivDrivingLicenseFront})
    public void onClickWithSelected(View view) {
        if(!((View)view.getParent()).isSelected()){
            return;
        }
        if (updateBody == null) {
            loadData();
            return;
        }

        // The number given to getCodeDes selects which option list the presenter fetches. Both
        // parent-job fields use the same number, and each reply is matched back to its field by
        // view id, not by that number.
        switch (view.getId()) {
            // Four address fields share getAddressList; showAddressPickerView later tells them
            // apart by the id of the view passed along.
            case R.id.tvDomicile: {//居住地
                getPresenter().getAddressList(view);
            }
            break;
            case R.id.tvMonthIncome: {//月收入
                getPresenter().getCodeDes(view, 8);
            }
            break;
            case R.id.tvBirthday: {//出生年月
                selectBirthday();
            }
            break;
            case R.id.tvMaritalStatus: {//婚恋状况
                getPresenter().getCodeDes(view, 1);
            }
            break;
            case R.id.tvEdu: {//学历
                getPresenter().getCodeDes(view, 5);
            }
            break;
            case R.id.tvBuyCarState: {//购车情况
                getPresenter().getCodeDes(view, 23);
            }
            break;
            case R.id.tvHouse: {//住房情况
                getPresenter().getCodeDes(view, 2);
            }
            break;
            case R.id.tvChild: {//孩子情况
                getPresenter().getCodeDes(view, 3);
            }
            break;
            case R.id.tvZodiac: {//属相
                getPresenter().getCodeDes(view, 37);
            }
            break;
            case R.id.tvHometown: {//家乡
                getPresenter().getAddressList(view);
            }
            break;
            case R.id.tvBodyShape: {//体形
                getPresenter().getCodeDes(view, 9);
            }
            break;
            case R.id.tvBloodType: {//血型
                getPresenter().getCodeDes(view, 27);
            }
            break;
            case R.id.tvConstellation: {//星座
                getPresenter().getCodeDes(view, 28);
            }
            break;
            // Weight choices are whole kilograms from 20 to 150, 131 entries. selectOthers parses
            // the chosen text back into an int, so the entries have to stay plain numbers.
            case R.id.tvBodyWeight: {//体重 (kg)
                List<String> list = new ArrayList<>();
                for (int i = 20; i <= 150; i++) {
                    list.add(String.valueOf(i));
                }
                selectOthers(view, list);
            }
            break;
            case R.id.tvAppearance: {//外表(分)
                // Appearance choices come from a string array; selectOthers stores the chosen
                // index plus one as the score instead of parsing the text.
                selectOthers(view, Arrays.asList(getResources().getStringArray(R.array.AppearanceType)));
            }
            break;
            case R.id.tvReligion: {//宗教信仰
                getPresenter().getCodeDes(view, 26);
            }
            break;
            case R.id.tvDrink: {//饮酒
                getPresenter().getCodeDes(view, 25);
            }
            break;
            case R.id.tvSmoke: {//抽烟
                getPresenter().getCodeDes(view, 24);
            }
            break;
            case R.id.tvNation: {//民族
                getPresenter().getCodeDes(view, 36);
            }
            break;
            case R.id.tvRegister: {//户口
                getPresenter().getAddressList(view);
            }
            break;
            case R.id.tvCompanyIndustry: {//公司行业
                getPresenter().getCodeDes(view, 12);
            }
            break;
            case R.id.tvLifeStyle: {//作息时间
                getPresenter().getCodeDes(view, 10);
            }
            break;
            case R.id.tvCompanyProperty: {//公司性质
                getPresenter().getCodeDes(view, 11);
            }
            break;
            case R.id.tvWorkState: {//就业情况
                getPresenter().getCodeDes(view, 13);
            }
            break;
            case R.id.tvLanguage: {//精通语言
                getPresenter().getCodeDes(view, 14);
            }
            break;
            case R.id.tvParentEconomy: {//父母经济条件
                getPresenter().getCodeDes(view, 17);
            }
            break;
            case R.id.tvMotherJob: {//妈妈职业
                getPresenter().getCodeDes(view, 29);
            }
            break;
            case R.id.tvParentMedicare: {//父母医保
                getPresenter().getCodeDes(view, 30);
            }
            break;
            case R.id.tvFatherJob: {//父亲职业
                getPresenter().getCodeDes(view, 29);
            }
            break;
            case R.id.tvFamilyRank: {//在家排行
                getPresenter().getCodeDes(view, 15);
            }
            break;
            case R.id.tvParentState: {//父母状态
                getPresenter().getCodeDes(view, 16);
            }
            break;
            case R.id.tvMarryTime: {//结婚时间
                getPresenter().getCodeDes(view, 18);
            }
            break;
            // Nickname passes a fixed hint. Major, job and school pass the current draft value as
            // the hint, so it shows in the empty field. Real name and ID pass an empty hint.
            case R.id.tvNickName: {//昵称
                showInputDialog(view, "请输入昵称", "昵称最多6个字符");
            }
            break;
            case R.id.tvMajor: {//专业
                showInputDialog(view, "请输入所学专业", updateBody.memberOtherInfo.major);
            }
            break;
            case R.id.tvJob: {//职业
                showInputDialog(view, "请输入职业职务", updateBody.memberOtherInfo.occupation);
            }
            break;
            case R.id.tvSchool: {//毕业院校
                showInputDialog(view, "请输入毕业院校", updateBody.memberOtherInfo.graduationSchool);
            }
            break;
            case R.id.tvRealName://真实姓名
                showInputDialog(view, "请输入真实姓名", "");
                break;
            case R.id.tvIDNum://证件号码
                showInputDialog(view, "请输入证件号码", "");
                break;
            case R.id.tvDatingWay://约会方式
                getPresenter().getCodeDes(view, 19);
                break;
            case R.id.tvWantValue: //更想要什么
                getPresenter().getCodeDes(view, 20);
                break;
            case R.id.tvWeddingForm: //婚礼形式
                getPresenter().getCodeDes(view, 21);
                break;
            // Car options load one level at a time: brands with parent 0, series under the chosen
            // brand id, and models under the chosen series id. Series and model refuse to open
            // until the levels above are set, which matches selectCardType clearing lower levels
            // whenever a higher one changes.
            case R.id.tvCarBrand: //汽车品牌
                getPresenter().getAllCars(1,0);
                break;
            case R.id.tvCarClass: //车系
                if(updateBody.memberInfo.dicCarBrand<=0){
                    ToastUtil.s("请先选择汽车品牌");
                    return;
                }
                getPresenter().getAllCars(2, updateBody.memberInfo.dicCarBrand);
                break;
            case R.id.tvCarType: //车型
                if(updateBody.memberInfo.dicCarBrand<=0){
                    ToastUtil.s("请先选择汽车品牌");
                    return;
                }
                if(updateBody.memberInfo.dicCarModel<=0){
                    ToastUtil.s("请先选择车系");
                    return;
                }
                getPresenter().getAllCars(3, updateBody.memberInfo.dicCarModel);
                break;
            // Unlike the header, license images can only be replaced in edit mode. The uploaded
            // key is only stored in the draft and goes to the server with the next car or
            // real-name save.
            case R.id.ivDrivingLicenseFront:
                uploadType=Upload_drivingLicense;
                showImagePickDialog();
                break;
            case R.id.ivTravelLicenseFront:
                uploadType=Upload_travelLicense;
                showImagePickDialog();
                break;
            case R.id.tvMateAge: {//年龄范围
                getPresenter().getCodeDes(view, 6);
            }
            break;
            case R.id.tvMateHeight: {//身高范围
                getPresenter().getCodeDes(view, 7);
            }
            break;
            case R.id.tvMateEdu: {//学历条件
                getPresenter().getCodeDes(view, 31);
            }
            break;
            case R.id.tvMateMonthIncome: {//月收入
                getPresenter().getCodeDes(view, 32);
            }
            break;
            case R.id.tvMateMaritalStatus: {//婚恋状况
                getPresenter().getCodeDes(view, 33);
            }
            break;
            case R.id.tvMateHouse: {//住房情况
                getPresenter().getCodeDes(view, 34);
            }
            break;
            case R.id.tvMateChild: {//孩子情况
                getPresenter().getCodeDes(view, 35);
            }
            break;
            case R.id.tvMateDomicile: {//居住地
                getPresenter().getAddressList(view);
            }
            break;
            case R.id.tvSex: //性别
                selectOthers(view, Arrays.asList(getResources().getStringArray(R.array.SexTab)));
                break;
            // Height choices are whole centimetres from 140 to 220 inclusive, 81 entries, parsed
            // back to an int after the pick.
            case R.id.tvHeight: {//身高
                List<String> list = new ArrayList<>();
                for (int i = 140; i <= 220; i++) {
                    list.add(String.valueOf(i));
                }
                selectOthers(view, list);
            }
            break;
        }
    }

    /**
     * Sets the section's edit flag and the button text together, so the button reads finish while
     * editing and edit otherwise. Every edit-mode check elsewhere reads the layout's selected
     * state, not the text.
     */
    private void changeLayoutState(LinearLayout layout, AppCompatTextView tvLabel, boolean isSelect) {
        layout.setSelected(isSelect);
        if (isSelect) {
            tvLabel.setText(R.string.finish);
        } else {
            tvLabel.setText(R.string.edit);
        }
    }

    /**
     * Offers the two sources listed in ImagePickTab. Index 0 opens the camera, and index 1 opens
     * the gallery for a single image without a camera tile.
     */
    private void showImagePickDialog(){
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.ImagePickTab));
        new BottomListDialog()
                .setData(list)
                .setOnItemClickListener((dialog, content, position) -> {
                    // Set before either picker starts, so it is already true when leaving the
                    // screen for the camera or gallery.
                    isSelectPicture = true;
                    switch (position) {
                        case 0:
                            ImagePicker.getInstance()
                                    .showCameraAction(SelfDetailFragment.this);
                            break;
                        case 1:
                            ImagePicker.getInstance()
                                    .single()
                                    .showCamera(false)
                                    .start(SelfDetailFragment.this);
                            break;
                    }
                })
                .show(getChildFragmentManager());
    }

    /**
     * Fetches an upload token for the given save key; onActivityResult passes null. The token is
     * cached in mToken and the upload starts with an object key that FilePathUtil derives from the
     * local path. Later uploads skip this request while mToken is set.
     */
    public void getQiNiuToken(String savekey, String filePath) {
        RetrofitClient.getQiNiuService().getQiNiuToken(new GetQiNiuTokenBody(savekey))
                .compose(new NetworkTransformer<String>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        mToken = response;
                        mVideoUploadManager.startUpload(filePath, FilePathUtil.getUploadKey(filePath), mToken);
                    }
                });
    }

    /**
     * The base call runs first, then ImagePicker turns the result into paths. When it yields no
     * paths nothing happens. Otherwise only the first path is used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImagePicker.getInstance().onActivityResult(requestCode, resultCode, data, (imagePickers) -> {
            if (EmptyUtil.isNotEmpty(imagePickers)) {
                final String path = imagePickers.get(0);
                L.d("onActivityResult", "path=" + path);
                // The picked file is shown right away in the view chosen by uploadType, before the
                // upload finishes, so the preview does not wait on the network.
                if(uploadType==Upload_travelLicense){
                    ImageUtil.load(ivTravelLicenseFront,path);
                }else if(uploadType==Upload_drivingLicense){
                    ImageUtil.load(ivDrivingLicenseFront,path);
                }else{
                    ImageUtil.loadHeader(ivHeader,path);
                }
                // A cached token starts the upload directly; otherwise the token request starts it
                // once it returns.
                if (EmptyUtil.isNotEmpty(mToken)) {
                    mVideoUploadManager.startUpload(path, FilePathUtil.getUploadKey(path), mToken);
                } else {
                    getQiNiuToken(null, path);
                }
            }
        });
    }

    /**
     * Progress is reported many times during one upload. The null check lets only the first call
     * create and show the dialog, and the percentage itself is never displayed.
     */
    @Override
    public void onUploadProgress(String key, double percent) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity(), "图片上传中");
            progressDialog.show();
        }
    }

    @Override
    public void onUploadVideoSuccess(JSONObject info) {
        // Result callbacks switch to the UI thread before they touch dialogs, toasts or the draft.
        getActivity().runOnUiThread(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            ToastUtil.s("上传成功");
            // Clearing the flag here means a later parent visibility change reloads normally.
            isSelectPicture = false;
            try {
                // The stored key is parsed from the upload response by FilePathUtil. A
                // JSONException only prints the stack trace, leaving the draft's image fields
                // unchanged.
                String uploadKeypath= FilePathUtil.getUploadKeyPath(info);
                if(uploadType==Upload_travelLicense){
                    updateBody.memberInfo.travelLicenseFront = uploadKeypath;
                }else if(uploadType==Upload_drivingLicense){
                    updateBody.memberInfo.drivingLicenseFront = uploadKeypath;
                }else{
                    // A header key is sent right away in a body holding only headPortrait; its
                    // successful save reloads the whole profile. License keys instead wait in the
                    // draft for a section save.
                    updateBody.memberInfo.headPortrait = uploadKeypath;
                    UpdateUserHeaderBody bodyHeader = new UpdateUserHeaderBody();
                    bodyHeader.memberInfo = new UpdateUserHeaderBody.MemberInfoBean();
                    bodyHeader.memberInfo.headPortrait = updateBody.memberInfo.headPortrait;
                    updateUserInfo(bodyHeader);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Only closes the progress dialog and asks for a retry. The local preview from
     * onActivityResult stays on screen, and the draft keeps its earlier key.
     */
    @Override
    public void onUploadVideoFailed(int code, String error) {
        getActivity().runOnUiThread(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            ToastUtil.s("图片上传失败,请重试");
        });
    }

    /**
     * The first-visible and invisible callbacks from the parent need no work here; only
     * onParentFragmentVisible reacts, by reloading.
     */
    @Override
    public void onParentFragmentFirstVisible() {

    }

    @Override
    public void onParentFragmentFirstInvisible() {

    }

    @Override
    public void onParentFragmentVisible() {
        // A reload here also ends edit mode in every section through loadData, not only the one
        // being viewed.
        if (!isSelectPicture) {
            loadData();
        } else {
            isSelectPicture = false;
        }
    }

    @Override
    public void onParentFragmentInvisible() {

    }

    /**
     * Part of the Display contract. This screen loads its data through loadData, so this result is
     * left unused.
     */
    @Override
    public void getUserInfo(UserHomeBean bean) {

    }

    /**
     * type echoes the level requested in onClickWithSelected: 1 for brand, 2 for series, 3 for
     * model. selectCardType uses it to decide which draft field the picked car fills.
     */
    @Override
    public void getAllCars(int type, List<CarBean> carBean) {
        selectCardType(type,carBean);
    }

    /**
     * Routes option lists by the view that asked. Language, dating way and the hobby button get
     * multi-select dialogs, and every other field gets a single-choice wheel.
     */
    @Override
    public void getCodeDes(View view, CodeDesBean bean) {
        switch (view.getId()){
            case R.id.tvLanguage:
                showSelectorDialog(view, "请选择语言", bean.getList());
                break;
            case R.id.tvDatingWay:
                showSelectorDialog(view, "请选择约会方式", bean.getList());
                break;
            case R.id.tvFinishHobby:
                showSelectorDialog(view, "请选择兴趣爱好", bean.getList());
                break;
            default:
                selectCodeType(view, bean);
                break;
        }
    }

    /**
     * Province and city lists for the four address fields, where city list i holds the cities of
     * province i.
     */
    @Override
    public void getAddressList(View view, List<RegionBean> mProvinces, List<List<RegionBean>> mCities) {
        showAddressPickerView(view, mProvinces, mCities);
    }



    /**
     * Confirmed text goes both into the tapped view and into the draft field chosen by view id; an
     * id outside the switch only changes the text. Length limits are 6 for nickname and 15 for
     * school, major and job. Real name and ID get no setMaxLength call.
     */
    private void showInputDialog(View view, String title, String hit) {
        CommonInputDialog dialog = new CommonInputDialog()
                .setTitle(title)
                .setHint(hit)
                .useDefaultButton()
                .setOnInputClickListener((commonInputDialog, content) -> {
                    if (view instanceof TextView) {
                        ((TextView) view).setText(content);
                    }
                    switch (view.getId()) {
                        case R.id.tvNickName:
                            updateBody.basicInfo.nickname = content;
                            break;
                        case R.id.tvRealName: //真实姓名
                            updateBody.memberInfo.realName = content;
                            break;
                        case R.id.tvSchool: //学校
                            updateBody.memberOtherInfo.graduationSchool = content;
                            break;
                        case R.id.tvIDNum: //证件号码
                            updateBody.memberInfo.idCard = content;
                            break;
                        case R.id.tvMajor: //专业
                            updateBody.memberOtherInfo.major = content;
                            break;
                        case R.id.tvJob: //职业
                            updateBody.memberOtherInfo.occupation = content;
                            break;
                    }
                });
        if (view.getId() == R.id.tvNickName) {
            dialog.setMaxLength(6);
        } else if ((view.getId() == R.id.tvSchool) || (view.getId() == R.id.tvMajor)) {
            dialog.setMaxLength(15);
        } else if (view.getId() == R.id.tvJob) {
            dialog.setMaxLength(15);
        }

        dialog.show(getChildFragmentManager());
    }

    /**
     * selects holds indexes into list. Each chosen entry appends # and its dicLibraryId to one
     * builder, so ids 3 and 7 give #3#7. StringUtil.subPrefix is applied to that string with #
     * before it is stored as the field's value. The tag row is rebuilt from the same selection, so
     * the screen and the draft come from one pass.
     */
    private void showSelectorDialog(View view, String titile, List list) {
        new SelectorDialog().setTitle(titile).setData(list).useDefaultButton()
                .setOnButtonClickListener((selectorDialog, confirm, selects) -> {
                    StringBuilder sb = new StringBuilder();
                    StringBuilder sb1 = new StringBuilder();
                    CodeDesBean bean;
                    for (int i = 0; i < selects.size(); i++) {
                        bean = (CodeDesBean) list.get((Integer) selects.get(i));
                        sb.append("#" + bean.getDicLibraryId());
                        sb1.append("、" + bean.getDepict());
                    }
                    StringUtil.subPrefix(sb1.toString(), "、");
                    switch (view.getId()) {
                        case R.id.tvLanguage:
                            fblLanguage.removeAllViews();
                            fblLanguage.setVisibility(View.VISIBLE);
                            for (int i = 0; i < selects.size(); i++) {
                                bean = (CodeDesBean) list.get((Integer) selects.get(i));
                                fblLanguage.addView(createHobbyTagView(bean.getDepict()));
                            }
                            updateBody.memberOtherInfo.dicMasterLanguage = StringUtil.subPrefix(sb.toString(), "#");
                            break;
                        case R.id.tvDatingWay:
                            fblDatingWay.removeAllViews();
                            fblDatingWay.setVisibility(View.VISIBLE);
                            for (int i = 0; i < selects.size(); i++) {
                                bean = (CodeDesBean) list.get((Integer) selects.get(i));
                                fblDatingWay.addView(createHobbyTagView(bean.getDepict()));
                            }
                            updateBody.memberOtherInfo.dicDatingWay = StringUtil.subPrefix(sb.toString(), "#");
                            break;
                        case R.id.tvFinishHobby:
                            fblHobby.removeAllViews();
                            fblHobby.setVisibility(View.VISIBLE);
                            for (int i = 0; i < selects.size(); i++) {
                                bean = (CodeDesBean) list.get((Integer) selects.get(i));
                                fblHobby.addView(createHobbyTagView(bean.getDepict()));
                            }
                            updateBody.basicInfo.dicHobby = StringUtil.subPrefix(sb.toString(), "#");
                            break;
                    }
                })
                .show(getChildFragmentManager());
    }

    /**
     * Shows one wheel of car entries, where options1 indexes list. A higher-level choice zeroes
     * and blanks the levels below it: choosing a brand clears series and model, and choosing a
     * series clears the model. A series or model picked under an earlier parent is thus not kept.
     * Zero is the not-chosen value that onClick and onClickWithSelected test for.
     */
    private void selectCardType(int type, final List<CarBean> list) {
        OptionsPickerView pvTime = new OptionsPickerBuilder(getActivity(),
                (options1, options2, options3, v) -> {
                    CarBean carBean=list.get(options1);
                    switch (type){
                        case 1:
                            updateBody.memberInfo.dicCarBrand = carBean.getDicCarId();
                            updateBody.memberInfo.dicCarModel =0;
                            updateBody.memberInfo.dicCarType =0;
                            tvCarBrand.setText(carBean.getName());
                            tvCarClass.setText(null);
                            tvCarType.setText(null);
                            break;
                        case 2:
                            updateBody.memberInfo.dicCarModel = carBean.getDicCarId();
                            updateBody.memberInfo.dicCarType =0;
                            tvCarClass.setText(carBean.getName());
                            tvCarType.setText(null);
                            break;
                        case 3:
                            updateBody.memberInfo.dicCarType = carBean.getDicCarId();
                            tvCarType.setText(carBean.getName());
                            break;
                    }
                })

                .setCancelColor(Color.parseColor("#323232"))
                .setSubmitColor(Color.parseColor("#bc3180"))
                .setTextColorCenter(Color.parseColor("#bc3180"))
                .setTextColorOut(Color.parseColor("#808080"))
                .setContentTextSize(16)
                .setDecorView((ViewGroup) getView())//非Activity全屏
                .isDialog(true)//显示为对话框
                .build();
        pvTime.setPicker(list);
        setBottomDialogStyle(pvTime);
        pvTime.show();
    }

    /**
     * Single-choice picker over a code list. It returns at once for a null or empty list, so no
     * empty wheel is ever shown. The chosen entry's description replaces the field text, and its
     * dicLibraryId goes into the draft field matched by view id; ids outside the switch only
     * change the text.
     */
    private void selectCodeType(View view, CodeDesBean bean) {
        if(bean ==null|| EmptyUtil.isEmpty(bean.getList())){
            return;
        }
        OptionsPickerView pvTime = new OptionsPickerBuilder(getActivity(),
                (options1, options2, options3, v) -> {
                    CodeDesBean bean1=(CodeDesBean) bean.getList().get(options1);
                    if(view instanceof TextView){
                        ((TextView) view).setText(bean1.getDepict());
                    }
                    int tag=bean1.getDicLibraryId();
                    switch (view.getId()){

                        case R.id.tvEdu: //学历
                            updateBody.basicInfo.dicEducation =tag;
                            break;
                        case R.id.tvMonthIncome: //月收入
                            updateBody.basicInfo.dicMonthlyIncome =tag;
                            break;
                        case R.id.tvMaritalStatus: //婚恋状况
                            updateBody.basicInfo.dicMaritalStatus =tag;
                            break;
                        case R.id.tvZodiac: //属相
                            updateBody.memberOtherInfo.zodiac =tag;
                            break;
                        case R.id.tvBodyShape: //体形
                            updateBody.memberOtherInfo.dicShape =tag;
                            break;
                        case R.id.tvBloodType: //血型
                            updateBody.memberOtherInfo.bloodType =tag;
                            break;
                        case R.id.tvConstellation: //星座
                            updateBody.memberOtherInfo.constellation =tag;
                            break;
                        case R.id.tvReligion: //宗教信仰
                            updateBody.memberOtherInfo.religiousBelief =tag;
                            break;
                        case R.id.tvDrink: //饮酒
                            updateBody.memberOtherInfo.isDrink =tag;
                            break;
                        case R.id.tvSmoke: //抽烟
                            updateBody.memberOtherInfo.isSmoke = tag;
                            break;
                        case R.id.tvNation: //民族
                            updateBody.memberOtherInfo.nation =tag;
                            break;
                        case R.id.tvCompanyIndustry: //公司行业
                            updateBody.memberOtherInfo.dicCompanyIndustry =tag;
                            break;
                        case R.id.tvLifeStyle: //作息时间
                            updateBody.memberOtherInfo.dicLifeAndRest =tag;
                            break;
                        case R.id.tvCompanyProperty: //公司性质
                            updateBody.memberOtherInfo.dicCompanyNature =tag;
                            break;
                        case R.id.tvWorkState: //就业情况
                            updateBody.memberOtherInfo.dicWorkStatus =tag;
                            break;
                        case R.id.tvParentEconomy: //父母经济条件
                            updateBody.memberOtherInfo.dicParentEconomy =tag;
                            break;
                        case R.id.tvMotherJob: //妈妈职业
                            updateBody.memberOtherInfo.dicMotherWork =tag;
                            break;
                        case R.id.tvParentMedicare: //父母医保
                            updateBody.memberOtherInfo.parentMedicalInsurance =tag;
                            break;
                        case R.id.tvFatherJob: //父亲职业
                            updateBody.memberOtherInfo.dicFatherWork =tag;
                            break;
                        case R.id.tvFamilyRank: //在家排行
                            updateBody.memberOtherInfo.dicFamilyRank =tag;
                            break;
                        case R.id.tvParentState: //父母状态
                            updateBody.memberOtherInfo.dicParentStatus =tag;
                            break;
                        case R.id.tvMarryTime: //结婚时间
                            updateBody.memberOtherInfo.dicMarryTime =tag;
                            break;
                        case R.id.tvChild: //孩子情况
                            updateBody.basicInfo.dicChildStatus =tag;
                            break;
                        case R.id.tvHouse: //住房情况
                            updateBody.basicInfo.dicHouseStatus =tag;
                            break;
                        case R.id.tvBuyCarState://购车情况
                            updateBody.basicInfo.dicCarType =tag;
                            break;
                        case R.id.tvWantValue: //更想要什么
                            updateBody.memberOtherInfo.dicWantValue =tag;
                            break;
                        case R.id.tvWeddingForm: //婚礼形式
                            updateBody.memberOtherInfo.dicWeddingForm =tag;
                            break;
                        case R.id.tvMateAge: //年龄范围
                            updateBody.memberMateSelectionInfo.dicAgeRange =tag;
                            break;
                        case R.id.tvMateHeight: //身高范围
                            updateBody.memberMateSelectionInfo.dicHeightRange =tag;
                            break;
                        case R.id.tvMateEdu: //学历条件
                            updateBody.memberMateSelectionInfo.dicEducation =tag;
                            break;
                        case R.id.tvMateMonthIncome: //月收入
                            updateBody.memberMateSelectionInfo.dicMonthlyIncome =tag;
                            break;
                        case R.id.tvMateMaritalStatus: //婚恋状况
                            updateBody.memberMateSelectionInfo.dicMaritalStatus =tag;
                            break;
                        case R.id.tvMateHouse: //住房情况
                            updateBody.memberMateSelectionInfo.dicHouseStatus =tag;
                            break;
                        case R.id.tvMateChild: //孩子情况
                            updateBody.memberMateSelectionInfo.dicChildStatus =tag;
                            break;
                    }
                })

                .setCancelColor(Color.parseColor("#323232"))
                .setSubmitColor(Color.parseColor("#bc3180"))
                .setTextColorCenter(Color.parseColor("#bc3180"))
                .setTextColorOut(Color.parseColor("#808080"))
                .setContentTextSize(16)
                .setDecorView((ViewGroup) getView())//非Activity全屏
                .isDialog(true)//显示为对话框
                .build();
        pvTime.setPicker(bean.getList());
        setBottomDialogStyle(pvTime);
        pvTime.show();
    }

    /**
     * Picker over plain strings for sex, height, weight and appearance. The unit is appended to
     * the shown text and used as the wheel label, so picking 172 for height shows 172cm and stores
     * 172. Sex stores the raw index, and appearance stores the index plus one, so the third
     * appearance entry stores 3.
     */
    private void selectOthers(View view,List<String> list){
        String unit = "";
        switch (view.getId()){
            case R.id.tvBodyWeight:
                unit="kg";
                break;
            case R.id.tvHeight:
                unit="cm";
                break;
        }
        final String unitText=unit;
        OptionsPickerView pvTime = new OptionsPickerBuilder(getActivity(),
                (options1, options2, options3, v) -> {
                    String tag=list.get(options1);
                    if(view instanceof TextView){
                        ((TextView) view).setText(tag+unitText);
                    }
                    switch (view.getId()){
                        case R.id.tvSex: //性别
                            updateBody.basicInfo.sex = options1;
                            break;
                        case R.id.tvBodyWeight: //体重 (kg)
                            // Integer.valueOf parses the shown entry, which is why the weight and
                            // height lists are built from numbers only.
                            updateBody.memberOtherInfo.weight = Integer.valueOf(tag);
                            break;
                        case R.id.tvHeight: //身高
                            updateBody.basicInfo.height = Integer.valueOf(tag);
                            break;
                        case R.id.tvAppearance: //外表(分)
                            updateBody.memberOtherInfo.appearanceFraction = options1+1;
                            break;
                    }
                })

                .setCancelColor(Color.parseColor("#323232"))
                .setSubmitColor(Color.parseColor("#bc3180"))
                .setTextColorCenter(Color.parseColor("#bc3180"))
                .setTextColorOut(Color.parseColor("#808080"))
                .setContentTextSize(16)
                .setLabels(unit,null,null)
                .isDialog(true)//显示为对话框
                .build();
        pvTime.setPicker(list);
        setBottomDialogStyle(pvTime);
        pvTime.show();
    }

    /**
     * Joins the chosen province and city names, leaving out the city when it equals the province.
     * A pair like X and X shows X, while X and Y shows XY. The same joined text goes to the view
     * and to the draft field.
     */
    private void showAddressPickerView(View view, List<RegionBean> mProvinces, List<List<RegionBean>> mCities) {
        // Only the mate field offers a no-limit choice. It is inserted at index 0 of both lists,
        // with one empty-named city, so province and city indexes stay aligned. Picking it joins
        // the no-limit name with an empty city string, which leaves just that name. The inserts
        // change the very lists the presenter passed in.
        if( view.getId()==R.id.tvMateDomicile){
            mProvinces.add(0, new RegionBean("不限"));
            List<RegionBean> mCitie = new ArrayList<>();
            mCitie.add(new RegionBean(""));
            mCities.add(0, mCitie);
        }
        OptionsPickerView pvTime = new OptionsPickerBuilder(getActivity(),
                (options1, options2, options3, v) -> {
                    StringBuilder sb = new StringBuilder();
                    sb.append(mProvinces.get(options1).getPickerViewText());
                    String cityStr = mCities.get(options1).get(options2).getPickerViewText();
                    if (!TextUtils.equals(sb.toString(), cityStr)) {
                        sb.append(cityStr);
                    }

                    if(view instanceof TextView){
                        ((TextView) view).setText(sb.toString());
                    }
                    switch (view.getId()){
                        case R.id.tvDomicile: //居住地
                            updateBody.basicInfo.domicile = sb.toString();
                            break;
                        case R.id.tvHometown: //家乡
                            updateBody.memberOtherInfo.hometown = sb.toString();
                            break;
                        case R.id.tvRegister: //户口
                            updateBody.memberOtherInfo.registeredResidence = sb.toString();
                            break;
                        case R.id.tvMateDomicile: //居住地
                            updateBody.memberMateSelectionInfo.domicile=sb.toString();
                            break;
                    }
                })

                .setCancelColor(Color.parseColor("#323232"))
                .setSubmitColor(Color.parseColor("#bc3180"))
                .setTextColorCenter(Color.parseColor("#bc3180"))
                .setTextColorOut(Color.parseColor("#808080"))
                .setContentTextSize(16)
                .isDialog(true)//显示为对话框
                .build();
        pvTime.setPicker(mProvinces, mCities);
        setBottomDialogStyle(pvTime);
        pvTime.show();
    }

    /**
     * 出生年月
     */
    private void selectBirthday() {
        // Blocks a second dialog while one is open. pvTime is cleared only by the dismiss listener
        // set further down.
        if (pvTime != null) {
            return;
        }
        String[] timeTabs;
        if (birthdayType == 0) {
            timeTabs = getResources().getStringArray(R.array.TimeTab);
        } else {
            timeTabs = getResources().getStringArray(R.array.LunarTime);
        }
        // The time wheel always opens on its first entry, so selectHour and timeStr are reset to
        // match it each time the dialog is built.
        selectHour = 0;
        timeStr = timeTabs[selectHour];
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The wheels open on the stored birthday when one exists, otherwise on the date 25 years
        // before today.
        if (memberBean != null && memberBean.getBasicInfo() != null && EmptyUtil.isNotEmpty(memberBean.getBasicInfo().getBirthdayTime())) {
            selectedDate.setTimeInMillis(DateUtil.getTimeStamp(memberBean.getBasicInfo().getBirthdayTime()));
        } else {
            selectedDate.set(endDate.get(Calendar.YEAR) - 25, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        }
        // The allowed range runs from 100 years to 18 years before today, both on today's month
        // and day. endDate is read for all three values before it is itself moved back, so every
        // bound is measured from today.
        startDate.set(endDate.get(Calendar.YEAR) - 100, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        endDate.set(endDate.get(Calendar.YEAR) - 18, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        pvTime = new TimePickerBuilder(getActivity(),
                (date, v) -> {
                    // Confirm path. getDateText sets the hour on curSelectDate before the date is
                    // formatted, so birthdayTime carries the chosen hour; selectHour 2 gives
                    // 02:00:00.
                    curSelectDate = date;
                    tvBirthday.setText(getDateText(curSelectDate));
                    updateBody.basicInfo.birthdayTime = DateUtil.getDateStr(curSelectDate.getTime(), "yyyy-MM-dd HH:mm:ss");
                    L.d("curSelectDate.getTime()=" + updateBody.basicInfo.birthdayTime);
                })
                .setTimeSelectChangeListener(date -> {
                    curSelectDate = date;
                    tvDate.setText(getDateText(curSelectDate));
                })
                .setLayoutRes(R.layout.dialog_birthday, v -> {
                    TextView tvCancel = v.findViewById(R.id.tvCancel);
                    TextView tvConfirm = v.findViewById(R.id.tvConfirm);
                    tvDate = v.findViewById(R.id.tvDate);
                    tvCancel.setOnClickListener(v1 -> pvTime.dismiss());
                    tvConfirm.setOnClickListener(v12 -> {
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                    WheelView wv = v.findViewById(R.id.time);
                    wv.setTextSize(16);
                    wv.setCyclic(false);
                    wv.setCurrentItem(0);
                    wv.setTextColorCenter(Color.parseColor("#bc3180"));
                    wv.setTextColorOut(Color.parseColor("#808080"));
                    // Serves the time labels from timeTabs by index, so the wheel shows exactly
                    // that array's entries.
                    WheelAdapter adapter = new WheelAdapter<String>() {
                        @Override
                        public int getItemsCount() {
                            return timeTabs.length;
                        }

                        @Override
                        public String getItem(int index) {
                            return timeTabs[index];
                        }

                        @Override
                        public int indexOf(String o) {
                            return 0;
                        }
                    };
                    wv.setAdapter(adapter);
                    wv.setOnItemSelectedListener(index -> {
                        timeStr = (String) adapter.getItem(index);
                        // Index 0 and index 1 both give hour 0, and each later index gives one
                        // less than itself, so index 5 gives hour 4. If no wheel change has been
                        // reported yet, the current date stands in for curSelectDate.
                        selectHour = index == 0 ? 0 : index - 1;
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
                .setType(new boolean[]{true,true,true,false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLunarCalendar(birthdayType == 1)
                .isDialog(true)//显示为对话框
                .build();
        setBottomDialogStyle(pvTime);
        // Clearing pvTime on dismiss is what lets selectBirthday build a new picker next time.
        // Both the cancel and confirm buttons end in dismiss.
        pvTime.setOnDismissListener(dialog -> {
            pvTime = null;
        });
        pvTime.show();
    }

    /**
     * Formats a date for display and, as a side effect, sets its hour to selectHour and its
     * minutes and seconds to 0 on the passed object itself. Lunar mode gets the lunar day from
     * ChinaDate with month plus one, because Calendar months start at 0, and then appends the time
     * label. Gregorian mode prints year, month, day and hour.
     */
    private String getDateText(Date curSelectDate) {
        curSelectDate.setHours(selectHour);
        curSelectDate.setMinutes(0);
        curSelectDate.setSeconds(0);
        String text;
        if (birthdayType == 1) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(curSelectDate);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            text = ChinaDate.oneDay(year, month + 1, day) + timeStr;
        } else {
            text = DateUtil.getDateStr(curSelectDate.getTime(), "yyyy年MM月dd日 HH点");
        }
        return text;
    }

    /**
     * Only acts when the picker runs as a dialog. The content is stretched to the full screen
     * width and anchored to the bottom, and the window gets a slide animation. Every picker in
     * this class calls it after build and before show.
     */
    private void setBottomDialogStyle(BasePickerView pvTime) {
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ScreenUtil.getScreenWidth(getActivity()),
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.solvaren.ouyi.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

}
