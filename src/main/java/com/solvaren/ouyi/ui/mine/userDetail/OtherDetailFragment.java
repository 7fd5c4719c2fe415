/*
 * Shows another member's profile as read-only text. newInstance stores the member id in the
 * arguments under "data", and initEventAndData reads it back and hides every "finish" control.
 * lazyLoad then asks the user service for that member's details, passing the viewer's uid as well.
 * setUserInfo fills the mate-selection, basic, small-file, education/work, family and
 * love-planning views, building one tag view per hobby through createHobbyTagView. It also
 * rewrites each section label as filled/total, taking the counts from DataCountUtil.
 */
package com.solvaren.ouyi.ui.mine.userDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.MemberDetailBean;
import com.solvaren.ouyi.bean.request.GetUserInfoBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.StringUtil;

public class OtherDetailFragment extends BaseLazyFragment {

    /**
     * Its tag views are built at runtime, one per hobby, and are cleared before each fill.
     */
    @BindView(R.id.fblHobby)
    FlexboxLayout fblHobby;

    @BindView(R.id.llBaseInfo)
    LinearLayout llBaseInfo;
    @BindView(R.id.llSmallFiles)
    LinearLayout llSmallFiles;

    @BindView(R.id.llHobby)
    LinearLayout llHobby;
    @BindView(R.id.llEduWork)
    LinearLayout llEduWork;
    @BindView(R.id.llFamily)
    LinearLayout llFamily;
    @BindView(R.id.llMateInfo)
    LinearLayout llMateInfo;
    @BindView(R.id.llLovePlanning)
    LinearLayout llLovePlanning;
    /**
     * These labels are rewritten in setUserInfo as "name(filled/total)".
     */
    @BindView(R.id.tvBaseInfoLabel)
    AppCompatTextView tvBaseInfoLabel;
    @BindView(R.id.tvEduWorkLabel)
    AppCompatTextView tvEduWorkLabel;
    @BindView(R.id.tvSmallFileLabel)
    AppCompatTextView tvSmallFileLabel;
    @BindView(R.id.tvFamilyLabel)
    AppCompatTextView tvFamilyLabel;
    @BindView(R.id.tvLovePlanningLabel)
    AppCompatTextView tvLovePlanningLabel;

    //基本资料(11项)
    @BindView(R.id.tvUserID)
    AppCompatTextView tvUserID;
    @BindView(R.id.tvNickName)
    AppCompatTextView tvNickName;
    @BindView(R.id.tvSex)
    AppCompatTextView tvSex;
    @BindView(R.id.tvBirthday)
    AppCompatTextView tvBirthday;
    @BindView(R.id.tvHeight)
    AppCompatTextView tvHeight;
    @BindView(R.id.tvEdu)
    AppCompatTextView tvEdu;
    @BindView(R.id.tvMonthIncome)
    AppCompatTextView tvMonthIncome;
    @BindView(R.id.tvDomicile)
    AppCompatTextView tvDomicile;
    @BindView(R.id.tvMaritalStatus)
    AppCompatTextView tvMaritalStatus;
    @BindView(R.id.tvChild)
    AppCompatTextView tvChild;
    @BindView(R.id.tvHouse)
    AppCompatTextView tvHouse;
    @BindView(R.id.tvBuyCarState)
    AppCompatTextView tvBuyCarState;
    //小档案(13项)
    @BindView(R.id.tvHometown)
    AppCompatTextView tvHometown;
    @BindView(R.id.tvRegister)
    AppCompatTextView tvRegister;
    @BindView(R.id.tvNation)
    AppCompatTextView tvNation;
    @BindView(R.id.tvZodiac)
    AppCompatTextView tvZodiac;
    @BindView(R.id.tvConstellation)
    AppCompatTextView tvConstellation;
    @BindView(R.id.tvBloodType)
    AppCompatTextView tvBloodType;
    @BindView(R.id.tvBodyShape)
    AppCompatTextView tvBodyShape;
    @BindView(R.id.tvBodyWeight)
    AppCompatTextView tvBodyWeight;
    @BindView(R.id.tvAppearance)
    AppCompatTextView tvAppearance;
    @BindView(R.id.tvReligion)
    AppCompatTextView tvReligion;
    @BindView(R.id.tvDrink)
    AppCompatTextView tvDrink;
    @BindView(R.id.tvSmoke)
    AppCompatTextView tvSmoke;
    @BindView(R.id.tvLifeStyle)
    AppCompatTextView tvLifeStyle;
    //教育及工作(7项)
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
    //家庭(6项)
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
    //爱情规划(4项)
    @BindView(R.id.tvMarryTime)
    AppCompatTextView tvMarryTime;
    @BindView(R.id.tvWantValue)
    AppCompatTextView tvWantValue;
    @BindView(R.id.tvWeddingForm)
    AppCompatTextView tvWeddingForm;
    @BindView(R.id.tvDatingWay)
    AppCompatTextView tvDatingWay;

    /**
     * All seven are hidden in initEventAndData, so this screen never shows them.
     */
    @BindView(R.id.tvFinishMate)
    AppCompatTextView tvFinishMate;
    @BindView(R.id.tvFinishHobby)
    AppCompatTextView tvFinishHobby;
    @BindView(R.id.tvFinishBaseInfo)
    AppCompatTextView tvFinishBaseInfo;
    @BindView(R.id.tvFinishSmallFiles)
    AppCompatTextView tvFinishSmallFiles;
    @BindView(R.id.tvFinishEduWork)
    AppCompatTextView tvFinishEduWork;
    @BindView(R.id.tvFinishFamily)
    AppCompatTextView tvFinishFamily;
    @BindView(R.id.tvFinishLove)
    AppCompatTextView tvFinishLove;

    //择偶标准
    @BindView(R.id.tvMateAge)
    AppCompatTextView tvMateAge;
    @BindView(R.id.tvMateHeight)
    AppCompatTextView tvMateHeight;
    @BindView(R.id.tvMateEdu)
    AppCompatTextView tvMateEdu;
    @BindView(R.id.tvMateMonthIncome)
    AppCompatTextView tvMateMonthIncome;
    @BindView(R.id.tvMateDomicile)
    AppCompatTextView tvMateDomicile;
    @BindView(R.id.tvMateMaritalStatus)
    AppCompatTextView tvMateMaritalStatus;
    @BindView(R.id.tvMateChild)
    AppCompatTextView tvMateChild;
    @BindView(R.id.tvMateHouse)
    AppCompatTextView tvMateHouse;

    /**
     * The id of the member whose profile is shown, read from the "data" argument.
     */
    private int memberId;

    /**
     * The "data" key must match the key read in initEventAndData. Creating the fragment any other
     * way leaves getArguments() null there.
     */
    public static OtherDetailFragment newInstance(int memberId) {
        Bundle args = new Bundle();
        args.putInt("data", memberId);
        OtherDetailFragment fragment = new OtherDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        // memberId has to be set here, because loadData sends it in the request body.
        memberId = getArguments().getInt("data");
        tvFinishMate.setVisibility(View.GONE);
        tvFinishHobby.setVisibility(View.GONE);
        tvFinishBaseInfo.setVisibility(View.GONE);
        tvFinishSmallFiles.setVisibility(View.GONE);
        tvFinishEduWork.setVisibility(View.GONE);
        tvFinishFamily.setVisibility(View.GONE);
        tvFinishLove.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_detail;
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    private void loadData() {
        // The request body carries both the viewed member's id and the current user's uid from
        // SPManager.
        GetUserInfoBody body = new GetUserInfoBody(memberId, SPManager.getUid());
        // The transformer is bound to this fragment. onSuccess can receive null, and setUserInfo
        // returns early in that case.
        RetrofitClient.getUserService().getUserDetailInfo(body)
                .compose(new NetworkTransformer<MemberDetailBean>(this))
                .subscribe(new RxCallback<MemberDetailBean>() {
                    @Override
                    public void onSuccess(@Nullable MemberDetailBean bean) {
                        setUserInfo(bean);
                    }
                });
    }

    /**
     * 赋值
     */
    private void setUserInfo(MemberDetailBean bean) {
        // When the bean is null, nothing changes and every view keeps its earlier text.
        if (bean == null) return;
        MemberDetailBean.BasicInfoBean basicInfo = bean.getBasicInfo();
        // Each sub-bean is checked separately, so a missing section leaves its views and label as
        // they were while the other sections still fill.
        MemberDetailBean.MemberMateSelectionInfoBean mateInfo = bean.getMemberMateSelectionInfo();
        MemberDetailBean.MemberOtherInfoBean otherInfo = bean.getMemberOtherInfo();

        //择偶标准
        if (mateInfo != null) {
            // The mate-selection section has no count label, so its values are only copied into
            // the views.
            tvMateAge.setText(mateInfo.getDicAgeRangeName());
            tvMateHeight.setText(mateInfo.getDicHeightRangeName());
            tvMateEdu.setText(mateInfo.getDicEducationName());
            tvMateMonthIncome.setText(mateInfo.getDicMonthlyIncomeName());
            tvMateMaritalStatus.setText(mateInfo.getDicMaritalStatusName());
            tvMateHouse.setText(mateInfo.getDicHouseStatusName());
            tvMateChild.setText(mateInfo.getDicChildStatusName());
            tvMateDomicile.setText(mateInfo.getDomicile());
        }

        if (basicInfo != null) {
            //设置爱好
            fblHobby.removeAllViews();
            if (EmptyUtil.isNotEmpty(basicInfo.getHobbyList())) {
                for (MemberDetailBean.HobbyListBean item:basicInfo.getHobbyList()) {
                    View child = createHobbyTagView(item.getHobbyName());
                    fblHobby.addView(child);
                }
            }

            // The id is converted with String.valueOf because setText on an int would be read as a
            // resource id.
            tvUserID.setText(String.valueOf(basicInfo.getMemberBasicInfoId()));
            tvNickName.setText(basicInfo.getNickname());
            // A sex value of 0 shows 男, and any other value shows 女.
            tvSex.setText(basicInfo.getSex() == 0? "男":"女");
            tvBirthday.setText(String.valueOf(DateUtil.getDateStr(basicInfo.getBirthdayTime(),"yyyy年MM月dd日")));
            // The cm suffix is always added; for example, 170 becomes "170cm".
            tvHeight.setText(basicInfo.getHeight() + "cm");
            tvEdu.setText(basicInfo.getDicEducationName());
            tvMonthIncome.setText(basicInfo.getDicMonthlyIncomeName());
            tvDomicile.setText(basicInfo.getDomicile());
            tvMaritalStatus.setText(basicInfo.getDicMaritalStatusName());
            tvChild.setText(basicInfo.getDicChildStatusName());
            tvHouse.setText(basicInfo.getDicHouseStatusName());
            tvBuyCarState.setText(basicInfo.getDicCarTypeName());

            // The denominator 11 equals the highest value countBaseData can return (6 + 5).
            tvBaseInfoLabel.setText(String.format("基本资料(%d/11)", DataCountUtil.countBaseData(basicInfo)));
        }


        if (otherInfo != null) {
            tvHometown.setText(otherInfo.getHometown());
            tvRegister.setText(otherInfo.getRegisteredResidence());
            tvZodiac.setText(otherInfo.getZodiacName());
            tvNation.setText(otherInfo.getNationName());
            tvConstellation.setText(otherInfo.getConstellationName());
            tvBloodType.setText(otherInfo.getBloodTypeName());
            tvBodyShape.setText(otherInfo.getDicShapeName());
            // A weight of 0 shows nothing, and 55 shows "55kg". This is the same zero rule
            // countSmallFile uses, so the label count and the shown text agree.
            tvBodyWeight.setText(otherInfo.getWeight() == 0? "":otherInfo.getWeight() + "kg");
            // An appearance of 0 shows nothing, and 80 shows "80分".
            tvAppearance.setText(otherInfo.getAppearanceFraction() == 0? "":otherInfo.getAppearanceFraction() + "分");
            tvReligion.setText(otherInfo.getReligiousBeliefName() );
            tvDrink.setText(otherInfo.getIsDrinkName());
            tvSmoke.setText(otherInfo.getIsSmokeName());
            tvLifeStyle.setText(otherInfo.getDicLifeAndRestName());

            tvSchool.setText(otherInfo.getGraduationSchool());
            tvMajor.setText(otherInfo.getMajor());
            tvJob.setText(otherInfo.getOccupation() );
            tvCompanyProperty.setText(otherInfo.getDicCompanyNatureName());
            tvCompanyIndustry.setText(otherInfo.getDicCompanyIndustryName() );
            tvWorkState.setText(otherInfo.getDicWorkStatusName());
            // The loop puts 、 after every name, so the built text always ends with one.
            // StringUtil.subSuffix is given that separator to deal with the tail.
            if (EmptyUtil.isNotEmpty(otherInfo.getMasterLanguageList())) {
                StringBuilder sb = new StringBuilder();
                for (MemberDetailBean.MasterLanguageListBean item : otherInfo.getMasterLanguageList()) {
                    sb.append(item.getDicMasterLanguageName() + "、");
                }
                tvLanguage.setText(StringUtil.subSuffix(sb.toString(), "、"));

            } else {
                // The text is cleared on an empty list so that a value from an earlier load does
                // not stay on screen.
                tvLanguage.setText("");
            }

            tvFamilyRank.setText(otherInfo.getDicFamilyRankName());
            tvParentState.setText(otherInfo.getDicParentStatusName());
            tvFatherJob.setText(otherInfo.getDicFatherWorkName());
            tvMotherJob.setText(otherInfo.getDicMotherWorkName());
            tvParentEconomy.setText(otherInfo.getDicParentEconomyName());
            tvParentMedicare.setText(otherInfo.getParentMedicalInsuranceName());

            tvMarryTime.setText(otherInfo.getDicMarryTimeName());
            tvWantValue.setText(otherInfo.getDicWantValueName());
            tvWeddingForm.setText(otherInfo.getDicWeddingFormName());
            // The dating-way list is joined the same way as the language list, with 、 between
            // names and the tail passed to subSuffix.
            if (EmptyUtil.isNotEmpty(otherInfo.getDicDatingWayList())) {
                StringBuilder sb = new StringBuilder();
                for (MemberDetailBean.DicDatingWayListBean item : otherInfo.getDicDatingWayList()) {
                    sb.append(item.getDicDatingWayName() + "、");
                }
                tvDatingWay.setText(StringUtil.subSuffix(sb.toString(), "、"));
            } else {
                // The text is cleared so that dating ways from an earlier load are not left
                // showing.
                tvDatingWay.setText("");
            }

            //各分类标签显示已填写项数
            tvSmallFileLabel.setText(String.format("小档案(%d/13)", DataCountUtil.countSmallFile(otherInfo)));
            tvEduWorkLabel.setText(String.format("教育及工作(%d/7)", DataCountUtil.countEduWork(otherInfo)));
            tvFamilyLabel.setText(String.format("家庭状况(%d/6)", DataCountUtil.countFamily(otherInfo)));
            tvLovePlanningLabel.setText(String.format("爱情规划(%d/4)", DataCountUtil.countLovePlanning(otherInfo)));
        }
    }

    /**
     * 创建爱好标签
     */
    private View createHobbyTagView(String name) {
        // Builds one white-text hobby tag. setTextSize(11) is in sp, while padding and margins are
        // turned from dp into pixels with dip2px: 13dp left and right, 5dp top and bottom, and 8dp
        // of margin on every side. FlexboxLayout.LayoutParams are used because the tag is added to
        // fblHobby.
        TextView tvName = new TextView(getContext());
        tvName.setTextSize(11);
        tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        int padding = DisplayUtil.dip2px(getContext(), 13);
        int padding2 = DisplayUtil.dip2px(getContext(), 5);
        tvName.setPadding(padding, padding2, padding, padding2);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
        int margin = DisplayUtil.dip2px(getContext(), 8);
        layoutParams.rightMargin = margin;
        layoutParams.leftMargin = margin;
        layoutParams.bottomMargin = margin;
        layoutParams.topMargin = margin;
        tvName.setLayoutParams(layoutParams);
        tvName.setText(name);

        tvName.setBackgroundResource(R.drawable.shape_btn_red_bg_5dp);
        return tvName;
    }
}
