/*
 * Keeps the app's small local state in one private preferences file, with one helper pair for
 * objects and lists: they are written as Gson JSON strings and parsed back to the requested type.
 * Ids, phone, the first-launch flag and the feed cursor are stored as plain values. Every write
 * goes through apply(), which updates the in-memory copy at once, so a read right after a write
 * sees the new value. The list getters never return null; callers edit the returned list and write
 * it back whole.
 */
package com.solvaren.ouyi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.softgarden.baselibrary.BaseApplication;
import com.solvaren.ouyi.bean.LocalDraftBean;
import com.solvaren.ouyi.bean.LocationBean;
import com.solvaren.ouyi.bean.UserBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's local store (SharedPreferences "ouyi"): the logged-in user, phone, first launch,
 * search history, video drafts, the last location and the home feed's cursor. Beans are kept as
 * JSON.
 */
public class SPManager {
    private static final String UID = "uid";
    private static final String USER = "user";
    private static final String PHONE = "phone";
    private static final String OUYI_ID = "ouyiId";
    private static final String FIRST_LAUNCH = "firstLaunch";
    private static final String SEARCH_HISTORY = "searchHistory";
    private static final String DRAFTS = "drafts";
    private static final String LOCATION = "location";
    private static final String CACHE_MEDIA_ID = "cacheMediaId";
    private static final int SEARCH_HISTORY_SIZE = 10;
    /**
     * One Gson instance serves every read and write.
     */
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences("ouyi", Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives null rather than an empty object; callers of the bean getters must check
     * for it.
     */
    private static <T> T get(String key, Type type) {
        String json = sp().getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    private static void put(String key, Object value) {
        sp().edit().putString(key, GSON.toJson(value)).apply();
    }

    /**
     * The uid is also kept as a plain int so getUid needs no JSON parsing; a null bean throws here
     * after the JSON has been written.
     */
    public static void saveUserBean(UserBean userBean) {
        put(USER, userBean);
        sp().edit().putInt(UID, userBean.getUid()).apply();
    }

    public static UserBean getUserBean() {
        return get(USER, UserBean.class);
    }

    public static void clearUserBean() {
        sp().edit().remove(USER).remove(UID).apply();
    }

    /**
     * 0 means no one is logged in or the user was cleared.
     */
    public static int getUid() {
        return sp().getInt(UID, 0);
    }

    public static void putPhone(String phone) {
        sp().edit().putString(PHONE, phone).apply();
    }

    public static String getPhone() {
        return sp().getString(PHONE, "");
    }

    public static void putOuYiId(int ouYiId) {
        sp().edit().putInt(OUYI_ID, ouYiId).apply();
    }

    /**
     * Like the uid, 0 stands for "never stored".
     */
    public static int getOuYiId() {
        return sp().getInt(OUYI_ID, 0);
    }

    /**
     * True until the guide has been seen.
     */
    public static boolean isFirstLaunch() {
        return sp().getBoolean(FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        sp().edit().putBoolean(FIRST_LAUNCH, firstLaunch).apply();
    }

    /**
     * Newest first, each keyword once.
     */
    public static List<String> getSearchHistory() {
        List<String> list = get(SEARCH_HISTORY, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveSearchHistory(String keyword) {
        List<String> list = getSearchHistory();
        // Removing first moves a repeated keyword to the front instead of listing it twice: saving
        // "b" over ["a","b","c"] gives ["b","a","c"].
        list.remove(keyword);
        list.add(0, keyword);
        // Only the newest ten survive: with ten stored, a new keyword makes eleven and the oldest
        // is cut off.
        put(SEARCH_HISTORY, list.size() > SEARCH_HISTORY_SIZE ? list.subList(0, SEARCH_HISTORY_SIZE) : list);
    }

    public static void clearSearchHistory() {
        sp().edit().remove(SEARCH_HISTORY).apply();
    }

    /**
     * Newest first.
     */
    public static List<LocalDraftBean> getDraftList() {
        List<LocalDraftBean> list = get(DRAFTS, new TypeToken<List<LocalDraftBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveDraft(LocalDraftBean draft) {
        List<LocalDraftBean> list = getDraftList();
        // Drafts are prepended with no limit and no check for duplicates.
        list.add(0, draft);
        saveNewDraft(list);
    }

    /**
     * Replaces the whole stored list, so callers pass the full list after removing or editing a
     * draft.
     */
    public static void saveNewDraft(List<LocalDraftBean> list) {
        put(DRAFTS, list);
    }

    public static void clearDraft() {
        sp().edit().remove(DRAFTS).apply();
    }

    public static void putLocation(LocationBean location) {
        put(LOCATION, location);
    }

    public static LocationBean getLocation() {
        // Null until a location has been stored.
        return get(LOCATION, LocationBean.class);
    }

    public static void putCacheMediaId(long cacheMediaId) {
        sp().edit().putLong(CACHE_MEDIA_ID, cacheMediaId).apply();
    }

    public static long getCacheMediaId() {
        // 0 until the home feed has stored a cursor.
        return sp().getLong(CACHE_MEDIA_ID, 0L);
    }
}
