/*
 * Holds one order record as mutable fields with getter and setter pairs and no other logic, plus
 * three static nested holder types for the item an order can refer to. The outer object points at
 * each nested holder through its own field, and nothing links those three fields, so any of them
 * may be null or set at the same time; readers must check each one for null before use. Every
 * field starts at the Java default, 0 for int and null for references, until a setter runs. No
 * setter checks, converts or copies its argument, so whatever a caller passes in is exactly what
 * later getters return.
 */
package com.solvaren.ouyi.bean;

import java.util.List;

/**
 * Flat order record whose equals and hashCode are the identity versions inherited from Object,
 * since neither is overridden, so two orders with identical field values still compare as unequal
 * and hash differently.
 */
public class ClassRoomOrderBean {

    /**
     * Time values are kept as raw strings; no method here parses them, so comparing two of them
     * with String methods compares characters, not points in time.
     */
    private String createTime;
    private String lastTime;
    /**
     * Primitive int, so an order whose member id was never set reads back as 0, which cannot be
     * told apart from an explicit 0.
     */
    private int memberId;
    /**
     * The three nested references are independent: setting one does not clear the others, and a
     * fresh instance has all three null.
     */
    private OfflineActivityBean offLineActivity;
    private OfflineClassBean offlineClass;
    private OpenLineClassBean openLineClass;
    /**
     * Stored as text, so any leading zeros or letters are kept exactly as supplied.
     */
    private String paySn;
    /**
     * Both status-like values are plain ints with no range check; any int, negatives included, is
     * stored and returned unchanged.
     */
    private int payStatus;
    private int payTagMode;
    /**
     * Id fields default to 0 when absent, so 0 should not be read as a real id without other
     * evidence.
     */
    private int purchaseBasicId;
    private String purchaseMemberNickname;
    private String purchaseMemberPhone;
    /**
     * Stored as an int code rather than an enum, so the bean accepts any value and gives it no
     * meaning.
     */
    private int purchaseMemberSex;
    private int purchaseRecordId;
    /**
     * This pair is stored separately from the nested holders; nothing here checks that its values
     * agree with which nested reference is non-null.
     */
    private int tagTypeTable;
    private int tagTypeTableId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned object
     * show up in this order.
     */
    public OfflineActivityBean getOffLineActivity() {
        return offLineActivity;
    }

    /**
     * Replaces the reference without copying; passing null clears it, and the previous holder is
     * no longer reachable from this order.
     */
    public void setOffLineActivity(OfflineActivityBean offLineActivity) {
        this.offLineActivity = offLineActivity;
    }

    public OfflineClassBean getOfflineClass() {
        return offlineClass;
    }

    public void setOfflineClass(OfflineClassBean offlineClass) {
        this.offlineClass = offlineClass;
    }

    public OpenLineClassBean getOpenLineClass() {
        return openLineClass;
    }

    public void setOpenLineClass(OpenLineClassBean openLineClass) {
        this.openLineClass = openLineClass;
    }

    /**
     * Returns the raw int as last set, or 0 if no setter has run.
     */
    public int getPayTagMode() {
        return payTagMode;
    }

    public void setPayTagMode(int payTagMode) {
        this.payTagMode = payTagMode;
    }

    public int getPurchaseBasicId() {
        return purchaseBasicId;
    }

    public void setPurchaseBasicId(int purchaseBasicId) {
        this.purchaseBasicId = purchaseBasicId;
    }

    public String getPurchaseMemberNickname() {
        return purchaseMemberNickname;
    }

    public void setPurchaseMemberNickname(String purchaseMemberNickname) {
        this.purchaseMemberNickname = purchaseMemberNickname;
    }

    public String getPurchaseMemberPhone() {
        return purchaseMemberPhone;
    }

    public void setPurchaseMemberPhone(String purchaseMemberPhone) {
        this.purchaseMemberPhone = purchaseMemberPhone;
    }

    public int getPurchaseMemberSex() {
        return purchaseMemberSex;
    }

    public void setPurchaseMemberSex(int purchaseMemberSex) {
        this.purchaseMemberSex = purchaseMemberSex;
    }

    public int getPurchaseRecordId() {
        return purchaseRecordId;
    }

    public void setPurchaseRecordId(int purchaseRecordId) {
        this.purchaseRecordId = purchaseRecordId;
    }

    /**
     * Reading this alone does not tell which nested holder is populated; the three references must
     * still be checked for null.
     */
    public int getTagTypeTable() {
        return tagTypeTable;
    }

    public void setTagTypeTable(int tagTypeTable) {
        this.tagTypeTable = tagTypeTable;
    }

    public int getTagTypeTableId() {
        return tagTypeTableId;
    }

    public void setTagTypeTableId(int tagTypeTableId) {
        this.tagTypeTableId = tagTypeTableId;
    }

    /**
     * These accessors sit after the others but behave the same; method order has no effect on the
     * fields.
     */
    public String getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    /**
     * Returns 0 when the status was never set, the same value an explicit 0 would give.
     */
    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Static nested class, so it can be created without an outer ClassRoomOrderBean and holds no
     * link back to any order that refers to it.
     */
    public static class OfflineActivityBean {

        private String activityIntroduce;
        private String activityIntroducePhotoUrl;
        private String address;
        private int circleActivityId;
        private int circleId;
        private String contactName;
        private String contactPhone;
        private String coverPhotoTitle;
        private String coverPhotoUrl;
        /**
         * As in the outer class, all time fields here are unparsed strings.
         */
        private String createTime;
        private String endTime;
        /**
         * Four separate counters stored as given; no method derives one from another or checks
         * that a ready count stays within its paired count.
         */
        private int femleCount;
        private int femleReadyCount;
        /**
         * Flag-like values are held as int rather than boolean, so values other than 0 and 1 are
         * stored as they arrive.
         */
        private int isDelete;
        private int ishold;
        private String lastTime;
        private int maleCount;
        private int maleReadyCount;
        private String name;
        /**
         * Whole-number value with no unit or currency recorded here; as an int it cannot exceed
         * 2147483647.
         */
        private int price;
        /**
         * A single int id beside a string of names; the two are set by separate setters and are
         * not kept in step.
         */
        private int rankIds;
        private String rankNames;
        private String region;
        private String signEndTime;
        /**
         * Independent of the four gender counters above; the bean never sums them into this value.
         */
        private int signPeople;
        private String signStartTime;
        /**
         * Only carried as a value; nothing in this class sorts by it.
         */
        private int sort;
        private String startTime;

        public String getActivityIntroduce() {
            return activityIntroduce;
        }

        public void setActivityIntroduce(String activityIntroduce) {
            this.activityIntroduce = activityIntroduce;
        }

        public String getActivityIntroducePhotoUrl() {
            return activityIntroducePhotoUrl;
        }

        public void setActivityIntroducePhotoUrl(String activityIntroducePhotoUrl) {
            this.activityIntroducePhotoUrl = activityIntroducePhotoUrl;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCircleActivityId() {
            return circleActivityId;
        }

        public void setCircleActivityId(int circleActivityId) {
            this.circleActivityId = circleActivityId;
        }

        public int getCircleId() {
            return circleId;
        }

        public void setCircleId(int circleId) {
            this.circleId = circleId;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCoverPhotoTitle() {
            return coverPhotoTitle;
        }

        public void setCoverPhotoTitle(String coverPhotoTitle) {
            this.coverPhotoTitle = coverPhotoTitle;
        }

        public String getCoverPhotoUrl() {
            return coverPhotoUrl;
        }

        public void setCoverPhotoUrl(String coverPhotoUrl) {
            this.coverPhotoUrl = coverPhotoUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Returns the counter exactly as set, 0 if unset, with no adjustment.
         */
        public int getFemleCount() {
            return femleCount;
        }

        public void setFemleCount(int femleCount) {
            this.femleCount = femleCount;
        }

        public int getFemleReadyCount() {
            return femleReadyCount;
        }

        public void setFemleReadyCount(int femleReadyCount) {
            this.femleReadyCount = femleReadyCount;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getIshold() {
            return ishold;
        }

        public void setIshold(int ishold) {
            this.ishold = ishold;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public int getMaleCount() {
            return maleCount;
        }

        public void setMaleCount(int maleCount) {
            this.maleCount = maleCount;
        }

        public int getMaleReadyCount() {
            return maleReadyCount;
        }

        public void setMaleReadyCount(int maleReadyCount) {
            this.maleReadyCount = maleReadyCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored int; any arithmetic on it, such as multiplying by a quantity, is done
         * as int and can overflow for large values.
         */
        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * Returns one int even though the paired rankNames is a string; the two are not derived
         * from each other.
         */
        public int getRankIds() {
            return rankIds;
        }

        public void setRankIds(int rankIds) {
            this.rankIds = rankIds;
        }

        public String getRankNames() {
            return rankNames;
        }

        public void setRankNames(String rankNames) {
            this.rankNames = rankNames;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getSignEndTime() {
            return signEndTime;
        }

        public void setSignEndTime(String signEndTime) {
            this.signEndTime = signEndTime;
        }

        public int getSignPeople() {
            return signPeople;
        }

        public void setSignPeople(int signPeople) {
            this.signPeople = signPeople;
        }

        public String getSignStartTime() {
            return signStartTime;
        }

        public void setSignStartTime(String signStartTime) {
            this.signStartTime = signStartTime;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Shares many field names with OfflineActivityBean but is an unrelated type with no common
     * parent or conversion, so code handling both must read each one through its own getters.
     */
    public static class OfflineClassBean {

        private String activityIntroduce;
        private String activityPhotoUrl;
        /**
         * Stored as an opaque string and returned unchanged.
         */
        private String belongtoWater;
        private String classListName;
        /**
         * Two independent sort integers; neither is derived from the other and nothing here orders
         * by them.
         */
        private int classSort;
        private String contactName;
        private String contactPhone;
        private String coverUrl;
        private String createTime;
        /**
         * This holder names its address field detailAddress, unlike the address field in
         * OfflineActivityBean, so code moving data between them must map the names by hand.
         */
        private String detailAddress;
        private int displayClassSort;
        private String endTime;
        /**
         * Same four independent counters as in OfflineActivityBean, with the same lack of cross
         * checks.
         */
        private int femleCount;
        private int femleReadyCount;
        private String introduceTitle;
        private int isDelete;
        /**
         * Int flag with no range check; any value is kept.
         */
        private int isDisplayClass;
        private String lastTime;
        private int maleCount;
        private int maleReadyCount;
        /**
         * Defaults to 0 when the id was never supplied.
         */
        private int offlineClassListId;
        /**
         * Whole-number int with no unit recorded here.
         */
        private int price;
        private int rankIds;
        private String rankNames;
        private String region;
        private String signEndTime;
        private int signPeople;
        private String signStartTime;
        private String startTime;

        public String getActivityIntroduce() {
            return activityIntroduce;
        }

        public void setActivityIntroduce(String activityIntroduce) {
            this.activityIntroduce = activityIntroduce;
        }

        public String getActivityPhotoUrl() {
            return activityPhotoUrl;
        }

        public void setActivityPhotoUrl(String activityPhotoUrl) {
            this.activityPhotoUrl = activityPhotoUrl;
        }

        public String getBelongtoWater() {
            return belongtoWater;
        }

        public void setBelongtoWater(String belongtoWater) {
            this.belongtoWater = belongtoWater;
        }

        public String getClassListName() {
            return classListName;
        }

        public void setClassListName(String classListName) {
            this.classListName = classListName;
        }

        public int getClassSort() {
            return classSort;
        }

        public void setClassSort(int classSort) {
            this.classSort = classSort;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public int getDisplayClassSort() {
            return displayClassSort;
        }

        public void setDisplayClassSort(int displayClassSort) {
            this.displayClassSort = displayClassSort;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Returns the counter exactly as set, 0 if unset.
         */
        public int getFemleCount() {
            return femleCount;
        }

        public void setFemleCount(int femleCount) {
            this.femleCount = femleCount;
        }

        public int getFemleReadyCount() {
            return femleReadyCount;
        }

        public void setFemleReadyCount(int femleReadyCount) {
            this.femleReadyCount = femleReadyCount;
        }

        public String getIntroduceTitle() {
            return introduceTitle;
        }

        public void setIntroduceTitle(String introduceTitle) {
            this.introduceTitle = introduceTitle;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getIsDisplayClass() {
            return isDisplayClass;
        }

        public void setIsDisplayClass(int isDisplayClass) {
            this.isDisplayClass = isDisplayClass;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public int getMaleCount() {
            return maleCount;
        }

        public void setMaleCount(int maleCount) {
            this.maleCount = maleCount;
        }

        public int getMaleReadyCount() {
            return maleReadyCount;
        }

        public void setMaleReadyCount(int maleReadyCount) {
            this.maleReadyCount = maleReadyCount;
        }

        /**
         * Returns 0 for a holder built without this id.
         */
        public int getOfflineClassListId() {
            return offlineClassListId;
        }

        public void setOfflineClassListId(int offlineClassListId) {
            this.offlineClassListId = offlineClassListId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getRankIds() {
            return rankIds;
        }

        public void setRankIds(int rankIds) {
            this.rankIds = rankIds;
        }

        public String getRankNames() {
            return rankNames;
        }

        public void setRankNames(String rankNames) {
            this.rankNames = rankNames;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getSignEndTime() {
            return signEndTime;
        }

        public void setSignEndTime(String signEndTime) {
            this.signEndTime = signEndTime;
        }

        public int getSignPeople() {
            return signPeople;
        }

        public void setSignPeople(int signPeople) {
            this.signPeople = signPeople;
        }

        public String getSignStartTime() {
            return signStartTime;
        }

        public void setSignStartTime(String signStartTime) {
            this.signStartTime = signStartTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Unlike the two offline holders, this one carries two lists of unknown element type and two
     * fields typed only as Object.
     */
    public static class OpenLineClassBean {

        private String activityIntroduce;
        private String belongtoWater;
        /**
         * Plain int count; nothing here checks it against the length of catalogList.
         */
        private int classHourCount;
        private int classProjColumnId;
        private int classProjListId;
        private String contactName;
        private String coverPhotoTitle;
        private String coverPhotoUrl;
        private String createTime;
        private String detailIntroduce;
        /**
         * Declared as Object, so whatever value the setter receives is kept with its own runtime
         * type; readers must test and cast it before use.
         */
        private Object falg;
        private String headPortrait;
        private String introduce;
        /**
         * Int flags with no range check; any value is stored unchanged.
         */
        private int isShelf;
        /**
         * Also typed as Object, with the same need to test and cast on read.
         */
        private Object jurisdiction;
        private String lastTime;
        private int masterId;
        private String masterName;
        private String openClassUrl;
        private int price;
        private String projIconUrl;
        private int projSort;
        private String projTitle;
        private int rankIds;
        private String rankNames;
        /**
         * Three separate counts, including signPeople below, each set by its own setter; none is
         * computed from another.
         */
        private int readyPurchaseCount;
        private int readyStudy;
        private int recommendSort;
        private String shortIntroduce;
        private int signPeople;
        private int tagIsRecommend;
        private int tagIsVideo;
        private String videoCoverUrl;
        /**
         * Wildcard lists: elements read back only as Object, and apart from null nothing can be
         * added through a List<?> reference.
         */
        private List<?> catalogList;
        private List<?> commentList;

        /**
         * Accessor order differs from field order here; this has no effect on behaviour.
         */
        public String getCoverPhotoUrl() {
            return coverPhotoUrl;
        }

        public void setCoverPhotoUrl(String coverPhotoUrl) {
            this.coverPhotoUrl = coverPhotoUrl;
        }

        public String getCoverPhotoTitle() {
            return coverPhotoTitle;
        }

        public void setCoverPhotoTitle(String coverPhotoTitle) {
            this.coverPhotoTitle = coverPhotoTitle;
        }

        public String getActivityIntroduce() {
            return activityIntroduce;
        }

        public void setActivityIntroduce(String activityIntroduce) {
            this.activityIntroduce = activityIntroduce;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public int getSignPeople() {
            return signPeople;
        }

        public void setSignPeople(int signPeople) {
            this.signPeople = signPeople;
        }

        public String getBelongtoWater() {
            return belongtoWater;
        }

        public void setBelongtoWater(String belongtoWater) {
            this.belongtoWater = belongtoWater;
        }

        public int getClassHourCount() {
            return classHourCount;
        }

        public void setClassHourCount(int classHourCount) {
            this.classHourCount = classHourCount;
        }

        public int getClassProjColumnId() {
            return classProjColumnId;
        }

        public void setClassProjColumnId(int classProjColumnId) {
            this.classProjColumnId = classProjColumnId;
        }

        public int getClassProjListId() {
            return classProjListId;
        }

        public void setClassProjListId(int classProjListId) {
            this.classProjListId = classProjListId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDetailIntroduce() {
            return detailIntroduce;
        }

        public void setDetailIntroduce(String detailIntroduce) {
            this.detailIntroduce = detailIntroduce;
        }

        /**
         * Returns the stored Object as is; it is null until the setter runs, and callers need an
         * instanceof check before casting.
         */
        public Object getFalg() {
            return falg;
        }

        /**
         * Accepts any object, including null, with no type check.
         */
        public void setFalg(Object falg) {
            this.falg = falg;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getIsShelf() {
            return isShelf;
        }

        public void setIsShelf(int isShelf) {
            this.isShelf = isShelf;
        }

        /**
         * Same contract as getFalg: an untyped value that must be checked before casting.
         */
        public Object getJurisdiction() {
            return jurisdiction;
        }

        public void setJurisdiction(Object jurisdiction) {
            this.jurisdiction = jurisdiction;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public int getMasterId() {
            return masterId;
        }

        public void setMasterId(int masterId) {
            this.masterId = masterId;
        }

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        public String getOpenClassUrl() {
            return openClassUrl;
        }

        public void setOpenClassUrl(String openClassUrl) {
            this.openClassUrl = openClassUrl;
        }

        /**
         * Returns the stored int price, 0 if never set.
         */
        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getProjIconUrl() {
            return projIconUrl;
        }

        public void setProjIconUrl(String projIconUrl) {
            this.projIconUrl = projIconUrl;
        }

        public int getProjSort() {
            return projSort;
        }

        public void setProjSort(int projSort) {
            this.projSort = projSort;
        }

        public String getProjTitle() {
            return projTitle;
        }

        public void setProjTitle(String projTitle) {
            this.projTitle = projTitle;
        }

        public int getRankIds() {
            return rankIds;
        }

        public void setRankIds(int rankIds) {
            this.rankIds = rankIds;
        }

        public String getRankNames() {
            return rankNames;
        }

        public void setRankNames(String rankNames) {
            this.rankNames = rankNames;
        }

        public int getReadyPurchaseCount() {
            return readyPurchaseCount;
        }

        public void setReadyPurchaseCount(int readyPurchaseCount) {
            this.readyPurchaseCount = readyPurchaseCount;
        }

        public int getReadyStudy() {
            return readyStudy;
        }

        public void setReadyStudy(int readyStudy) {
            this.readyStudy = readyStudy;
        }

        public int getRecommendSort() {
            return recommendSort;
        }

        public void setRecommendSort(int recommendSort) {
            this.recommendSort = recommendSort;
        }

        public String getShortIntroduce() {
            return shortIntroduce;
        }

        public void setShortIntroduce(String shortIntroduce) {
            this.shortIntroduce = shortIntroduce;
        }

        public int getTagIsRecommend() {
            return tagIsRecommend;
        }

        public void setTagIsRecommend(int tagIsRecommend) {
            this.tagIsRecommend = tagIsRecommend;
        }

        public int getTagIsVideo() {
            return tagIsVideo;
        }

        public void setTagIsVideo(int tagIsVideo) {
            this.tagIsVideo = tagIsVideo;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }

        /**
         * Returns the stored list itself, or null if never set; changes made to it through a cast
         * alter this bean's list too.
         */
        public List<?> getCatalogList() {
            return catalogList;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to that list are seen
         * through this bean.
         */
        public void setCatalogList(List<?> catalogList) {
            this.catalogList = catalogList;
        }

        public List<?> getCommentList() {
            return commentList;
        }

        /**
         * Same sharing as setCatalogList: the list is kept by reference, not copied.
         */
        public void setCommentList(List<?> commentList) {
            this.commentList = commentList;
        }
    }
}
