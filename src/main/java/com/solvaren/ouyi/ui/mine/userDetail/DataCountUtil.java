/*
 * Counts how many fields of a member profile are filled in, one section at a time, so the count
 * can be shown against that section's total. Each static method takes one section bean. It adds
 * one for every text or list field that EmptyUtil.isNotEmpty accepts, and one for every numeric
 * field that is not 0. There is no shared state. None of the methods checks its argument for null,
 * so callers must pass a non-null bean, as OtherDetailFragment does.
 */
package com.solvaren.ouyi.ui.mine.userDetail;

import com.solvaren.ouyi.bean.MemberDetailBean;
import com.softgarden.baselibrary.utils.EmptyUtil;

public class DataCountUtil {
    //统计基本资料
    public static int countBaseData(MemberDetailBean.BasicInfoBean basicInfo) {
        // The five fields tested below are the only ones checked, and the other six basic items
        // are counted as filled from the start. The result therefore runs from 6 to 11; for
        // example, if only education and income are set, it returns 8. That maximum matches the
        // /11 in OtherDetailFragment's label.
        int count = 6;
        if (EmptyUtil.isNotEmpty(basicInfo.getDicEducationName()))
            count ++;
        if (EmptyUtil.isNotEmpty(basicInfo.getDicMonthlyIncomeName()))
            count ++;
        if (EmptyUtil.isNotEmpty(basicInfo.getDicMaritalStatusName()))
            count ++;
        if (EmptyUtil.isNotEmpty(basicInfo.getDicChildStatusName()))
            count ++;
        if (EmptyUtil.isNotEmpty(basicInfo.getDicHouseStatusName()))
            count ++;

        return count;
    }
    //统计小档案
    public static int countSmallFile(MemberDetailBean.MemberOtherInfoBean otherInfo) {
        // There are thirteen checks here, so the result runs from 0 to 13, matching the /13 in the
        // small-file label.
        int count = 0;
        if (EmptyUtil.isNotEmpty(otherInfo.getHometown()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getRegisteredResidence()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getNationName()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getZodiacName()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getConstellationName()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getBloodTypeName()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getDicShapeName()))
            count ++;
        // Weight and appearance are numbers, so 0 stands for not filled. The fragment uses the
        // same rule to show empty text for them.
        if (otherInfo.getWeight() != 0)
            count ++;
        if (otherInfo.getAppearanceFraction() != 0)
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getReligiousBeliefName()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getIsDrinkName()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getIsSmokeName()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getDicLifeAndRestName()))
            count ++;

        return count;
    }
    //统计教育及工作
    public static int countEduWork(MemberDetailBean.MemberOtherInfoBean otherInfo) {
        // There are seven checks, giving a result from 0 to 7.
        int count = 0;
        if (EmptyUtil.isNotEmpty(otherInfo.getGraduationSchool()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getMajor()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getOccupation()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getDicCompanyNatureName()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getDicCompanyIndustryName()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getDicWorkStatusName()))
            count ++;
        // The language list adds exactly one, whether it holds one entry or several.
        if (EmptyUtil.isNotEmpty(otherInfo.getMasterLanguageList()))
            count ++;
        return count;
    }
    //统计家庭
    public static int countFamily(MemberDetailBean.MemberOtherInfoBean otherInfo) {
        // There are six checks, giving a result from 0 to 6.
        int count = 0;
        if (EmptyUtil.isNotEmpty(otherInfo.getDicFamilyRankName()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getDicParentStatusName()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getDicFatherWorkName()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getDicMotherWorkName()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getDicParentEconomyName()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getParentMedicalInsuranceName()))
            count ++;
        return count;
    }
    //统计爱情规划
    public static int countLovePlanning(MemberDetailBean.MemberOtherInfoBean otherInfo) {
        // There are four checks, giving a result from 0 to 4.
        int count = 0;
        if (EmptyUtil.isNotEmpty(otherInfo.getDicMarryTimeName()))
            count ++;
        // The dating-way list adds one whenever it is non-empty, whatever its size.
        if (EmptyUtil.isNotEmpty(otherInfo.getDicDatingWayList()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getDicWantValueName()))
            count ++;
        if (EmptyUtil.isNotEmpty(otherInfo.getDicWeddingFormName()))
            count ++;
        return count;
    }
}
