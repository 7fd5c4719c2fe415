/*
 * Wires the views of the other-user detail fragment to its fields. The constructor looks up each
 * view under a given root by its R.id and stores it in the fragment field of the same name, and
 * unbind sets every one of those fields back to null. Both steps follow Butter Knife's Unbinder
 * contract, so the fragment keeps this object after binding and calls unbind once when its view
 * goes away. The bound views are a hobby flexbox, seven section containers, their label text
 * views, per-section tvFinish text views and many single-value text views.
 */
package com.solvaren.ouyi.ui.mine.userDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.solvaren.ouyi.R;

/**
 * Each instance serves one binding of one fragment; after unbind it cannot be used again, because
 * a second unbind throws.
 */
public class OtherDetailFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is non-null from construction until unbind, which sets it to null and
   * thereby marks the bindings as cleared.
   */
  private OtherDetailFragment target;

  /**
   * Must run on the UI thread after the fragment's layout has been inflated, with source being the
   * root of that layout. Each findRequiredViewAsType call finds the view by id and casts it to the
   * given class. If the id is absent or the view has a different type, it throws
   * IllegalStateException and uses the description string to name the field. So a layout that
   * lacks any of these ids fails at bind time rather than later, when the field is first used.
   */
  @UiThread
  public OtherDetailFragment_ViewBinding(OtherDetailFragment target, View source) {
    // Stored before any lookup so that unbind can later reach the same fragment and clear exactly
    // the fields filled here.
    this.target = target;

    // The hobby container is checked against FlexboxLayout, so the layout must declare this id
    // with that widget or a subclass of it.
    target.fblHobby = Utils.findRequiredViewAsType(source, R.id.fblHobby, "field 'fblHobby'", FlexboxLayout.class);
    // Text fields are checked against AppCompatTextView; a view with this id that is not an
    // AppCompatTextView or a subclass fails the cast check and throws.
    target.tvFinishHobby = Utils.findRequiredViewAsType(source, R.id.tvFinishHobby, "field 'tvFinishHobby'", AppCompatTextView.class);
    // The lookups do not depend on each other. Their order only decides which missing or mistyped
    // id is reported first, since the first failure throws and the rest are skipped.
    target.tvFinishMate = Utils.findRequiredViewAsType(source, R.id.tvFinishMate, "field 'tvFinishMate'", AppCompatTextView.class);
    target.tvMateAge = Utils.findRequiredViewAsType(source, R.id.tvMateAge, "field 'tvMateAge'", AppCompatTextView.class);
    target.tvMateHeight = Utils.findRequiredViewAsType(source, R.id.tvMateHeight, "field 'tvMateHeight'", AppCompatTextView.class);
    target.tvMateEdu = Utils.findRequiredViewAsType(source, R.id.tvMateEdu, "field 'tvMateEdu'", AppCompatTextView.class);
    target.tvMateMonthIncome = Utils.findRequiredViewAsType(source, R.id.tvMateMonthIncome, "field 'tvMateMonthIncome'", AppCompatTextView.class);
    target.tvMateMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tvMateMaritalStatus, "field 'tvMateMaritalStatus'", AppCompatTextView.class);
    target.tvMateHouse = Utils.findRequiredViewAsType(source, R.id.tvMateHouse, "field 'tvMateHouse'", AppCompatTextView.class);
    target.tvMateChild = Utils.findRequiredViewAsType(source, R.id.tvMateChild, "field 'tvMateChild'", AppCompatTextView.class);
    target.tvMateDomicile = Utils.findRequiredViewAsType(source, R.id.tvMateDomicile, "field 'tvMateDomicile'", AppCompatTextView.class);
    // Every field here needs its id in the inflated layout, even if the fragment hides or never
    // fills that view, because a required lookup has no optional fallback.
    target.tvFinishBaseInfo = Utils.findRequiredViewAsType(source, R.id.tvFinishBaseInfo, "field 'tvFinishBaseInfo'", AppCompatTextView.class);
    target.tvUserID = Utils.findRequiredViewAsType(source, R.id.tvUserID, "field 'tvUserID'", AppCompatTextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", AppCompatTextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", AppCompatTextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", AppCompatTextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", AppCompatTextView.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tvEdu, "field 'tvEdu'", AppCompatTextView.class);
    target.tvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tvMonthIncome, "field 'tvMonthIncome'", AppCompatTextView.class);
    target.tvDomicile = Utils.findRequiredViewAsType(source, R.id.tvDomicile, "field 'tvDomicile'", AppCompatTextView.class);
    target.tvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tvMaritalStatus, "field 'tvMaritalStatus'", AppCompatTextView.class);
    target.tvChild = Utils.findRequiredViewAsType(source, R.id.tvChild, "field 'tvChild'", AppCompatTextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tvHouse, "field 'tvHouse'", AppCompatTextView.class);
    target.tvBuyCarState = Utils.findRequiredViewAsType(source, R.id.tvBuyCarState, "field 'tvBuyCarState'", AppCompatTextView.class);
    // Adding a field to the fragment has no effect until a matching lookup is added here and a
    // matching null assignment is added in unbind.
    target.tvFinishSmallFiles = Utils.findRequiredViewAsType(source, R.id.tvFinishSmallFiles, "field 'tvFinishSmallFiles'", AppCompatTextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tvHometown, "field 'tvHometown'", AppCompatTextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", AppCompatTextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tvNation, "field 'tvNation'", AppCompatTextView.class);
    target.tvZodiac = Utils.findRequiredViewAsType(source, R.id.tvZodiac, "field 'tvZodiac'", AppCompatTextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tvConstellation, "field 'tvConstellation'", AppCompatTextView.class);
    target.tvBloodType = Utils.findRequiredViewAsType(source, R.id.tvBloodType, "field 'tvBloodType'", AppCompatTextView.class);
    target.tvBodyShape = Utils.findRequiredViewAsType(source, R.id.tvBodyShape, "field 'tvBodyShape'", AppCompatTextView.class);
    target.tvBodyWeight = Utils.findRequiredViewAsType(source, R.id.tvBodyWeight, "field 'tvBodyWeight'", AppCompatTextView.class);
    target.tvAppearance = Utils.findRequiredViewAsType(source, R.id.tvAppearance, "field 'tvAppearance'", AppCompatTextView.class);
    target.tvReligion = Utils.findRequiredViewAsType(source, R.id.tvReligion, "field 'tvReligion'", AppCompatTextView.class);
    target.tvDrink = Utils.findRequiredViewAsType(source, R.id.tvDrink, "field 'tvDrink'", AppCompatTextView.class);
    target.tvSmoke = Utils.findRequiredViewAsType(source, R.id.tvSmoke, "field 'tvSmoke'", AppCompatTextView.class);
    target.tvLifeStyle = Utils.findRequiredViewAsType(source, R.id.tvLifeStyle, "field 'tvLifeStyle'", AppCompatTextView.class);
    // Field names and ids match one to one, so renaming an id in the layout means changing both
    // the R.id reference and the description string here.
    target.tvFinishEduWork = Utils.findRequiredViewAsType(source, R.id.tvFinishEduWork, "field 'tvFinishEduWork'", AppCompatTextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", AppCompatTextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tvMajor, "field 'tvMajor'", AppCompatTextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", AppCompatTextView.class);
    target.tvCompanyProperty = Utils.findRequiredViewAsType(source, R.id.tvCompanyProperty, "field 'tvCompanyProperty'", AppCompatTextView.class);
    target.tvCompanyIndustry = Utils.findRequiredViewAsType(source, R.id.tvCompanyIndustry, "field 'tvCompanyIndustry'", AppCompatTextView.class);
    target.tvWorkState = Utils.findRequiredViewAsType(source, R.id.tvWorkState, "field 'tvWorkState'", AppCompatTextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", AppCompatTextView.class);
    target.tvFinishFamily = Utils.findRequiredViewAsType(source, R.id.tvFinishFamily, "field 'tvFinishFamily'", AppCompatTextView.class);
    target.tvFamilyRank = Utils.findRequiredViewAsType(source, R.id.tvFamilyRank, "field 'tvFamilyRank'", AppCompatTextView.class);
    target.tvParentState = Utils.findRequiredViewAsType(source, R.id.tvParentState, "field 'tvParentState'", AppCompatTextView.class);
    target.tvFatherJob = Utils.findRequiredViewAsType(source, R.id.tvFatherJob, "field 'tvFatherJob'", AppCompatTextView.class);
    target.tvMotherJob = Utils.findRequiredViewAsType(source, R.id.tvMotherJob, "field 'tvMotherJob'", AppCompatTextView.class);
    target.tvParentEconomy = Utils.findRequiredViewAsType(source, R.id.tvParentEconomy, "field 'tvParentEconomy'", AppCompatTextView.class);
    target.tvParentMedicare = Utils.findRequiredViewAsType(source, R.id.tvParentMedicare, "field 'tvParentMedicare'", AppCompatTextView.class);
    target.tvFinishLove = Utils.findRequiredViewAsType(source, R.id.tvFinishLove, "field 'tvFinishLove'", AppCompatTextView.class);
    target.tvMarryTime = Utils.findRequiredViewAsType(source, R.id.tvMarryTime, "field 'tvMarryTime'", AppCompatTextView.class);
    target.tvDatingWay = Utils.findRequiredViewAsType(source, R.id.tvDatingWay, "field 'tvDatingWay'", AppCompatTextView.class);
    target.tvWantValue = Utils.findRequiredViewAsType(source, R.id.tvWantValue, "field 'tvWantValue'", AppCompatTextView.class);
    target.tvWeddingForm = Utils.findRequiredViewAsType(source, R.id.tvWeddingForm, "field 'tvWeddingForm'", AppCompatTextView.class);
    // The seven section containers are checked against LinearLayout; changing one to another
    // ViewGroup type in the layout requires changing both the fragment field type and this class
    // argument.
    target.llMateInfo = Utils.findRequiredViewAsType(source, R.id.llMateInfo, "field 'llMateInfo'", LinearLayout.class);
    target.llHobby = Utils.findRequiredViewAsType(source, R.id.llHobby, "field 'llHobby'", LinearLayout.class);
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.llBaseInfo, "field 'llBaseInfo'", LinearLayout.class);
    target.llSmallFiles = Utils.findRequiredViewAsType(source, R.id.llSmallFiles, "field 'llSmallFiles'", LinearLayout.class);
    target.llEduWork = Utils.findRequiredViewAsType(source, R.id.llEduWork, "field 'llEduWork'", LinearLayout.class);
    target.llFamily = Utils.findRequiredViewAsType(source, R.id.llFamily, "field 'llFamily'", LinearLayout.class);
    target.llLovePlanning = Utils.findRequiredViewAsType(source, R.id.llLovePlanning, "field 'llLovePlanning'", LinearLayout.class);
    // The section label text views are bound last; as with the other lookups, this only affects
    // which failure is reported first.
    target.tvBaseInfoLabel = Utils.findRequiredViewAsType(source, R.id.tvBaseInfoLabel, "field 'tvBaseInfoLabel'", AppCompatTextView.class);
    target.tvSmallFileLabel = Utils.findRequiredViewAsType(source, R.id.tvSmallFileLabel, "field 'tvSmallFileLabel'", AppCompatTextView.class);
    target.tvEduWorkLabel = Utils.findRequiredViewAsType(source, R.id.tvEduWorkLabel, "field 'tvEduWorkLabel'", AppCompatTextView.class);
    target.tvFamilyLabel = Utils.findRequiredViewAsType(source, R.id.tvFamilyLabel, "field 'tvFamilyLabel'", AppCompatTextView.class);
    target.tvLovePlanningLabel = Utils.findRequiredViewAsType(source, R.id.tvLovePlanningLabel, "field 'tvLovePlanningLabel'", AppCompatTextView.class);
  }

  /**
   * Drops the fragment's references to its views so that the views are not kept reachable after
   * the fragment's view is gone. It is allowed once per binding, and subclasses that override it
   * must call this version, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so the field can be cleared before the view fields are
    // nulled through the local.
    OtherDetailFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing, so a
    // double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means this object no longer holds the fragment, whatever happens in
    // the lines below.
    this.target = null;

    // Each field assigned in the constructor is set to null here. A field bound there but missing
    // here would keep its old view after unbind.
    target.fblHobby = null;
    target.tvFinishHobby = null;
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
    // Clearing does not depend on order; each assignment touches only its own field.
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
    // The containers are released like the text views; code that reads these fields after unbind
    // gets null.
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
  }
}
