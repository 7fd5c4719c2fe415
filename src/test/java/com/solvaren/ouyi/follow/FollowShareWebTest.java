/*
 * Drives the app's screens under Robolectric against the shared TestServer, logging in seeded
 * phone numbers and polling for results with TestServer.await. One test walks the Follow tab into
 * a video's detail page, then follows an author from the home feed and expects that author to
 * reach the Follow list. Another opens web pages by type and the Find tab, and the third drives
 * the share dialog across its platform buttons. Each started activity is read from the shadow's
 * queue of started intents and then built from that intent, so screens receive exactly the extras
 * the app put there.
 */
package com.solvaren.ouyi.follow;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.app.App;
import com.solvaren.ouyi.dialog.ShareDialogFragment;
import com.solvaren.ouyi.ui.commonWebView.WebViewActivity;
import com.solvaren.ouyi.ui.commonWebView.WebViewFragment;
import com.solvaren.ouyi.ui.follow.FollowFragment;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.ui.main.recommond.RecommendFragment;
import com.solvaren.ouyi.ui.main.videoDetail.VideoDetailActivity;
import com.solvaren.ouyi.ui.share.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static com.solvaren.ouyi.feed.FeedTest.click;
import static com.solvaren.ouyi.feed.FeedTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Follow feed, web pages and the Find tab, sharing. */
@RunWith(RobolectricTestRunner.class)
public class FollowShareWebTest {

    /**
     * Runs before every test, so the static flag is true at the start of each test whatever an
     * earlier one left in it.
     */
    @Before
    public void setUp() {
        TestServer.get();
        App.mCanUsePhoneData = true;
    }

    /**
     * Looks only at rows the RecyclerView currently holds as children and returns the first whose
     * tvName text equals name, or null; a row not laid out is not found, so callers poll it with
     * TestServer.await.
     */
    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++)
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText().toString())) return rows.getChildAt(i);
        return null;
    }

    @Test
    public void followTabListsFollowedUsersWithVideosOpensOneAndRefreshesAfterAFollowElsewhere() {
        TestServer.loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mRbFollow).performClick();
        FollowFragment follow = find(main.getSupportFragmentManager(), FollowFragment.class);
        RecyclerView rows = follow.getView().findViewById(R.id.mRecyclerView);
        // Polls for the row instead of checking once, as the list may still be empty right after
        // the tab switch.
        TestServer.await(() -> row(rows, "陈昊") != null);
        // 周宁 must be absent now; the last step expects that row only after this account follows
        // them from the home feed.
        assertNull(row(rows, "周宁"));
        RecyclerView strip = row(rows, "陈昊").findViewById(R.id.rvVideo);
        assertTrue(strip.getAdapter().getItemCount() > 0);
        strip.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Pins the exact extras of the launch: 4 under KEY_FROM_TYPE and 2 under KEY_NEED_ID, with
        // 0 as the fallback so a missing extra also fails.
        assertEquals(4, intent.getIntExtra(RecommendFragment.KEY_FROM_TYPE, 0));
        assertEquals(2, intent.getIntExtra(RecommendFragment.KEY_NEED_ID, 0));
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        RecommendFragment full = find(detail.getSupportFragmentManager(), RecommendFragment.class);
        RecyclerView videos = full.getView().findViewById(R.id.mRecyclerView);
        // The detail page hosts its own RecommendFragment, and the wait passes once that list
        // holds at least one video.
        TestServer.await(() -> videos.getAdapter().getItemCount() > 0);

        // follow the author of a picture post on the home feed, then come back to the Follow tab
        main.findViewById(R.id.mRbHome).performClick();
        RecommendFragment home = find(main.getSupportFragmentManager(), RecommendFragment.class);
        RecyclerView feed = home.getView().findViewById(R.id.mRecyclerView);
        TestServer.await(() -> feed.getAdapter().getItemCount() > 2);
        // findViewHolderForAdapterPosition returns null until position 2 has been laid out, so the
        // test scrolls to it and then waits for the holder.
        feed.scrollToPosition(2);
        TestServer.await(() -> feed.findViewHolderForAdapterPosition(2) != null);
        feed.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mTvFollow).performClick();
        // The toast is the signal awaited that the follow went through before returning to the
        // Follow tab.
        TestServer.await(() -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.mRbFollow).performClick();
        // Reuses the rows view found at the start, so this relies on the Follow fragment keeping
        // its view across the tab switches.
        TestServer.await(() -> row(rows, "周宁") != null);
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.tvTitle)).getText().toString();
    }

    /**
     * Uses the app's own WebViewActivity.start, takes the intent it queued on the shadow of from,
     * and builds the page from that intent.
     */
    private static Activity open(Activity from, int type) {
        WebViewActivity.start(from, type);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void webPagesShowTheirTitleAndServerTextAndFindTabShowsItsPage() {
        MainActivity settings = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row is a page type, the title the page must show, and text its loaded HTML must
        // contain.
        String[][] pages = {{"0", "服务协议", "偶易服务协议"}, {"2", "关于我们", "关于偶易"}, {"3", "用户协议", "用户协议"}};
        for (String[] p : pages) {
            Activity page = open(settings, Integer.parseInt(p[0]));
            WebView web = page.findViewById(R.id.mWebView);
            // Content arrives through loadDataWithBaseURL, so the shadow's last call stays null
            // until the page text has been loaded.
            TestServer.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertEquals(p[1], title(page));
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(p[2]));
            page.findViewById(R.id.ivBack).performClick();
            assertTrue(page.isFinishing());
        }

        TestServer.loginAs("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mRbFind).performClick();
        // The Find tab hosts WebViewFragment inside MainActivity, with the same title and WebView
        // ids as the page but its back button hidden.
        View findPage = find(main.getSupportFragmentManager(), WebViewFragment.class).getView();
        assertEquals("发现", ((TextView) findPage.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, findPage.findViewById(R.id.ivBack).getVisibility());
        WebView findWeb = findPage.findViewById(R.id.mWebView);
        TestServer.await(() -> shadowOf(findWeb).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(findWeb).getLastLoadDataWithBaseURL().data.contains("发现"));
    }

    @Test
    public void shareDialogSharesToEachPlatformAndCancelOnlyCloses() {
        TestServer.loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = main.getSupportFragmentManager();
        // A one-element array lets the lambda record the platform it was called with; -1 means it
        // has not been called.
        int[] shared = {-1};
        ShareDialogFragment.OnShareClickListener listener = type -> shared[0] = type;

        ShareDialogFragment.showWithType(fm, listener);
        TestServer.await(() -> find(fm, ShareDialogFragment.class) != null
                && "邀请好友".equals(((TextView) find(fm, ShareDialogFragment.class).getDialog().findViewById(R.id.tvContent)).getText().toString()));
        // No app for this button is installed yet, so the tap only toasts and starts nothing.
        click(fm, ShareDialogFragment.class, R.id.mTvWechat);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Cancel closes the dialog without calling the listener, so shared stays -1 and no
        // activity is queued.
        click(fm, ShareDialogFragment.class, R.id.tvCancel);
        TestServer.await(() -> find(fm, ShareDialogFragment.class) == null);
        assertEquals(-1, shared[0]);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Registers these two package names with the shadow package manager so the taps below get
        // past the not-installed toast the first tap hit.
        for (String app : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        // A button's index is the platform value expected both from the listener and in
        // ShareActivity.SHARE_TYPE, from 0 for mTvWechat to 4 for mTvWeibo.
        int[] buttons = {R.id.mTvWechat, R.id.mTvWechatCircle, R.id.mTvQQ, R.id.mTvQQZone, R.id.mTvWeibo};
        for (int platform = 0; platform < buttons.length; platform++) {
            // The dialog closes after each share, so it is shown again on every pass and the test
            // waits until its content text is filled.
            ShareDialogFragment.showWithType(fm, listener);
            TestServer.await(() -> find(fm, ShareDialogFragment.class) != null
                    && ((TextView) find(fm, ShareDialogFragment.class).getDialog().findViewById(R.id.tvContent)).getText().length() > 0);
            click(fm, ShareDialogFragment.class, buttons[platform]);
            assertEquals(platform, shared[0]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(platform, intent.getIntExtra(ShareActivity.SHARE_TYPE, -1));
            TestServer.await(() -> find(fm, ShareDialogFragment.class) == null);
            // Only index 4 is carried into ShareActivity itself, which must finish on its own and
            // toast success.
            if (platform == 4) {
                Activity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
                TestServer.await(share::isFinishing);
                assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
