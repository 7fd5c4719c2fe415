/*
 * Exercises the mood feed, my moods, the publish screen and a mood's comment page under
 * Robolectric against TestServer. moodTab logs in, builds MainActivity into the main field, sets
 * the feed's page size and opens the Mood tab; the tests then act on its adapter data and rows.
 * click idles the main looper, while TestServer.await is used wherever results arrive
 * asynchronously. Comment changes are checked twice: in the page's adapter and through the mood
 * service.
 */
package com.solvaren.ouyi.mood;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirkowu.imagepicker.ImagePicker;
import com.mirkowu.imagepicker.view.ImageCell;
import com.mirkowu.imagepicker.view.ImagePickerRecyclerView;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.bean.MoodBean;
import com.solvaren.ouyi.bean.MoodCommentBean;
import com.solvaren.ouyi.bean.request.GetAllReplyMoodBody;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.ui.mood.MoodFragment;
import com.solvaren.ouyi.ui.mood.MyMoodActivity;
import com.solvaren.ouyi.ui.mood.detail.MoodDetailActivity;
import com.solvaren.ouyi.ui.mood.publish.PublishMoodActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.solvaren.ouyi.circle.CircleJobsTest.text;

/** The mood feed and likes, my moods, posting with emoji and photos, a mood's comments. */
@RunWith(RobolectricTestRunner.class)
public class MoodTest {
    /**
     * Seeded mood texts the tests search the feed for.
     */
    private static final String SEA = "有人周末一起去海边吗？", WASH = "今天洗车了，心情很好";
    /**
     * Set by moodTab; tests use it only after calling moodTab.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.get();
    }

    /** Logs in, starts the main screen and taps the Mood tab, whose feed then loads pages of pageSize. */
    private MoodFragment moodTab(String phone, int pageSize) {
        TestServer.loginAs(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MoodFragment feed = find(main.getSupportFragmentManager(), MoodFragment.class);
        // Set before the tab is tapped so the first page request already uses this size.
        feed.PAGE_COUNT = pageSize;
        click(main.findViewById(R.id.mRbMood));
        // Waits for at least min(pageSize, 2) moods: a page size of 1 needs one, a page size of 10
        // needs two.
        TestServer.await(() -> data(feed.getView()).size() >= Math.min(pageSize, 2));
        return feed;
    }

    /**
     * Depth-first over the fragment tree, returning the first instance found or null.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T child = find(f.getChildFragmentManager(), cls);
            if (child != null) return child;
        }
        return null;
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.mRecyclerView);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(View root) {
        // Returns the adapter's own list object, so replacing it can be detected by identity.
        return ((BaseQuickAdapter<T, ?>) list(root).getAdapter()).getData();
    }

    private static int indexOf(List<MoodBean> moods, String content) {
        for (int i = 0; i < moods.size(); i++) if (content.equals(moods.get(i).getContent())) return i;
        throw new AssertionError("no mood " + content);
    }

    private static boolean has(List<MoodBean> moods, String content) {
        for (MoodBean m : moods) if (content.equals(m.getContent())) return true;
        return false;
    }

    private static View row(View root, int position) {
        RecyclerView rv = list(root);
        // Scrolls first, then waits until the layout manager has bound the position, because an
        // off-screen row has no view.
        rv.scrollToPosition(position);
        TestServer.await(() -> rv.getLayoutManager().findViewByPosition(position) != null);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Taps and lets the main looper run (ButterKnife re-enables clicks on the next loop). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    private static ArrayList<String> images(int n) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("mood", ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // The last byte is i, so the n files differ in content.
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
            paths.add(f.getPath());
        }
        return paths;
    }

    private static List<MoodCommentBean> comments(int moodId) {
        // Reads the comments straight from the service to check what was stored, bypassing the
        // screen.
        return RetrofitClient.getMoodService().getAllReplyMood(new GetAllReplyMoodBody(moodId, 100, 1)).blockingFirst().data;
    }

    @Test
    public void feedPagesAndLikeCountFollowsAndStaysAfterReload() {
        MoodFragment feed = moodTab("13800000003", 1);
        View root = feed.getView();
        // one mood a page: each further page loads as the end of the list shows
        TestServer.await(() -> {
            list(root).scrollToPosition(data(root).size());
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            return has(data(root), SEA) && has(data(root), WASH);
        });
        int i = indexOf(data(root), WASH);
        MoodBean before = (MoodBean) data(root).get(i);
        int count = before.getPraiseCount(), liked = before.getIsPraise();
        click(row(root, i).findViewById(R.id.flLikeNum));
        // The count moves by one toward the new state: a liked mood with 5 likes expects 4, an
        // unliked one expects 6.
        int expected = liked == 1 ? count - 1 : count + 1;
        TestServer.await(() -> text(row(root, i), R.id.tvLikeNum).equals(String.valueOf(expected)));

        List<MoodBean> shown = data(root);
        // Reloads with a page size of 10 so the whole feed comes back fresh from the server in one
        // page.
        feed.PAGE_COUNT = 10;
        feed.onRefresh();
        // The refresh is complete once the adapter holds a different list object.
        TestServer.await(() -> MoodTest.<MoodBean>data(root) != shown);
        MoodBean after = (MoodBean) data(root).get(indexOf(data(root), WASH));
        // The like must persist on the server: the flag is flipped and the count equals the value
        // shown after the tap.
        assertEquals(1 - liked, after.getIsPraise());
        assertEquals(expected, after.getPraiseCount());
        assertEquals(1, after.getMoodImgList().size());
    }

    @Test
    public void myMoodsListsOnlyMine() {
        moodTab("13800000002", 10);
        click(main.findViewById(R.id.tvMyMood));
        Activity mine = TestServer.launch(shadowOf(main).getNextStartedActivity());
        assertTrue(mine instanceof MyMoodActivity);
        TestServer.await(() -> !data(mine.findViewById(android.R.id.content)).isEmpty());
        List<MoodBean> moods = data(mine.findViewById(android.R.id.content));
        // Every mood listed must belong to member 2, the logged-in account, and the seeded WASH
        // mood must be among them.
        for (MoodBean m : moods) assertEquals("2", m.getMemberId());
        indexOf(moods, WASH);
    }

    @Test
    public void postWithEmojiAndPhotosHeadsTheFeedAndEmptyTextIsRefused() throws Exception {
        MoodFragment feed = moodTab("13800000002", 10);
        click(main.findViewById(R.id.ivPublish));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        PublishMoodActivity pub = (PublishMoodActivity) TestServer.launch(request.intent);

        // Publishing with no text only toasts and keeps the screen open.
        click(pub.findViewById(R.id.mPublish));
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(pub.isFinishing());

        EditText edt = pub.findViewById(R.id.edtContent);
        edt.setText("去看海");
        // The cursor is moved to the end so the emoji is appended after the text.
        edt.setSelection(edt.length());
        click(pub.findViewById(R.id.ivEmoji));
        ViewGroup emoji = pub.findViewById(R.id.elEmotion);
        assertEquals(View.VISIBLE, emoji.getVisibility());
        click(emoji.getChildAt(1));
        String content = "去看海" + emoji.getChildAt(1).getContentDescription();
        assertEquals(content, edt.getText().toString());
        // The counter is the character count over 140; "去看海" plus the emoji's description gives
        // that total.
        assertEquals(content.length() + "/140", text(pub.getWindow().getDecorView(), R.id.tvTextLength));

        click(pub.findViewById(R.id.ivPhoto));
        ShadowActivity.IntentForResult pick = shadowOf(pub).getNextStartedActivityForResult();
        // The picker is asked for at most 9 photos.
        assertEquals(9, pick.intent.getIntExtra("max", 0));
        shadowOf(pub).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImagePicker.EXTRA_RESULT, images(3)));
        ImagePickerRecyclerView picked = pub.findViewById(R.id.rvPicked);
        TestServer.await(() -> picked.getChildCount() == 3);
        click(picked.getChildAt(0));
        // Tapping a picked photo opens a viewer in mode 2; the badge on the third cell removes it,
        // leaving 2.
        assertEquals(2, shadowOf(pub).getNextStartedActivity().getIntExtra("mode", -1));
        click(((ImageCell) picked.getChildAt(2)).badge);
        assertEquals(2, picked.getAdapter().getData().size());

        click(pub.findViewById(R.id.mPublish));
        TestServer.await(pub::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pub).getResultCode());
        // Passing the publish result back to main makes the feed reload, and the new mood heads
        // it.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        TestServer.await(() -> content.equals(((MoodBean) data(feed.getView()).get(0)).getContent()));
        MoodBean posted = (MoodBean) data(feed.getView()).get(0);
        assertEquals(2, posted.getMoodImgList().size());
        // Posted images must be uploaded URLs on the configured file host, not the local paths.
        assertTrue(posted.getMoodImgList().get(0).startsWith(System.getProperty("ouyi.file.host.url")));
    }

    @Test
    public void failedPhotoUploadClosesTheProgressDialog() throws Exception {
        TestServer.loginAs("13800000003");
        PublishMoodActivity pub = Robolectric.buildActivity(PublishMoodActivity.class).setup().get();
        ((EditText) pub.findViewById(R.id.edtContent)).setText("上传失败");
        ArrayList<String> paths = images(1);
        // One real file plus a path that does not exist, so the upload step fails.
        paths.add("/no/such/photo.png");
        click(pub.findViewById(R.id.ivPhoto));
        shadowOf(pub).receiveResult(shadowOf(pub).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImagePicker.EXTRA_RESULT, paths));
        click(pub.findViewById(R.id.mPublish));
        TestServer.await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the progress dialog is dismissed and the screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pub.isFinishing());
    }

    @Test
    public void moodPageCommentsReplyDeleteAndLike() {
        MoodFragment feed = moodTab("13800000001", 10);
        View root = feed.getView();
        click(row(root, indexOf(data(root), SEA)));
        MoodDetailActivity detail = (MoodDetailActivity) TestServer.launch(shadowOf(main).getNextStartedActivity());
        View page = detail.getWindow().getDecorView();
        TestServer.await(() -> !data(page).isEmpty());
        List<MoodCommentBean> shown = data(page);
        int moodId = shown.get(0).getMoodId();
        int theirs = -1;
        // Finds the other member's comment; theirs stays -1 and the next assertion fails if it is
        // missing.
        for (int i = 0; i < shown.size(); i++) if ("我想去！".equals(shown.get(i).getContent())) theirs = i;
        assertTrue(theirs >= 0);
        int before = shown.size();
        String likes = text(page, R.id.tvLikeNum);

        EditText edt = detail.findViewById(R.id.edtComment);
        MoodCommentBean target = shown.get(theirs);
        // Adapter rows are offset by one from the data index, hence theirs + 1.
        click(row(page, theirs + 1));
        // Tapping a comment targets the reply at its author and shows "@" plus their car name as
        // the hint.
        assertEquals("@" + target.getCarName(), edt.getHint().toString());
        edt.setText("几点出发");
        edt.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestServer.await(() -> data(page).size() == before + 1);
        assertEquals("查看评论(" + (before + 1) + ")", text(page, R.id.tvViewComment));

        edt.setText("我开车");
        // No comment was tapped before this second send.
        edt.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestServer.await(() -> data(page).size() == before + 2);
        MoodCommentBean reply = null, next = null;
        for (MoodCommentBean c : comments(moodId)) {
            if ("几点出发".equals(c.getContent())) reply = c;
            if ("我开车".equals(c.getContent())) next = c;
        }
        // The first send is a reply linked to the target's reply id and author; the second has 0
        // for both, so the reply target is cleared after a send.
        assertEquals(target.getMoodReplyId(), reply.getMoodReplyIdId());
        assertEquals(target.getMemberId(), reply.getCoverUid());
        assertEquals(0, next.getMoodReplyIdId());
        assertEquals(0, next.getCoverUid());

        List<MoodCommentBean> now = data(page);
        int mine = now.size() - 1;
        assertEquals("我开车", now.get(mine).getContent());
        View mineRow = row(page, mine + 1);
        // Only the viewer's own comment shows a delete button.
        assertEquals(View.VISIBLE, mineRow.findViewById(R.id.tvDelete).getVisibility());
        assertEquals(View.GONE, row(page, theirs + 1).findViewById(R.id.tvDelete).getVisibility());
        click(mineRow.findViewById(R.id.tvDelete));
        // Deleting needs the dialog's confirmation before the comment leaves both the page and the
        // server.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        TestServer.await(() -> data(page).size() == before + 1);
        for (MoodCommentBean c : comments(moodId)) assertFalse("我开车".equals(c.getContent()));

        click(detail.findViewById(R.id.flLikeNum));
        TestServer.await(() -> !text(page, R.id.tvLikeNum).equals(likes));
        // The mood's like count on the page rises by exactly one.
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(text(page, R.id.tvLikeNum)));
    }
}
