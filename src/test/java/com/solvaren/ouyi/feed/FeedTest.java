/*
 * Exercises the home video feed under Robolectric against TestServer: paging, the mobile-data
 * prompt, playback, likes, follows, saving, date requests, ads and the nearby detail view.
 * openHome builds MainActivity and fills the shared fields main, feed, list and adapter, which
 * item and indexOf then read. openHome, or a test reassigning those fields, must therefore run
 * before either helper. setUp clears App.mCanUsePhoneData each time, so openHome sees the flag
 * false and accepts the prompt when asked to. Outcomes are checked in the views and again through
 * RetrofitClient queries such as playCount and myLikes.
 */
package com.solvaren.ouyi.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.app.App;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.LocationBean;
import com.solvaren.ouyi.bean.request.GetNearbyListBody;
import com.solvaren.ouyi.bean.request.GetMyLikeMediaBody;
import com.solvaren.ouyi.bean.request.GetUserVideoBody;
import com.solvaren.ouyi.dialog.AtUserDialog;
import com.solvaren.ouyi.dialog.CommonHintDialog;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.ui.commonWebView.WebViewActivity;
import com.solvaren.ouyi.ui.follow.FollowFragment;
import com.solvaren.ouyi.ui.login.login.PwdLoginActivity;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.ui.main.recommond.HomeVideoAdapter;
import com.solvaren.ouyi.ui.main.recommond.RecommendFragment;
import com.solvaren.ouyi.ui.main.videoDetail.VideoDetailActivity;
import com.solvaren.ouyi.ui.mine.userDetail.SelfDetailActivity;
import com.solvaren.ouyi.utils.FileUtil;
import com.solvaren.ouyi.utils.SPManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed: reached as the user reaches it, MainActivity's Home tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    private MainActivity main;
    private RecommendFragment feed;
    private RecyclerView list;
    private HomeVideoAdapter adapter;

    @Before
    public void setUp() {
        TestServer.get();
        App.mCanUsePhoneData = false;
    }

    /**
     * Descends into any fragment that still has a host, rather than checking isAdded, and returns
     * the first match depth first, or null.
     */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T child = f.getHost() == null ? null : find(f.getChildFragmentManager(), cls);
            if (child != null) return child;
        }
        return null;
    }

    private void openHome() {
        openHome(true);
    }

    /** Opens the Home tab; on this device's mobile data the feed first asks, answered with "continue" when consent. */
    private void openHome(boolean consent) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        feed = find(main.getSupportFragmentManager(), RecommendFragment.class);
        list = feed.getView().findViewById(R.id.mRecyclerView);
        adapter = (HomeVideoAdapter) list.getAdapter();
        TestServer.await(() -> adapter.getData().size() > 0);
        // With consent false the dialog stays open for the test to answer itself, as the first
        // test does to show that playback waits for it.
        if (consent && !App.mCanUsePhoneData) click(feed.getChildFragmentManager(), CommonHintDialog.class, R.id.tvPositive);
    }

    private View item(int position, int id) {
        // Scrolls so the row is bound, waits for its holder, then looks up the view inside it; a
        // missing id yields null.
        list.scrollToPosition(position);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * With ad true, mediaId is ignored and the first advertisement wins. Because a miss throws,
     * indexOf(0, true) also asserts that the feed holds an ad.
     */
    private int indexOf(int mediaId, boolean ad) {
        List<HomeVideoBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++)
            if (ad ? data.get(i).getIsAdvertisement() == 1 : data.get(i).getMediaId() == mediaId) return i;
        throw new AssertionError("not in feed: " + mediaId);
    }

    public static void click(FragmentManager fm, Class<? extends DialogFragment> dialog, int button) {
        // Waits for the dialog to appear anywhere under fm and presses the button on its Dialog.
        // It then hands TestServer.await a condition that is already true.
        TestServer.await(() -> find(fm, dialog) != null);
        find(fm, dialog).getDialog().findViewById(button).performClick();
        TestServer.await(() -> true);
    }

    private static void tap(View v, long downAt) {
        // A down and an up at the same timestamp and at (10, 10) in view coordinates make one tap.
        // Two calls 100 ms apart form the double tap used to like an ad.
        v.dispatchTouchEvent(MotionEvent.obtain(downAt, downAt, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(downAt, downAt, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static String playCount(int authorId, int mediaId) {
        // Reads the count from the author's own first 20 videos; a media outside them throws. The
        // value is a string, so callers parse it.
        for (HomeVideoBean b : RetrofitClient.getUserService().getUserVideo(new GetUserVideoBody(authorId, authorId, 20, 1)).blockingFirst().data)
            if (b.getMediaId() == mediaId) return b.getPlayCount();
        throw new AssertionError();
    }

    /** Waits letting the main looper's clock run (the save starts 1.5 s after its dialog shows). */
    private static void ticking(java.util.concurrent.Callable<Boolean> condition) {
        // Each poll advances the main looper clock by 100 ms before testing, so a step delayed by
        // 1.5 s is reached after about 15 polls.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void homeFeedPagesAsksOnMobileDataPlaysPausesAndCountsPlays() throws Exception {
        TestServer.loginAs("13800000002");
        // Read before opening the feed, so the expected count after one play is this value plus
        // one.
        String plays = playCount(1, 1);
        openHome(false);
        assertEquals(1, adapter.getItem(0).getMediaId());
        indexOf(0, true);
        PLVideoTextureView video = (PLVideoTextureView) item(0, R.id.mVideoView);
        // Playback must not start until the mobile-data prompt is accepted; after that the video
        // plays and its cover hides.
        assertFalse(video.isPlaying());
        click(feed.getChildFragmentManager(), CommonHintDialog.class, R.id.tvPositive);
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, item(0, R.id.ivCover).getVisibility());
        TestServer.await(() -> Integer.parseInt(playCount(1, 1)) == Integer.parseInt(plays) + 1);

        // A single tap on the video area, followed by 300 ms of looper time, must pause playback
        // and show the play icon.
        tap(item(0, R.id.mLoveView), SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, item(0, R.id.ivStartPlay).getVisibility());

        // firstPage is the size of page one. After scrolling to the end, the first appended item
        // must be media 6.
        int firstPage = adapter.getData().size();
        list.scrollToPosition(adapter.getItemCount() - 1);
        TestServer.await(() -> adapter.getData().size() > firstPage);
        assertEquals(6, adapter.getItem(firstPage).getMediaId());
    }

    /** Pages on until the feed runs out and starts over from the first page (the server's cursor reset). */
    private void startOver() {
        // Compares list objects by reference: an appended page keeps the same list and changes its
        // size, while starting over replaces the list. Up to eight scrolls are tried, each waiting
        // for either change. The final wait needs a new list with more than one item.
        List<HomeVideoBean> before = adapter.getData();
        for (int i = 0; i < 8 && adapter.getData() == before; i++) {
            int size = before.size();
            list.scrollToPosition(adapter.getItemCount() - 1);
            TestServer.await(() -> adapter.getData() != before || adapter.getData().size() != size);
        }
        TestServer.await(() -> adapter.getData() != before && adapter.getData().size() > 1);
    }

    @Test
    public void likeAndUnlikeVideoAndAdStayAfterTheFeedStartsOver() throws Exception {
        openHome();
        // Without a login, the like button must send the user to password login instead.
        item(0, R.id.llLike).performClick();
        assertEquals(PwdLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TestServer.loginAs("13800000003");
        openHome();
        // Liking after one start-over and checking again after another shows that the likes are
        // kept across reloads of the feed.
        startOver();
        int v = indexOf(2, false), likes = adapter.getItem(v).getPraiseCount();
        item(v, R.id.llLike).performClick();
        TestServer.await(() -> adapter.getItem(v).getIsFabulous() == 1);
        // If likes were 12, for example, the label must read 13, and the server's like list must
        // include media 2.
        assertEquals(String.valueOf(likes + 1), ((TextView) item(v, R.id.mTvLike)).getText().toString());
        assertTrue(myLikes().contains(2));

        int a = indexOf(0, true), adLikes = adapter.getItem(a).getAdvertisementVo().getPraiseCount();
        View love = item(a, R.id.mLoveView);
        long t = SystemClock.uptimeMillis();
        tap(love, t);
        // A real 100 ms pause accompanies the 100 ms gap in event times before the second tap.
        Thread.sleep(100);
        tap(love, t + 100);
        TestServer.await(() -> adapter.getItem(a).getAdvertisementVo().getIsFabulous() == 1);
        assertEquals(String.valueOf(adLikes + 1), ((TextView) item(a, R.id.mTvLike)).getText().toString());

        startOver();
        // After the second start-over both likes must still be set. Unliking the video must then
        // restore the original count and remove it from the server list.
        assertEquals(1, adapter.getItem(indexOf(2, false)).getIsFabulous());
        assertEquals(1, adapter.getItem(indexOf(0, true)).getAdvertisementVo().getIsFabulous());
        int again = indexOf(2, false);
        item(again, R.id.llLike).performClick();
        TestServer.await(() -> adapter.getItem(again).getIsFabulous() == 0);
        assertEquals(String.valueOf(likes), ((TextView) item(again, R.id.mTvLike)).getText().toString());
        assertFalse(myLikes().contains(2));
    }

    private static List<Integer> myLikes() {
        // Collects the ids of the current user's first 50 liked media.
        List<Integer> ids = new java.util.ArrayList<>();
        for (HomeVideoBean b : RetrofitClient.getUserService().getMyLikeMedia(new GetMyLikeMediaBody(SPManager.getUid(), 50, 1)).blockingFirst().data)
            ids.add(b.getMediaId());
        return ids;
    }

    @Test
    public void followAuthorFromFeedThenFollowTabListsThem() {
        TestServer.loginAs("13800000003");
        openHome();
        // Media 5 must belong to member 2. Following from the feed must toast and hide the follow
        // button, and the follow tab must then list that author.
        int v = indexOf(5, false);
        assertEquals(2, adapter.getItem(v).getMemberId());
        item(v, R.id.mTvFollow).performClick();
        TestServer.await(() -> "已关注".equals(toast()));
        assertEquals(View.GONE, item(v, R.id.mTvFollow).getVisibility());

        main.findViewById(R.id.mRbFollow).performClick();
        FollowFragment follow = find(main.getSupportFragmentManager(), FollowFragment.class);
        RecyclerView rows = follow.getView().findViewById(R.id.mRecyclerView);
        TestServer.await(() -> {
            // Only the rows currently laid out are checked, through getChildCount, not every item
            // in the adapter.
            for (int i = 0; i < rows.getChildCount(); i++)
                if ("陈昊".equals(((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText().toString())) return true;
            return false;
        });
    }

    @Test
    public void saveVideoWithWatermarkAndPictureToGallery() {
        // Storage permissions are granted for the save, which is awaited with ticking because it
        // starts after a delay.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestServer.loginAs("13800000001");
        openHome();
        int v = indexOf(2, false), shares = adapter.getItem(v).getShareCount();
        item(v, R.id.mTvShare).performClick();
        click(feed.getChildFragmentManager(), CommonHintDialog.class, R.id.tvPositive);
        ticking(() -> "保存成功".equals(toast()));
        // Exactly one non-empty file ending in download.mp4 must be in the camera folder, so a
        // leftover file of that name would fail this.
        File[] saved = FileUtil.getCameraDir().listFiles((dir, name) -> name.endsWith("download.mp4"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // The share count must rise by one both in the adapter and in the author's video list on
        // the server.
        TestServer.await(() -> adapter.getItem(v).getShareCount() == shares + 1);
        int id = adapter.getItem(v).getMediaId(), author = adapter.getItem(v).getMemberId();
        assertTrue("the server counts the share", RetrofitClient.getUserService().getUserVideo(new GetUserVideoBody(author, author, 20, 1))
                .blockingFirst().data.stream().anyMatch(m -> m.getMediaId() == id && m.getShareCount() == shares + 1));

        int p = indexOf(3, false);
        // Media 3 has media type 0 and, going by the expected toast, is saved as a picture.
        assertEquals(0, adapter.getItem(p).getMediaType());
        item(p, R.id.mTvShare).performClick();
        click(feed.getChildFragmentManager(), CommonHintDialog.class, R.id.tvPositive);
        TestServer.await(() -> toast().startsWith("图片"));
        assertEquals("图片已保存到相册", toast());
    }

    @Test
    public void askAuthorForDateNeedsCompleteProfileAndIsLimited() {
        TestServer.loginAs("13800000002");
        openHome();
        item(0, R.id.mTvInvite).performClick();
        click(feed.getChildFragmentManager(), CommonHintDialog.class, R.id.tvPositive);
        // For this user, accepting the prompt after an invite opens SelfDetailActivity instead of
        // an invite dialog.
        assertEquals(SelfDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TestServer.loginWithIm("13800000001");
        openHome();
        int v = indexOf(6, false);
        // The same invite is sent twice: the first must succeed and the second must be refused
        // with the seven-day limit message. Each round waits for the dialog to close before the
        // next.
        for (String expected : new String[]{"发送成功", "已约过TA，7天之内不可再约~"}) {
            item(v, R.id.mTvInvite).performClick();
            TestServer.await(() -> find(feed.getChildFragmentManager(), AtUserDialog.class) != null);
            AtUserDialog dialog = find(feed.getChildFragmentManager(), AtUserDialog.class);
            ((EditText) dialog.getDialog().findViewById(R.id.mEdtContent)).setText("周末一起自驾吗？");
            dialog.getDialog().findViewById(R.id.mTvSend).performClick();
            TestServer.await(() -> expected.equals(toast()));
            TestServer.await(() -> find(feed.getChildFragmentManager(), AtUserDialog.class) == null);
        }
        TestServer.loginWithIm("13800000003");
        // After logging in with IM as a third account, its total unread count must be zero.
        assertEquals("the request goes through the server alone, nothing reaches the author's chat",
                0, NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    @Test
    public void adOpensItsWebPage() {
        TestServer.loginAs("13800000001");
        openHome();
        HomeVideoBean ad = adapter.getItem(indexOf(0, true));
        // The ad's details link must open WebViewActivity with the ad's title shown and its H5 URL
        // loaded in the WebView.
        item(indexOf(0, true), R.id.mTvAdDetail).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        TestServer.await(() -> ad.getAdvertisementVo().getTitle().equals(((TextView) page.findViewById(R.id.tvTitle)).getText().toString()));
        assertEquals(ad.getAdvertisementVo().getH5Url(), shadowOf((android.webkit.WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }


    @Test
    public void nearbyGridOpensFullScreenAndPagesOnFromTheStoredPlace() {
        SPManager.putLocation(new LocationBean("广州市", 23.13, 113.26));
        // Stores a place and then fetches the nearby grid for it directly. The request passes
        // longitude before latitude, while LocationBean takes latitude first.
        List<HomeVideoBean> grid = RetrofitClient.getHomeService()
                .getNearbyList(new GetNearbyListBody(0, "广州市", 113.26, 23.13, 5, 1)).blockingFirst().data;
        openHome();
        VideoDetailActivity.start(main, 3, 0, grid, 4);
        Intent intent = shadowOf(main).getNextStartedActivity();
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // The detail view hosts its own RecommendFragment, so the shared fields are repointed at
        // it and item and indexOf now act on that page.
        feed = find(detail.getSupportFragmentManager(), RecommendFragment.class);
        list = feed.getView().findViewById(R.id.mRecyclerView);
        adapter = (HomeVideoAdapter) list.getAdapter();
        // The detail view first shows exactly the grid passed in, starting at media 3, and
        // scrolling to its end must load more.
        TestServer.await(() -> adapter.getData().size() == grid.size());
        assertEquals(3, adapter.getItem(0).getMediaId());
        list.scrollToPosition(adapter.getItemCount() - 1);
        TestServer.await(() -> adapter.getData().size() > grid.size());
        HomeVideoBean next = adapter.getItem(grid.size());
        // The first item loaded after the grid must lie under 200000 in getDistance's unit, which
        // is the check that paging continues from the stored place.
        assertTrue("distance from the stored place: " + next.getDistance(), next.getDistance() < 200_000);
    }
}
