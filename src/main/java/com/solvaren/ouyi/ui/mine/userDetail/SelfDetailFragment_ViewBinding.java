/*
 * Binds the widgets of a SelfDetailFragment layout to the fragment's fields through Butterknife
 * and routes their taps to the fragment, then undoes all of it on request. The constructor looks
 * up each id under the given root view and stores the typed result straight into a target field.
 * Widgets that accept taps get a debounced listener that forwards to either target.onClick or
 * target.onClickWithSelected, and the raw View is also kept in one of this class's own fields.
 * unbind is the only way back: it nulls every target field, detaches each stored listener and
 * drops the target. It may run once, and only after the constructor has finished.
 */
package com.solvaren.ouyi.ui.mine.userDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.solvaren.ouyi.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One binding object belongs to one fragment instance and one inflated view tree. Its only state
 * is the target reference plus the tapped views it had to remember for later clean-up.
 */
public class SelfDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the end of the constructor until unbind starts. unbind sets it to null, and that
   * null value is the signal a second unbind call uses to fail.
   */
  private SelfDetailFragment target;

  /**
   * Each of these fields holds the raw View a click listener was installed on, so unbind can still
   * reach and detach it after the matching fragment field has already been nulled. Only widgets
   * with a listener get such a field. Widgets bound purely for display (the flexbox rows,
   * ivHeader, tvAuthState, tvUserID, the ll containers and the label text views) have none.
   */
  private View tvFinishHobbyView;
  private View ivTravelLicenseFrontView;
  private View ivDrivingLicenseFrontView;
  private View tvChangeHeaderView;
  private View tvFinishRealNameView;
  private View tvRealNameView;
  private View tvIDNumView;
  private View tvFinishCarInfoView;
  private View tvCarBrandView;
  private View tvCarClassView;
  private View tvCarTypeView;
  private View tvFinishMateView;
  private View tvMateAgeView;
  private View tvMateHeightView;
  private View tvMateEduView;
  private View tvMateMonthIncomeView;
  private View tvMateMaritalStatusView;
  private View tvMateHouseView;
  private View tvMateChildView;
  private View tvMateDomicileView;
  private View tvFinishBaseInfoView;
  private View tvNickNameView;
  private View tvSexView;
  private View tvBirthdayView;
  private View tvHeightView;
  private View tvEduView;
  private View tvMonthIncomeView;
  private View tvDomicileView;
  private View tvMaritalStatusView;
  private View tvChildView;
  private View tvHouseView;
  private View tvBuyCarStateView;
  private View tvFinishSmallFilesView;
  private View tvHometownView;
  private View tvRegisterView;
  private View tvNationView;
  private View tvZodiacView;
  private View tvConstellationView;
  private View tvBloodTypeView;
  private View tvBodyShapeView;
  private View tvBodyWeightView;
  private View tvAppearanceView;
  private View tvReligionView;
  private View tvDrinkView;
  private View tvSmokeView;
  private View tvLifeStyleView;
  private View tvFinishEduWorkView;
  private View tvSchoolView;
  private View tvMajorView;
  private View tvJobView;
  private View tvCompanyPropertyView;
  private View tvCompanyIndustryView;
  private View tvWorkStateView;
  private View tvLanguageView;
  private View tvFinishFamilyView;
  private View tvFamilyRankView;
  private View tvParentStateView;
  private View tvFatherJobView;
  private View tvMotherJobView;
  private View tvParentEconomyView;
  private View tvParentMedicareView;
  private View tvFinishLoveView;
  private View tvMarryTimeView;
  private View tvDatingWayView;
  private View tvWantValueView;
  /**
   * Last of the listener-holding fields. A new clickable widget needs a field here, a block in the
   * constructor and a matching detach pair at the end of unbind. If the detach pair is left out,
   * the widget keeps a listener that still points at the fragment.
   */
  private View tvWeddingFormView;

  /**
   * Must run on the main thread once the fragment's layout is inflated. source is the root to
   * search, and every id looked up here must exist under it. Lookups run top to bottom, and the
   * first missing or mistyped view throws. The constructor then stops, leaving the fragment with
   * only the fields set before the failure and this object unusable.
   */
  @UiThread
  public SelfDetailFragment_ViewBinding(final SelfDetailFragment target, View source) {
    this.target = target;

    // One scratch variable is reused by every clickable block. It only lives until the block has
    // stored it in the fragment field, the matching View field and the listener call.
    View view;
    // The three FlexboxLayout containers are bound without listeners. findRequiredViewAsType finds
    // the view and checks its class in one call. It throws IllegalStateException, naming the
    // quoted field description, if the id is absent or the view is not a FlexboxLayout.
    target.fblHobby = Utils.findRequiredViewAsType(source, R.id.fblHobby, "field 'fblHobby'", FlexboxLayout.class);
    target.fblLanguage = Utils.findRequiredViewAsType(source, R.id.fblLanguage, "field 'fblLanguage'", FlexboxLayout.class);
    target.fblDatingWay = Utils.findRequiredViewAsType(source, R.id.fblDatingWay, "field 'fblDatingWay'", FlexboxLayout.class);
    // Clickable widgets are bound in two steps, not one. The untyped View is needed for
    // setOnClickListener and for the field that unbind uses later. The description string names
    // both the field and the handler method, so a missing id reports which handler it would have
    // fed.
    view = Utils.findRequiredView(source, R.id.tvFinishHobby, "field 'tvFinishHobby' and method 'onClick'");
    // castView checks that the found view is an AppCompatTextView. A layout change to a plain
    // TextView or another class would make this line throw rather than fail later at a cast inside
    // the fragment.
    target.tvFinishHobby = Utils.castView(view, R.id.tvFinishHobby, "field 'tvFinishHobby'", AppCompatTextView.class);
    // Kept so unbind can clear this widget's listener without relying on target.tvFinishHobby,
    // which unbind nulls first.
    tvFinishHobbyView = view;
    // DebouncingOnClickListener guards with one flag shared by every such listener. A tap clears
    // the flag, posts its reset to the main thread, then calls doClick. Any second tap handled
    // before that reset runs is dropped, even a tap on a different row, so two near-simultaneous
    // taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this anonymous class. The listener
        // therefore holds the fragment itself, not this binding, which is why unbind has to remove
        // it from the view.
        target.onClick(p0);
      }
    });
    // The circular header image is display only. Changing it is reached through tvChangeHeader
    // below, which carries the listener.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
    // The two license images route to onClickWithSelected like the detail rows, not to onClick
    // like the Finish widgets. Both handlers receive the tapped view, which is the only thing that
    // tells them which widget fired.
    view = Utils.findRequiredView(source, R.id.ivTravelLicenseFront, "field 'ivTravelLicenseFront' and method 'onClickWithSelected'");
    target.ivTravelLicenseFront = Utils.castView(view, R.id.ivTravelLicenseFront, "field 'ivTravelLicenseFront'", ImageView.class);
    ivTravelLicenseFrontView = view;
    // The same listener shape repeats for every clickable widget. Only the forwarded method
    // differs, so moving a widget from one handler to the other means changing the call inside
    // doClick and the description string together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDrivingLicenseFront, "field 'ivDrivingLicenseFront' and method 'onClickWithSelected'");
    target.ivDrivingLicenseFront = Utils.castView(view, R.id.ivDrivingLicenseFront, "field 'ivDrivingLicenseFront'", ImageView.class);
    ivDrivingLicenseFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    // tvChangeHeader is one of the widgets sent to onClick. The others are the tvFinish widgets,
    // one per section. Every other clickable widget in this class goes to onClickWithSelected.
    view = Utils.findRequiredView(source, R.id.tvChangeHeader, "field 'tvChangeHeader' and method 'onClick'");
    target.tvChangeHeader = Utils.castView(view, R.id.tvChangeHeader, "field 'tvChangeHeader'", AppCompatTextView.class);
    tvChangeHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The real-name section starts here. tvFinishRealName goes to onClick. The status text after
    // it gets no listener, and the two value rows after that go to onClickWithSelected.
    view = Utils.findRequiredView(source, R.id.tvFinishRealName, "field 'tvFinishRealName' and method 'onClick'");
    target.tvFinishRealName = Utils.castView(view, R.id.tvFinishRealName, "field 'tvFinishRealName'", AppCompatTextView.class);
    tvFinishRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAuthState is bound for display only. Because it has no View field here, unbind only has to
    // null the fragment field.
    target.tvAuthState = Utils.findRequiredViewAsType(source, R.id.tvAuthState, "field 'tvAuthState'", AppCompatTextView.class);
    // The rows for tvRealName and tvIDNum follow the same shape. Each stores the typed view in the
    // fragment, keeps the raw view here, and forwards taps to onClickWithSelected.
    view = Utils.findRequiredView(source, R.id.tvRealName, "field 'tvRealName' and method 'onClickWithSelected'");
    target.tvRealName = Utils.castView(view, R.id.tvRealName, "field 'tvRealName'", AppCompatTextView.class);
    tvRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIDNum, "field 'tvIDNum' and method 'onClickWithSelected'");
    target.tvIDNum = Utils.castView(view, R.id.tvIDNum, "field 'tvIDNum'", AppCompatTextView.class);
    tvIDNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    // The car-info section begins with its Finish widget, which goes to onClick. Brand, class and
    // type follow, each forwarding to onClickWithSelected.
    view = Utils.findRequiredView(source, R.id.tvFinishCarInfo, "field 'tvFinishCarInfo' and method 'onClick'");
    target.tvFinishCarInfo = Utils.castView(view, R.id.tvFinishCarInfo, "field 'tvFinishCarInfo'", AppCompatTextView.class);
    tvFinishCarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarBrand, "field 'tvCarBrand' and method 'onClickWithSelected'");
    target.tvCarBrand = Utils.castView(view, R.id.tvCarBrand, "field 'tvCarBrand'", AppCompatTextView.class);
    tvCarBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarClass, "field 'tvCarClass' and method 'onClickWithSelected'");
    target.tvCarClass = Utils.castView(view, R.id.tvCarClass, "field 'tvCarClass'", AppCompatTextView.class);
    tvCarClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarType, "field 'tvCarType' and method 'onClickWithSelected'");
    target.tvCarType = Utils.castView(view, R.id.tvCarType, "field 'tvCarType'", AppCompatTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    // The mate section uses the same layout. tvFinishMate goes to onClick, then seven preference
    // rows, from tvMateAge to tvMateDomicile, go to onClickWithSelected.
    view = Utils.findRequiredView(source, R.id.tvFinishMate, "field 'tvFinishMate' and method 'onClick'");
    target.tvFinishMate = Utils.castView(view, R.id.tvFinishMate, "field 'tvFinishMate'", AppCompatTextView.class);
    tvFinishMateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMateAge, "field 'tvMateAge' and method 'onClickWithSelected'");
    target.tvMateAge = Utils.castView(view, R.id.tvMateAge, "field 'tvMateAge'", AppCompatTextView.class);
    tvMateAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMateHeight, "field 'tvMateHeight' and method 'onClickWithSelected'");
    target.tvMateHeight = Utils.castView(view, R.id.tvMateHeight, "field 'tvMateHeight'", AppCompatTextView.class);
    tvMateHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMateEdu, "field 'tvMateEdu' and method 'onClickWithSelected'");
    target.tvMateEdu = Utils.castView(view, R.id.tvMateEdu, "field 'tvMateEdu'", AppCompatTextView.class);
    tvMateEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMateMonthIncome, "field 'tvMateMonthIncome' and method 'onClickWithSelected'");
    target.tvMateMonthIncome = Utils.castView(view, R.id.tvMateMonthIncome, "field 'tvMateMonthIncome'", AppCompatTextView.class);
    tvMateMonthIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMateMaritalStatus, "field 'tvMateMaritalStatus' and method 'onClickWithSelected'");
    target.tvMateMaritalStatus = Utils.castView(view, R.id.tvMateMaritalStatus, "field 'tvMateMaritalStatus'", AppCompatTextView.class);
    tvMateMaritalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMateHouse, "field 'tvMateHouse' and method 'onClickWithSelected'");
    target.tvMateHouse = Utils.castView(view, R.id.tvMateHouse, "field 'tvMateHouse'", AppCompatTextView.class);
    tvMateHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMateChild, "field 'tvMateChild' and method 'onClickWithSelected'");
    target.tvMateChild = Utils.castView(view, R.id.tvMateChild, "field 'tvMateChild'", AppCompatTextView.class);
    tvMateChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMateDomicile, "field 'tvMateDomicile' and method 'onClickWithSelected'");
    target.tvMateDomicile = Utils.castView(view, R.id.tvMateDomicile, "field 'tvMateDomicile'", AppCompatTextView.class);
    tvMateDomicileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    // The base-info section. Its Finish widget comes first and goes to onClick. tvUserID is then
    // bound for display, followed by the editable rows.
    view = Utils.findRequiredView(source, R.id.tvFinishBaseInfo, "field 'tvFinishBaseInfo' and method 'onClick'");
    target.tvFinishBaseInfo = Utils.castView(view, R.id.tvFinishBaseInfo, "field 'tvFinishBaseInfo'", AppCompatTextView.class);
    tvFinishBaseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvUserID is read-only here, with no listener and no View field, unlike tvNickName on the
    // next line.
    target.tvUserID = Utils.findRequiredViewAsType(source, R.id.tvUserID, "field 'tvUserID'", AppCompatTextView.class);
    // This starts the run of base-info rows, from tvNickName through tvBuyCarState, all sent to
    // onClickWithSelected. The fragment field assignment comes before setOnClickListener. No tap
    // can be dispatched while this constructor is still running on the main thread, so the field
    // is already set by the time the handler could read it.
    view = Utils.findRequiredView(source, R.id.tvNickName, "field 'tvNickName' and method 'onClickWithSelected'");
    target.tvNickName = Utils.castView(view, R.id.tvNickName, "field 'tvNickName'", AppCompatTextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'onClickWithSelected'");
    target.tvSex = Utils.castView(view, R.id.tvSex, "field 'tvSex'", AppCompatTextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'onClickWithSelected'");
    target.tvBirthday = Utils.castView(view, R.id.tvBirthday, "field 'tvBirthday'", AppCompatTextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHeight, "field 'tvHeight' and method 'onClickWithSelected'");
    target.tvHeight = Utils.castView(view, R.id.tvHeight, "field 'tvHeight'", AppCompatTextView.class);
    tvHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdu, "field 'tvEdu' and method 'onClickWithSelected'");
    target.tvEdu = Utils.castView(view, R.id.tvEdu, "field 'tvEdu'", AppCompatTextView.class);
    tvEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMonthIncome, "field 'tvMonthIncome' and method 'onClickWithSelected'");
    target.tvMonthIncome = Utils.castView(view, R.id.tvMonthIncome, "field 'tvMonthIncome'", AppCompatTextView.class);
    tvMonthIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDomicile, "field 'tvDomicile' and method 'onClickWithSelected'");
    target.tvDomicile = Utils.castView(view, R.id.tvDomicile, "field 'tvDomicile'", AppCompatTextView.class);
    tvDomicileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMaritalStatus, "field 'tvMaritalStatus' and method 'onClickWithSelected'");
    target.tvMaritalStatus = Utils.castView(view, R.id.tvMaritalStatus, "field 'tvMaritalStatus'", AppCompatTextView.class);
    tvMaritalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChild, "field 'tvChild' and method 'onClickWithSelected'");
    target.tvChild = Utils.castView(view, R.id.tvChild, "field 'tvChild'", AppCompatTextView.class);
    tvChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHouse, "field 'tvHouse' and method 'onClickWithSelected'");
    target.tvHouse = Utils.castView(view, R.id.tvHouse, "field 'tvHouse'", AppCompatTextView.class);
    tvHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuyCarState, "field 'tvBuyCarState' and method 'onClickWithSelected'");
    target.tvBuyCarState = Utils.castView(view, R.id.tvBuyCarState, "field 'tvBuyCarState'", AppCompatTextView.class);
    tvBuyCarStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    // The small-files section uses tvFinishSmallFiles, sent to onClick, followed by the rows from
    // tvHometown to tvLifeStyle, all sent to onClickWithSelected.
    view = Utils.findRequiredView(source, R.id.tvFinishSmallFiles, "field 'tvFinishSmallFiles' and method 'onClick'");
    target.tvFinishSmallFiles = Utils.castView(view, R.id.tvFinishSmallFiles, "field 'tvFinishSmallFiles'", AppCompatTextView.class);
    tvFinishSmallFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHometown, "field 'tvHometown' and method 'onClickWithSelected'");
    target.tvHometown = Utils.castView(view, R.id.tvHometown, "field 'tvHometown'", AppCompatTextView.class);
    tvHometownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onClickWithSelected'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", AppCompatTextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNation, "field 'tvNation' and method 'onClickWithSelected'");
    target.tvNation = Utils.castView(view, R.id.tvNation, "field 'tvNation'", AppCompatTextView.class);
    tvNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZodiac, "field 'tvZodiac' and method 'onClickWithSelected'");
    target.tvZodiac = Utils.castView(view, R.id.tvZodiac, "field 'tvZodiac'", AppCompatTextView.class);
    tvZodiacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConstellation, "field 'tvConstellation' and method 'onClickWithSelected'");
    target.tvConstellation = Utils.castView(view, R.id.tvConstellation, "field 'tvConstellation'", AppCompatTextView.class);
    tvConstellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBloodType, "field 'tvBloodType' and method 'onClickWithSelected'");
    target.tvBloodType = Utils.castView(view, R.id.tvBloodType, "field 'tvBloodType'", AppCompatTextView.class);
    tvBloodTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBodyShape, "field 'tvBodyShape' and method 'onClickWithSelected'");
    target.tvBodyShape = Utils.castView(view, R.id.tvBodyShape, "field 'tvBodyShape'", AppCompatTextView.class);
    tvBodyShapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBodyWeight, "field 'tvBodyWeight' and method 'onClickWithSelected'");
    target.tvBodyWeight = Utils.castView(view, R.id.tvBodyWeight, "field 'tvBodyWeight'", AppCompatTextView.class);
    tvBodyWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAppearance, "field 'tvAppearance' and method 'onClickWithSelected'");
    target.tvAppearance = Utils.castView(view, R.id.tvAppearance, "field 'tvAppearance'", AppCompatTextView.class);
    tvAppearanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReligion, "field 'tvReligion' and method 'onClickWithSelected'");
    target.tvReligion = Utils.castView(view, R.id.tvReligion, "field 'tvReligion'", AppCompatTextView.class);
    tvReligionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDrink, "field 'tvDrink' and method 'onClickWithSelected'");
    target.tvDrink = Utils.castView(view, R.id.tvDrink, "field 'tvDrink'", AppCompatTextView.class);
    tvDrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSmoke, "field 'tvSmoke' and method 'onClickWithSelected'");
    target.tvSmoke = Utils.castView(view, R.id.tvSmoke, "field 'tvSmoke'", AppCompatTextView.class);
    tvSmokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLifeStyle, "field 'tvLifeStyle' and method 'onClickWithSelected'");
    target.tvLifeStyle = Utils.castView(view, R.id.tvLifeStyle, "field 'tvLifeStyle'", AppCompatTextView.class);
    tvLifeStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    // The education and work section. Its Finish widget goes to onClick, then the rows from
    // tvSchool through tvLanguage go to onClickWithSelected.
    view = Utils.findRequiredView(source, R.id.tvFinishEduWork, "field 'tvFinishEduWork' and method 'onClick'");
    target.tvFinishEduWork = Utils.castView(view, R.id.tvFinishEduWork, "field 'tvFinishEduWork'", AppCompatTextView.class);
    tvFinishEduWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSchool, "field 'tvSchool' and method 'onClickWithSelected'");
    target.tvSchool = Utils.castView(view, R.id.tvSchool, "field 'tvSchool'", AppCompatTextView.class);
    tvSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMajor, "field 'tvMajor' and method 'onClickWithSelected'");
    target.tvMajor = Utils.castView(view, R.id.tvMajor, "field 'tvMajor'", AppCompatTextView.class);
    tvMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJob, "field 'tvJob' and method 'onClickWithSelected'");
    target.tvJob = Utils.castView(view, R.id.tvJob, "field 'tvJob'", AppCompatTextView.class);
    tvJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompanyProperty, "field 'tvCompanyProperty' and method 'onClickWithSelected'");
    target.tvCompanyProperty = Utils.castView(view, R.id.tvCompanyProperty, "field 'tvCompanyProperty'", AppCompatTextView.class);
    tvCompanyPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompanyIndustry, "field 'tvCompanyIndustry' and method 'onClickWithSelected'");
    target.tvCompanyIndustry = Utils.castView(view, R.id.tvCompanyIndustry, "field 'tvCompanyIndustry'", AppCompatTextView.class);
    tvCompanyIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWorkState, "field 'tvWorkState' and method 'onClickWithSelected'");
    target.tvWorkState = Utils.castView(view, R.id.tvWorkState, "field 'tvWorkState'", AppCompatTextView.class);
    tvWorkStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    // tvLanguage is the tappable row. fblLanguage, bound near the top, has no listener, so the two
    // belong together in the layout but only this one can start an edit.
    view = Utils.findRequiredView(source, R.id.tvLanguage, "field 'tvLanguage' and method 'onClickWithSelected'");
    target.tvLanguage = Utils.castView(view, R.id.tvLanguage, "field 'tvLanguage'", AppCompatTextView.class);
    tvLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    // The family section. tvFinishFamily goes to onClick, then the rows from tvFamilyRank to
    // tvParentMedicare go to onClickWithSelected.
    view = Utils.findRequiredView(source, R.id.tvFinishFamily, "field 'tvFinishFamily' and method 'onClick'");
    target.tvFinishFamily = Utils.castView(view, R.id.tvFinishFamily, "field 'tvFinishFamily'", AppCompatTextView.class);
    tvFinishFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFamilyRank, "field 'tvFamilyRank' and method 'onClickWithSelected'");
    target.tvFamilyRank = Utils.castView(view, R.id.tvFamilyRank, "field 'tvFamilyRank'", AppCompatTextView.class);
    tvFamilyRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvParentState, "field 'tvParentState' and method 'onClickWithSelected'");
    target.tvParentState = Utils.castView(view, R.id.tvParentState, "field 'tvParentState'", AppCompatTextView.class);
    tvParentStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFatherJob, "field 'tvFatherJob' and method 'onClickWithSelected'");
    target.tvFatherJob = Utils.castView(view, R.id.tvFatherJob, "field 'tvFatherJob'", AppCompatTextView.class);
    tvFatherJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMotherJob, "field 'tvMotherJob' and method 'onClickWithSelected'");
    target.tvMotherJob = Utils.castView(view, R.id.tvMotherJob, "field 'tvMotherJob'", AppCompatTextView.class);
    tvMotherJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvParentEconomy, "field 'tvParentEconomy' and method 'onClickWithSelected'");
    target.tvParentEconomy = Utils.castView(view, R.id.tvParentEconomy, "field 'tvParentEconomy'", AppCompatTextView.class);
    tvParentEconomyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvParentMedicare, "field 'tvParentMedicare' and method 'onClickWithSelected'");
    target.tvParentMedicare = Utils.castView(view, R.id.tvParentMedicare, "field 'tvParentMedicare'", AppCompatTextView.class);
    tvParentMedicareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    // The love-planning section. tvFinishLove goes to onClick, then the rows from tvMarryTime to
    // tvWeddingForm go to onClickWithSelected.
    view = Utils.findRequiredView(source, R.id.tvFinishLove, "field 'tvFinishLove' and method 'onClick'");
    target.tvFinishLove = Utils.castView(view, R.id.tvFinishLove, "field 'tvFinishLove'", AppCompatTextView.class);
    tvFinishLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMarryTime, "field 'tvMarryTime' and method 'onClickWithSelected'");
    target.tvMarryTime = Utils.castView(view, R.id.tvMarryTime, "field 'tvMarryTime'", AppCompatTextView.class);
    tvMarryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    // tvDatingWay is tappable, while fblDatingWay from the top of the constructor is bound only as
    // a field.
    view = Utils.findRequiredView(source, R.id.tvDatingWay, "field 'tvDatingWay' and method 'onClickWithSelected'");
    target.tvDatingWay = Utils.castView(view, R.id.tvDatingWay, "field 'tvDatingWay'", AppCompatTextView.class);
    tvDatingWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWantValue, "field 'tvWantValue' and method 'onClickWithSelected'");
    target.tvWantValue = Utils.castView(view, R.id.tvWantValue, "field 'tvWantValue'", AppCompatTextView.class);
    tvWantValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    // This is the last widget to get a listener, and the last View field is filled here.
    // Everything after this point is bound for display or layout only.
    view = Utils.findRequiredView(source, R.id.tvWeddingForm, "field 'tvWeddingForm' and method 'onClickWithSelected'");
    target.tvWeddingForm = Utils.castView(view, R.id.tvWeddingForm, "field 'tvWeddingForm'", AppCompatTextView.class);
    tvWeddingFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithSelected(p0);
      }
    });
    // Section containers are bound as LinearLayout with no listeners. A layout that swaps one for
    // another ViewGroup type would throw here, because the type check is exact against
    // LinearLayout or a subclass.
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.llRealName, "field 'llRealName'", LinearLayout.class);
    target.llCardInfo = Utils.findRequiredViewAsType(source, R.id.llCardInfo, "field 'llCardInfo'", LinearLayout.class);
    target.llMateInfo = Utils.findRequiredViewAsType(source, R.id.llMateInfo, "field 'llMateInfo'", LinearLayout.class);
    target.llHobby = Utils.findRequiredViewAsType(source, R.id.llHobby, "field 'llHobby'", LinearLayout.class);
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.llBaseInfo, "field 'llBaseInfo'", LinearLayout.class);
    target.llSmallFiles = Utils.findRequiredViewAsType(source, R.id.llSmallFiles, "field 'llSmallFiles'", LinearLayout.class);
    target.llEduWork = Utils.findRequiredViewAsType(source, R.id.llEduWork, "field 'llEduWork'", LinearLayout.class);
    target.llFamily = Utils.findRequiredViewAsType(source, R.id.llFamily, "field 'llFamily'", LinearLayout.class);
    target.llLovePlanning = Utils.findRequiredViewAsType(source, R.id.llLovePlanning, "field 'llLovePlanning'", LinearLayout.class);
    // The section label text views are bound last, again without listeners. They are required like
    // every lookup here, so removing one from the layout breaks binding at this line.
    target.tvBaseInfoLabel = Utils.findRequiredViewAsType(source, R.id.tvBaseInfoLabel, "field 'tvBaseInfoLabel'", AppCompatTextView.class);
    target.tvSmallFileLabel = Utils.findRequiredViewAsType(source, R.id.tvSmallFileLabel, "field 'tvSmallFileLabel'", AppCompatTextView.class);
    target.tvEduWorkLabel = Utils.findRequiredViewAsType(source, R.id.tvEduWorkLabel, "field 'tvEduWorkLabel'", AppCompatTextView.class);
    target.tvFamilyLabel = Utils.findRequiredViewAsType(source, R.id.tvFamilyLabel, "field 'tvFamilyLabel'", AppCompatTextView.class);
    target.tvLovePlanningLabel = Utils.findRequiredViewAsType(source, R.id.tvLovePlanningLabel, "field 'tvLovePlanningLabel'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so this.target can be cleared immediately while the
    // fields are still reachable through the copy.
    SelfDetailFragment target = this.target;
    // A second unbind finds this.target already null and fails loudly, instead of running null
    // writes and listener removals again on views that have been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later line threw, this binding would already
    // count as cleared.
    this.target = null;

    // Every fragment field set in the constructor is nulled, including the display-only ones.
    // Fragment code that touches any of these after unbind sees null, so any code that runs after
    // view teardown has to check for it.
    target.fblHobby = null;
    target.fblLanguage = null;
    target.fblDatingWay = null;
    target.tvFinishHobby = null;
    target.ivHeader = null;
    target.ivTravelLicenseFront = null;
    target.ivDrivingLicenseFront = null;
    target.tvChangeHeader = null;
    target.tvFinishRealName = null;
    target.tvAuthState = null;
    target.tvRealName = null;
    target.tvIDNum = null;
    target.tvFinishCarInfo = null;
    target.tvCarBrand = null;
    target.tvCarClass = null;
    target.tvCarType = null;
    target.tvFinishMate = null;
    target.tvMateAge = null;
    target.tvMateHeight = null;
    target.tvMateEdu = null;
    target.tvMateMonthIncome = null;
    target.tvMateMaritalStatus = null;
    target.tvMateHouse = null;
    target.tvMateChild = null;
    target.tvMateDomicile = null;
    target.tvFinishBaseInfo = null;
    target.tvUserID = null;
    target.tvNickName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvHeight = null;
    target.tvEdu = null;
    target.tvMonthIncome = null;
    target.tvDomicile = null;
    target.tvMaritalStatus = null;
    target.tvChild = null;
    target.tvHouse = null;
    target.tvBuyCarState = null;
    target.tvFinishSmallFiles = null;
    target.tvHometown = null;
    target.tvRegister = null;
    target.tvNation = null;
    target.tvZodiac = null;
    target.tvConstellation = null;
    target.tvBloodType = null;
    target.tvBodyShape = null;
    target.tvBodyWeight = null;
    target.tvAppearance = null;
    target.tvReligion = null;
    target.tvDrink = null;
    target.tvSmoke = null;
    target.tvLifeStyle = null;
    target.tvFinishEduWork = null;
    target.tvSchool = null;
    target.tvMajor = null;
    target.tvJob = null;
    target.tvCompanyProperty = null;
    target.tvCompanyIndustry = null;
    target.tvWorkState = null;
    target.tvLanguage = null;
    target.tvFinishFamily = null;
    target.tvFamilyRank = null;
    target.tvParentState = null;
    target.tvFatherJob = null;
    target.tvMotherJob = null;
    target.tvParentEconomy = null;
    target.tvParentMedicare = null;
    target.tvFinishLove = null;
    target.tvMarryTime = null;
    target.tvDatingWay = null;
    target.tvWantValue = null;
    target.tvWeddingForm = null;
    target.llRealName = null;
    target.llCardInfo = null;
    target.llMateInfo = null;
    target.llHobby = null;
    target.llBaseInfo = null;
    target.llSmallFiles = null;
    target.llEduWork = null;
    target.llFamily = null;
    target.llLovePlanning = null;
    target.tvBaseInfoLabel = null;
    target.tvSmallFileLabel = null;
    target.tvEduWorkLabel = null;
    target.tvFamilyLabel = null;
    target.tvLovePlanningLabel = null;

    // Each stored listener is detached because it captured the fragment. A view that outlives this
    // binding would otherwise keep the fragment reachable, and could still forward a tap to a
    // fragment whose fields are now null.
    tvFinishHobbyView.setOnClickListener(null);
    // The binding's own reference is dropped right after detaching, so this object no longer pins
    // the view tree either.
    tvFinishHobbyView = null;
    ivTravelLicenseFrontView.setOnClickListener(null);
    ivTravelLicenseFrontView = null;
    ivDrivingLicenseFrontView.setOnClickListener(null);
    ivDrivingLicenseFrontView = null;
    tvChangeHeaderView.setOnClickListener(null);
    tvChangeHeaderView = null;
    tvFinishRealNameView.setOnClickListener(null);
    tvFinishRealNameView = null;
    tvRealNameView.setOnClickListener(null);
    tvRealNameView = null;
    tvIDNumView.setOnClickListener(null);
    tvIDNumView = null;
    tvFinishCarInfoView.setOnClickListener(null);
    tvFinishCarInfoView = null;
    tvCarBrandView.setOnClickListener(null);
    tvCarBrandView = null;
    tvCarClassView.setOnClickListener(null);
    tvCarClassView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvFinishMateView.setOnClickListener(null);
    tvFinishMateView = null;
    tvMateAgeView.setOnClickListener(null);
    tvMateAgeView = null;
    tvMateHeightView.setOnClickListener(null);
    tvMateHeightView = null;
    tvMateEduView.setOnClickListener(null);
    tvMateEduView = null;
    tvMateMonthIncomeView.setOnClickListener(null);
    tvMateMonthIncomeView = null;
    tvMateMaritalStatusView.setOnClickListener(null);
    tvMateMaritalStatusView = null;
    tvMateHouseView.setOnClickListener(null);
    tvMateHouseView = null;
    tvMateChildView.setOnClickListener(null);
    tvMateChildView = null;
    tvMateDomicileView.setOnClickListener(null);
    tvMateDomicileView = null;
    tvFinishBaseInfoView.setOnClickListener(null);
    tvFinishBaseInfoView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvHeightView.setOnClickListener(null);
    tvHeightView = null;
    tvEduView.setOnClickListener(null);
    tvEduView = null;
    tvMonthIncomeView.setOnClickListener(null);
    tvMonthIncomeView = null;
    tvDomicileView.setOnClickListener(null);
    tvDomicileView = null;
    tvMaritalStatusView.setOnClickListener(null);
    tvMaritalStatusView = null;
    tvChildView.setOnClickListener(null);
    tvChildView = null;
    tvHouseView.setOnClickListener(null);
    tvHouseView = null;
    tvBuyCarStateView.setOnClickListener(null);
    tvBuyCarStateView = null;
    // The detach pairs follow the same order as the constructor's blocks. Each pair touches only
    // its own widget, so the order has no effect on the result.
    tvFinishSmallFilesView.setOnClickListener(null);
    tvFinishSmallFilesView = null;
    tvHometownView.setOnClickListener(null);
    tvHometownView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvNationView.setOnClickListener(null);
    tvNationView = null;
    tvZodiacView.setOnClickListener(null);
    tvZodiacView = null;
    tvConstellationView.setOnClickListener(null);
    tvConstellationView = null;
    tvBloodTypeView.setOnClickListener(null);
    tvBloodTypeView = null;
    tvBodyShapeView.setOnClickListener(null);
    tvBodyShapeView = null;
    tvBodyWeightView.setOnClickListener(null);
    tvBodyWeightView = null;
    tvAppearanceView.setOnClickListener(null);
    tvAppearanceView = null;
    tvReligionView.setOnClickListener(null);
    tvReligionView = null;
    tvDrinkView.setOnClickListener(null);
    tvDrinkView = null;
    tvSmokeView.setOnClickListener(null);
    tvSmokeView = null;
    tvLifeStyleView.setOnClickListener(null);
    tvLifeStyleView = null;
    tvFinishEduWorkView.setOnClickListener(null);
    tvFinishEduWorkView = null;
    tvSchoolView.setOnClickListener(null);
    tvSchoolView = null;
    tvMajorView.setOnClickListener(null);
    tvMajorView = null;
    tvJobView.setOnClickListener(null);
    tvJobView = null;
    tvCompanyPropertyView.setOnClickListener(null);
    tvCompanyPropertyView = null;
    tvCompanyIndustryView.setOnClickListener(null);
    tvCompanyIndustryView = null;
    tvWorkStateView.setOnClickListener(null);
    tvWorkStateView = null;
    tvLanguageView.setOnClickListener(null);
    tvLanguageView = null;
    tvFinishFamilyView.setOnClickListener(null);
    tvFinishFamilyView = null;
    tvFamilyRankView.setOnClickListener(null);
    tvFamilyRankView = null;
    tvParentStateView.setOnClickListener(null);
    tvParentStateView = null;
    tvFatherJobView.setOnClickListener(null);
    tvFatherJobView = null;
    tvMotherJobView.setOnClickListener(null);
    tvMotherJobView = null;
    tvParentEconomyView.setOnClickListener(null);
    tvParentEconomyView = null;
    tvParentMedicareView.setOnClickListener(null);
    tvParentMedicareView = null;
    tvFinishLoveView.setOnClickListener(null);
    tvFinishLoveView = null;
    tvMarryTimeView.setOnClickListener(null);
    tvMarryTimeView = null;
    tvDatingWayView.setOnClickListener(null);
    tvDatingWayView = null;
    tvWantValueView.setOnClickListener(null);
    tvWantValueView = null;
    // This is the final detach, for the last widget that received a listener. The display-only
    // widgets need no step here, because nothing was ever installed on them.
    tvWeddingFormView.setOnClickListener(null);
    tvWeddingFormView = null;
  }
}
