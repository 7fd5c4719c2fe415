/*
 * Shows three invite choices. The contacts entry opens InviteContactActivity, while the QQ and
 * WeChat entries first check through ShareUtil that the app is installed and then fetch share
 * content. getShareInfo requests it with a fixed body value of 1 and passes the returned ShareBean
 * and the chosen platform code to ShareActivity. The views and click handler are wired by the
 * binding class, which is why initialize is empty.
 */
package com.solvaren.ouyi.ui.mine.inviteFriends;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.bean.ShareBean;
import com.solvaren.ouyi.bean.request.GetShareInfoBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.share.ShareActivity;
import com.solvaren.ouyi.utils.ShareUtil;
import com.mirkowu.basetoolbar.BaseToolbar;

public class InviteFriendsActivity extends ToolbarActivity {

  public static void start(Context context) {
    Intent intent = new Intent(context, InviteFriendsActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected @Nullable
  BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
    return builder.setTitle("邀请好友");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_invite_friends;
  }

  @Override
  protected void initialize() {
  }

  @BindView(R.id.llContact)
  LinearLayout llContact;
  @BindView(R.id.llQQ)
  LinearLayout llQQ;
  @BindView(R.id.llWeChat)
  LinearLayout llWeChat;

  @OnClick({R.id.llContact, R.id.llQQ, R.id.llWeChat})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.llContact:
        InviteContactActivity.start(this);
        break;
      case R.id.llQQ:
        // If the check reports QQ as not installed, the click returns without a request; the
        // WeChat case does the same.
        if (ShareUtil.isUnInstallQQ(getActivity())) return;
        getShareInfo(2);
        break;
      case R.id.llWeChat:
        if (ShareUtil.isUnInstallWeiXin(getActivity())) return;
        getShareInfo(0);
        break;
    }
  }

  /**
   * sharePlatform is not sent to the server; it only goes on to ShareActivity with the response,
   * which may be null.
   */
  private void getShareInfo(int sharePlatform) {
    RetrofitClient.getUserService()
            .getShareInfo(new GetShareInfoBody(1))
            .compose(new NetworkTransformer<>(this))
            .subscribe(new RxCallback<ShareBean>() {
              @Override
              public void onSuccess(@Nullable ShareBean models) {
                ShareActivity.start(InviteFriendsActivity.this.getActivity(), models, sharePlatform);
              }
            });
  }

}
