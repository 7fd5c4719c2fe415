/*
 * Reads the phone's contacts once contacts permission is granted, sends their numbers to the user
 * service to find matching members, and lists those members with a follow button. loadData runs
 * queryContact inside an Observable, then matchContacts posts phoneList and passes the reply to
 * setLoadData. If no number was read, the request is skipped and null is loaded instead. phoneList
 * and nameList are filled in the same loop, so a number's index gives its contact name, which the
 * row binder shows. Tapping follow calls followUser, after a confirm dialog when unfollowing; on
 * success it flips the row's relation flag and posts a refresh event.
 */
package com.solvaren.ouyi.ui.mine.inviteFriends;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.FollowUserBean;
import com.solvaren.ouyi.bean.request.FollowUserBody;
import com.solvaren.ouyi.bean.request.ImportFriendsByPhoneBody;
import com.solvaren.ouyi.dialog.CommonHintDialog;
import com.solvaren.ouyi.network.LocalTransformer;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.simple.eventbus.EventBus;

public class InviteContactActivity extends RefreshActivity implements BaseQuickAdapter.OnItemChildClickListener {

  public static void start(Context context) {
    Intent intent = new Intent(context, InviteContactActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected @Nullable
  BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
    return builder.setTitle("通讯录好友");
  }

  /**
   * Created in initialize and shared by the load, bind and click paths, which look up rows by
   * adapter position.
   */
  BaseRVAdapter<FollowUserBean> mAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.layout_recyclerview_refresh;
  }

  @Override
  protected void initialize() {
    initRecyclerView();
    initRefreshLayout();

    mAdapter = new BaseRVAdapter<FollowUserBean>(R.layout.item_invite_contact) {

      @Override
      public void onBindVH(BaseRVHolder holder, FollowUserBean data, int position) {
        ImageUtil.loadHeader(holder.getView(R.id.ivHeader), data.getHeadPortraitUrl());
        // The button shows the followed label when getIsMutualRelation is 1 and the follow label
        // otherwise; its clicks go to onItemChildClick.
        holder.setText(R.id.tvNickName, data.getNickName())
                .setText(R.id.tvFollow, data.getIsMutualRelation() == 1 ? "已关注" : "关注")
                .addOnClickListener(R.id.tvFollow);

        // nameList shares phoneList's indexes because queryContact adds to both in one pass.
        // indexOf returns the first match, so if one number is stored under two contacts, the
        // first contact's name is shown.
        if (EmptyUtil.isNotEmpty(phoneList) && EmptyUtil.isNotEmpty(data.getPhone()) && phoneList.contains(data.getPhone())) {
          int index = phoneList.indexOf(data.getPhone());
          holder.setText(R.id.tvContactName, "通讯录好友：" + nameList.get(index));
        }
      }
    };
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemChildClickListener(this);
  }

  @Override
  public void loadData() {
    // 请求权限
    RxPermissionsUtil.checkEach(this,
            new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CONTACTS}, "此功能需要开启联系人读取权限,请前往开启",
            new RxPermissionsUtil.OnPermissionRequestListener() {
              @Override
              public void onSucceed() {

                // queryContact runs inside the stream that LocalTransformer composes. The emitted
                // boolean says whether any number was read.
                Observable.create(emitter -> {
                  queryContact();
                  emitter.onNext(EmptyUtil.isNotEmpty(phoneList));
                  emitter.onComplete();
                }).compose(new LocalTransformer<>(getActivity()))
                        .subscribe((hasData) -> {
                          // True sends every read number to the server. False, from no contacts or
                          // from a null cursor that leaves phoneList empty, shows the empty state
                          // by passing null to setLoadData.
                          if ((boolean) hasData)
                            matchContacts(phoneList);
                          else
                            setLoadData(mAdapter, null);
                        });

              }

              @Override
              public void onFailed() {
                // On denial, opens this app's system settings page so contacts access can be
                // granted there.
                AppUtil.openAppSetting(getActivity());
              }
            });
  }

  /**
   * Null until queryContact runs; the row binder reads it to find contact names.
   */
  List<String> phoneList;
  private List<String> nameList;

  /**
   * Sends the current uid with the whole list; the returned members, possibly null, go straight to
   * setLoadData.
   */
  void matchContacts(List<String> list) {
    RetrofitClient.getUserService()
            .importFriendsByPhone(new ImportFriendsByPhoneBody(SPManager.getUid(), list))
            .compose(new NetworkTransformer<>(this))
            .subscribe(new RxCallback<List<FollowUserBean>>(this) {
              @Override
              public void onSuccess(@Nullable List<FollowUserBean> models) {
                setLoadData(mAdapter, models);
              }
            });
  }

  void queryContact() {
    // Both lists are replaced on each call, so a reload rebuilds them. They are assigned before
    // the null-cursor return, so after this call they are never null.
    phoneList = new ArrayList<>();
    nameList = new ArrayList<>();

    // Queries the phone data table for name and number only; it has one row per stored number, so
    // a contact with two numbers adds two entries.
    String[] contactCols = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
    Cursor contactCursor = getContentResolver()
            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contactCols, null, null, null);

    if (contactCursor == null) return;

    try {
      while (contactCursor.moveToNext()) {
        int nameIndex = contactCursor.getColumnIndex(contactCols[0]);
        int phoneIndex = contactCursor.getColumnIndex(contactCols[1]);
        String name = contactCursor.getString(nameIndex);
        String phone = contactCursor.getString(phoneIndex);
        // Rows without a number are skipped, so both lists keep the same length.
        if (phone == null) continue;

        // Spaces are removed, e.g. "+1 555 0100" becomes "+15550100"; the binder matches the
        // server's phone value against this form.
        phoneList.add(phone.replace(" ", ""));
        nameList.add(name);
      }
    } finally {
      // Closed in finally, so the cursor is released even if a read throws.
      contactCursor.close();
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.tvFollow:
        // A relation of 1 means already followed: ask for confirmation, then send type 2.
        // Otherwise send type 0 at once.
        if (mAdapter.getItem(position).getIsMutualRelation() == 1)
          new CommonHintDialog().setContent("确定要取消关注吗？").setNegativeButton("否").setPositiveButton("是")
                  .setOnButtonClickListener((dialog, isConfirm) -> {
                    if (isConfirm)
                      followUser(position, 2);
                  }).show(getSupportFragmentManager());
        else
          followUser(position, 0);
        break;
    }
  }

  /**
   * On success the row is updated in place instead of reloading: type 2 sets the relation to 0,
   * any other type sets it to 1, and only that row is redrawn. The position is read again in the
   * callback, so this relies on the list not changing while the request is pending.
   */
  private void followUser(int position, int type) {
    FollowUserBean item = mAdapter.getItem(position);

    RetrofitClient.getUserService()
            .followUser(new FollowUserBody(SPManager.getUid(), item.getRelationMemberId(), type))
            .compose(new NetworkTransformer<>(this))
            .subscribe(new RxCallback<String>() {
              @Override
              public void onSuccess(@Nullable String models) {
                if (type == 2) {
                  ToastUtil.s("已取消关注");
                  mAdapter.getItem(position).setIsMutualRelation(0);
                } else {
                  ToastUtil.s("已关注");
                  mAdapter.getItem(position).setIsMutualRelation(1);
                }
                mAdapter.notifyItemChanged(position);

                // Posts an empty payload under TAG_REFRESH_FOLLOW so subscribers to that tag can
                // refresh their follow state.
                EventBus.getDefault().post("", "TAG_REFRESH_FOLLOW");
              }
            });
  }

}
