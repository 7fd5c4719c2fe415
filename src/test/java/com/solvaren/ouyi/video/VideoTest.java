/*
 * Robolectric tests that walk the short-video flow from the music picker or a challenge into the
 * recorder, gallery, cutter, editor and publish screen, then check the files made and what the
 * local server lists. Screens are reached through the next helper, which polls a screen for the
 * intent it started, checks its class and builds it. For screens started for a result, pick builds
 * the screen, lets a lambda act on it and hands its result code and intent back to the caller.
 * Time moves only through idle, which advances the main looper clock; presses, debounced taps and
 * dialogs depend on that. Test videos come from clip, and gallery registers a media store provider
 * that returns fixed paths.
 */
package com.solvaren.ouyi.video;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.solvaren.ouyi.bean.request.GetChallengeVideoListBody;
import com.solvaren.ouyi.bean.request.GetHomeListBody;
import com.solvaren.ouyi.bean.request.GetVideoListByCircleBody;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.ui.main.challenge.ChallengeActivity;
import com.solvaren.ouyi.ui.main.music.SelectMusicActivity;
import com.solvaren.ouyi.ui.mine.DraftActivity;
import com.solvaren.ouyi.ui.shortVideo.PictureEditActivity;
import com.solvaren.ouyi.ui.shortVideo.SelectCoverActivity;
import com.solvaren.ouyi.ui.shortVideo.VideoCutActivity;
import com.solvaren.ouyi.ui.shortVideo.VideoEditActivity;
import com.solvaren.ouyi.ui.shortVideo.VideoRecordActivity;
import com.solvaren.ouyi.ui.shortVideo.selectVideoPicture.SelectVideoPictureActivity;
import com.solvaren.ouyi.ui.videoPublish.AddChallengeActivity;
import com.solvaren.ouyi.ui.videoPublish.AddCircleTagActivity;
import com.solvaren.ouyi.ui.videoPublish.AddLocationActivity;
import com.solvaren.ouyi.ui.videoPublish.ContactsActivity;
import com.solvaren.ouyi.ui.videoPublish.WhoLookActivity;
import com.solvaren.ouyi.ui.videoPublish.publish.VideoPublishActivity;
import com.solvaren.ouyi.utils.FileUtil;
import com.solvaren.ouyi.widget.AtEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Short video: record, photo, gallery import, trim, edit, publish to the local server, draft. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * A plain activity used as the starting point: static start methods are called on it, so
     * next(host, ...) finds the screen they started.
     */
    private Activity host;

    @Before
    public void setUp() {
        TestServer.get();
        // Granting these permissions up front lets the screens pass their permission checks
        // without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Every media source reports a 20000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Polls for the next intent the activity started, consumes it and asserts that it targets cls.
     */
    private static Intent started(Activity from, Class<? extends Activity> cls) {
        Intent[] started = new Intent[1];
        TestServer.await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /**
     * Waits until the row at this adapter position is bound. An id of 0 clicks the whole row; any
     * other id clicks that child view.
     */
    private static void click(RecyclerView rv, int position, int id) {
        TestServer.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /**
     * Advances the main looper's clock by ms, running every task that falls due in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void touch(View v, int action) {
        // The touch lands at (1,1), with down time and event time both set to the current uptime.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    /** Holds the shoot button down for ms in long-press mode: one section. */
    private static void press(VideoRecordActivity rec, long ms) {
        View shoot = rec.findViewById(R.id.mTvShoot);
        touch(shoot, MotionEvent.ACTION_DOWN);
        idle(ms);
        touch(shoot, MotionEvent.ACTION_UP);
        // The short idle after the release lets the recorder handle the end of the section before
        // the next step.
        idle(10);
    }

    /** A tap on a bound view, after the binding's click debounce of the last tap has cleared. */
    private static void tap(Activity a, int id) {
        idle(10);
        a.findViewById(id).performClick();
    }

    private static DialogFragment dialog(FragmentActivity a) {
        // Idling 300 ms lets the dialog fragment be added; the newest fragment is returned and
        // must be a DialogFragment, or the cast throws.
        idle(300);
        return (DialogFragment) a.getSupportFragmentManager().getFragments().get(a.getSupportFragmentManager().getFragments().size() - 1);
    }

    /**
     * Depth-first search over the view tree that returns the first TextView, in pre-order, whose
     * text equals text exactly, or null if none matches.
     */
    private static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the screen the activity started for a result, lets choose act on it and hands its result back. */
    private static <T extends Activity> T pick(Activity from, Class<T> cls, Consumer<T> choose) {
        Intent intent = started(from, cls);
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        choose.accept(screen);
        idle(10);
        // The chosen screen's result code and intent are passed to from by hand, because
        // Robolectric does not deliver results between activities on its own.
        shadowOf(from).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    private static RecyclerView list(Activity a) {
        return list(a.getWindow().getDecorView());
    }

    private static RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.mRecyclerView);
        // Waits until the list has an adapter with at least one data item; a RecyclerView with an
        // adapter of any other type would make the cast throw.
        TestServer.await(() -> rv.getAdapter() != null && ((BaseQuickAdapter) rv.getAdapter()).getData().size() > 0);
        return rv;
    }

    private static void useTrack(SelectMusicActivity pick, int row) {
        // The track list sits in the picker pager's first fragment.
        RecyclerView all = ((FragmentBasePagerAdapter) ((ViewPager) pick.findViewById(R.id.mViewPager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.mRecyclerView);
        // The first click on a row reveals its confirm button (flConfirm); the test waits until
        // that button is shown and then clicks it to use the track.
        click(all, row, 0);
        TestServer.await(() -> all.findViewHolderForAdapterPosition(row) != null
                && all.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.flConfirm).isShown());
        click(all, row, R.id.flConfirm);
    }

    private SelectMusicActivity musicPicker() {
        SelectMusicActivity.start(host, false);
        return next(host, SelectMusicActivity.class);
    }

    /** The recorder as the music picker's "拍摄" opens it, without music. */
    private VideoRecordActivity recorder() {
        SelectMusicActivity pick = musicPicker();
        pick.findViewById(R.id.tvStartVideo).performClick();
        return ready(next(pick, VideoRecordActivity.class));
    }

    /** One 2 s section, then "下一步" to the editor. */
    private static VideoEditActivity editor(VideoRecordActivity rec) {
        press(rec, 2000);
        rec.findViewById(R.id.mTvNextStep).performClick();
        return next(rec, VideoEditActivity.class);
    }

    private static VideoPublishActivity publishScreen(Activity edit) {
        edit.findViewById(R.id.mTvNextStep).performClick();
        return next(edit, VideoPublishActivity.class);
    }

    private static void publish(VideoPublishActivity pub) {
        pub.findViewById(R.id.mPublish).performClick();
        started(pub, MainActivity.class);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    /** The newest post the server shows in the home feed. */
    private static HomeVideoBean newestInFeed(int viewer) {
        // The last element of the feed is taken as the newest, so this relies on the server
        // listing the newest post last.
        List<HomeVideoBean> feed = RetrofitClient.getHomeService().getHomeList(new GetHomeListBody(viewer, 100, 1)).blockingFirst().data;
        return feed.get(feed.size() - 1);
    }

    /** The recorder as the music picker opens it with a track ("使用"), the track downloaded first. */
    private VideoRecordActivity recorderWithMusic(int row) {
        SelectMusicActivity pick = musicPicker();
        useTrack(pick, row);
        return ready(next(pick, VideoRecordActivity.class));
    }

    private static VideoRecordActivity ready(VideoRecordActivity rec) {
        // Idling 200 ms lets the recorder finish setting up; an enabled shoot button is the sign
        // that it is ready.
        idle(200);
        assertTrue(rec.findViewById(R.id.mTvShoot).isEnabled());
        return rec;
    }

    @Test
    public void recordInSectionsSpeedLockedAfterFirstDeleteLastAndNextOpensEditor() {
        TestServer.loginAs("13800000001");
        VideoRecordActivity rec = recorderWithMusic(1);
        ViewGroup speed = rec.findViewById(R.id.mTabLayoutSpeed);
        // Selects the fourth speed tab (index 3), which must stay selected after recording starts.
        speed.getChildAt(3).performClick();
        assertTrue(speed.getChildAt(3).isSelected());

        rec.findViewById(R.id.mTvCutMusic).performClick();
        // The cut-music dialog hides the control panel while it is open; pressing ensure brings
        // the panel back.
        DialogFragment cut = dialog(rec);
        assertEquals(View.GONE, rec.findViewById(R.id.mRLPanel).getVisibility());
        cut.getView().findViewById(R.id.mTvEnsure).performClick();
        idle(10);
        assertEquals(View.VISIBLE, rec.findViewById(R.id.mRLPanel).getVisibility());

        // Two sections are recorded, 2000 ms and 1500 ms. Once any section exists the delete
        // button shows and the upload button hides.
        press(rec, 2000);
        press(rec, 1500);
        assertEquals(View.VISIBLE, rec.findViewById(R.id.mIvDelete).getVisibility());
        assertEquals(View.GONE, rec.findViewById(R.id.mTvUpload).getVisibility());

        // Changing speed after recording is refused with a toast, and index 3 stays selected.
        speed.getChildAt(1).performClick();
        assertEquals("已经拍摄视频，无法再设置拍摄倍数！", ShadowToast.getTextOfLatestToast());
        assertTrue(speed.getChildAt(3).isSelected());

        // Confirming delete removes the last, 1500 ms, section, so the video handed to the editor
        // lasts 2000 ms, give or take 200.
        rec.findViewById(R.id.mIvDelete).performClick();
        byText(dialog(rec).getView(), rec.getString(R.string.ok)).performClick();
        idle(10);

        rec.findViewById(R.id.mTvNextStep).performClick();
        idle(10);
        VideoEditBean bean = started(rec, VideoEditActivity.class).getParcelableExtra("data");
        // Track row 1 in the picker is expected to carry music library id 2.
        assertEquals(2, bean.musicBean.getMusicLibraryId());
        assertTrue(new File(bean.videoPath).isFile());
        assertEquals(2000, new PLMediaFile(bean.videoPath).getDurationMs(), 200);

        // Leaving the recorder mid-press ends that section, so a press after coming back records.
        touch(rec.findViewById(R.id.mTvShoot), MotionEvent.ACTION_DOWN);
        idle(500);
        // The protected lifecycle methods are called by reflection, to pause and resume the
        // recorder while the shoot button is still held down.
        ReflectionHelpers.callInstanceMethod(rec, "onPause");
        ReflectionHelpers.callInstanceMethod(rec, "onResume");
        ready(rec);
        press(rec, 1000);
        assertNotEquals("无法开始视频段录制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoInRecorderIsPublishedAsPicturePost() {
        TestServer.loginAs("13800000003");
        VideoRecordActivity rec = recorder();
        // The mode tabs are children of the horizontal scroller's first child; index 1 is the
        // photo mode, whose shoot label reads 拍照.
        ViewGroup modes = (ViewGroup) ((ViewGroup) rec.findViewById(R.id.mHorScrollTab)).getChildAt(0);
        modes.getChildAt(1).performClick();
        assertEquals("拍照", ((TextView) rec.findViewById(R.id.mTvShoot)).getText().toString());
        // In photo mode a press alone takes the picture and opens the picture editor, with no
        // release needed.
        touch(rec.findViewById(R.id.mTvShoot), MotionEvent.ACTION_DOWN);
        PictureEditActivity edit = next(rec, PictureEditActivity.class);
        VideoPublishActivity pub = publishScreen(edit);
        // The duration label is empty for a picture.
        assertEquals("", ((TextView) pub.findViewById(R.id.mTvDuration)).getText().toString());
        ((EditText) pub.findViewById(R.id.mEdtContent)).setText("随手拍");
        publish(pub);

        HomeVideoBean post = newestInFeed(1);
        assertEquals("随手拍", post.getContent());
        // A picture post has media type 0 (a video post has 1, see 827). Its media URL equals its
        // cover URL and begins with the file host URL set in the ouyi.file.host.url system
        // property.
        assertEquals(0, post.getMediaType());
        assertEquals(post.getVideoImgUrl(), post.getMediaUrl());
        assertTrue(post.getMediaUrl().startsWith(System.getProperty("ouyi.file.host.url")));
    }

    @Test
    public void galleryVideoGoesToCutterAndPictureToPictureEditor() throws Exception {
        TestServer.loginAs("13800000003");
        // The picture path is relative to the 1 ms clip's file: camera dir/VID_1.mp4/../pic.jpeg
        // becomes camera dir/pic.jpeg once made canonical.
        String video = clip(8000), picture = new File(clip(1), "../pic.jpeg").getCanonicalPath();
        gallery(video, picture);
        SelectMusicActivity musicPicker = musicPicker();
        musicPicker.findViewById(R.id.tvUpload).performClick();
        SelectVideoPictureActivity gallery = next(musicPicker, SelectVideoPictureActivity.class);
        ViewPager pager = gallery.findViewById(R.id.mViewPager);
        FragmentBasePagerAdapter pages = (FragmentBasePagerAdapter) pager.getAdapter();

        // Pager page 0 lists videos and page 1 lists pictures; a video goes to the cutter and a
        // picture goes to the picture editor.
        click(list(pages.getItem(0).getView()), 0, 0);
        assertEquals(video, ((VideoEditBean) started(gallery, VideoCutActivity.class).getParcelableExtra("data")).videoPath);
        pager.setCurrentItem(1);
        click(list(pages.getItem(1).getView()), 0, 0);
        VideoEditBean bean = started(gallery, PictureEditActivity.class).getParcelableExtra("data");
        assertEquals(picture, bean.coverPath);
        // A picture is carried as a cover path with a null video path.
        assertEquals(null, bean.videoPath);
    }

    @Test
    public void cutterRotatesChangesSpeedAndTrimsKeepingChallenge() throws Exception {
        TestServer.loginAs("13800000003");
        ChallengeActivity.start(host, 2);
        ChallengeActivity challenge = next(host, ChallengeActivity.class);
        // The challenge title is loaded from the server, so the test waits for it before joining.
        TestServer.await(() -> "#我的爱车".equals(String.valueOf(challenge.getToolbar().getTitle())));
        challenge.findViewById(R.id.tvJoin).performClick();
        VideoRecordActivity rec = ready(next(challenge, VideoRecordActivity.class));
        // The gallery offers a 20000 ms, 720x1280 clip and no picture.
        gallery(clip(20000), null);
        rec.findViewById(R.id.mTvUpload).performClick();
        SelectVideoPictureActivity gallery = next(rec, SelectVideoPictureActivity.class);
        click(list(((FragmentBasePagerAdapter) ((ViewPager) gallery.findViewById(R.id.mViewPager)).getAdapter()).getItem(0).getView()), 0, 0);
        VideoCutActivity cut = next(gallery, VideoCutActivity.class);

        // Rotating finishes the cutter and starts a new one on a rotated file, whose width is now
        // 1280 instead of 720.
        cut.findViewById(R.id.mRLRotate).performClick();
        idle(10);
        assertTrue(cut.isFinishing());
        cut = next(cut, VideoCutActivity.class);
        PLMediaFile turned = new PLMediaFile(((VideoEditBean) cut.getIntent().getParcelableExtra("data")).videoPath);
        assertEquals(1280, turned.getVideoWidth());
        ViewGroup speeds = (ViewGroup) ((ViewGroup) cut.findViewById(R.id.mTabLayoutSpeed)).getChildAt(0);
        // Speed tab 0 also restarts the cutter; the new file lasts 40000 ms, twice the 20000 ms
        // source.
        speeds.getChildAt(0).performClick();
        idle(10);
        cut = next(cut, VideoCutActivity.class);
        assertEquals(40000, new PLMediaFile(((VideoEditBean) cut.getIntent().getParcelableExtra("data")).videoPath).getDurationMs());

        cut.findViewById(R.id.mTvNextStep).performClick();
        idle(10);
        VideoEditBean bean = started(cut, VideoEditActivity.class).getParcelableExtra("data");
        // Next step hands the editor a file trimmed to 15000 ms and keeps challenge 2 attached.
        assertEquals(15000, new PLMediaFile(bean.videoPath).getDurationMs());
        assertEquals(2, bean.challengeBean.getActivityId());
    }

    @Test
    public void editPicksAndCutsMusicSetsVolumesFilterAndCover() {
        TestServer.loginAs("13800000003");
        VideoEditActivity edit = editor(recorder());
        tap(edit, R.id.mLLSelectMusic);
        // Music is picked for a result; the picker finishes after a track is used, and track row 2
        // carries library id 3 (see 786).
        pick(edit, SelectMusicActivity.class, p -> {
            useTrack(p, 2);
            TestServer.await(p::isFinishing);
        });
        assertEquals("轻快早晨", ((TextView) edit.findViewById(R.id.tvMusicName)).getText().toString());

        tap(edit, R.id.mTvCutMusic);
        dialog(edit).getView().findViewById(R.id.mTvEnsure).performClick();
        tap(edit, R.id.mTvVolume);
        View volume = dialog(edit).getView();
        ((SeekBar) volume.findViewById(R.id.mSBBgm)).setProgress(80);
        volume.findViewById(R.id.mTvEnsure).performClick();
        tap(edit, R.id.mTvVolume);
        assertEquals(80, ((SeekBar) dialog(edit).getView().findViewById(R.id.mSBBgm)).getProgress());
        dialog(edit).dismiss();
        tap(edit, R.id.mTvFilter);
        // Applies the first filter in the list.
        click(dialog(edit).getView().findViewById(R.id.mRVFilter), 0, 0);

        tap(edit, R.id.mTvCover);
        SelectCoverActivity cover = pick(edit, SelectCoverActivity.class, c -> c.findViewById(R.id.mTvFinish).performClick());
        // The cover path returned by the cover screen must be the one passed on to the publish
        // screen.
        String coverPath = shadowOf(cover).getResultIntent().getStringExtra(SelectCoverActivity.COVER_PATH);
        VideoEditBean bean = publishScreenBean(edit);
        assertEquals(3, bean.musicBean.getMusicLibraryId());
        assertEquals(coverPath, bean.coverPath);
        assertEquals(2000, bean.durationMs, 200);
        assertTrue(new File(bean.videoPath).isFile());
    }

    /**
     * Like publishScreen, but returns the data the editor passed on, without building the publish
     * screen.
     */
    private static VideoEditBean publishScreenBean(VideoEditActivity edit) {
        edit.findViewById(R.id.mTvNextStep).performClick();
        return started(edit, VideoPublishActivity.class).getParcelableExtra("data");
    }

    @Test
    public void publishWithCaptionFriendCircleChallengePlaceAndWhoCanSeeUploadsAndListsThePost() {
        UserBean me = TestServer.loginAs("13800000002");
        VideoPublishActivity pub = publishScreen(editor(recorderWithMusic(1)));
        EditText caption = pub.findViewById(R.id.mEdtContent);
        caption.setText("新车试驾");
        // Moving the caret to the end makes the mention picked next get added after the caption.
        caption.setSelection(caption.length());
        pub.findViewById(R.id.mTvAtFriend).performClick();
        // Contacts row 1 adds a mention; on the server the caption becomes the text followed by @
        // and that contact's name (see 825).
        pick(pub, ContactsActivity.class, c -> click(list(c), 1, 0));
        pub.findViewById(R.id.mTVAddCircle).performClick();
        // A circle needs a row selected and then 确定 pressed before its result is returned.
        pick(pub, AddCircleTagActivity.class, c -> {
            click(list(c), 0, 0);
            byText(c.getWindow().getDecorView(), "确定").performClick();
        });
        pub.findViewById(R.id.mTvAddChallenge).performClick();
        pick(pub, AddChallengeActivity.class, c -> click(list(c), 1, 0));
        pub.findViewById(R.id.mTvWhere).performClick();
        pick(pub, AddLocationActivity.class, c -> click(list(c), 0, 0));
        pub.findViewById(R.id.mLLWhoLook).performClick();
        pick(pub, WhoLookActivity.class, c -> click(list(c), 1, 0));
        assertEquals("豪车俱乐部", ((TextView) pub.findViewById(R.id.mTVAddCircle)).getText().toString());
        assertEquals("#我的爱车", ((TextView) pub.findViewById(R.id.mTvAddChallenge)).getText().toString());
        assertEquals("好友可见", ((TextView) pub.findViewById(R.id.mTvWhoLook)).getText().toString());
        String place = ((TextView) pub.findViewById(R.id.mTvWhere)).getText().toString();
        ((CheckBox) pub.findViewById(R.id.mCBSaveLocal)).setChecked(true);
        publish(pub);

        HomeVideoBean post = newestInFeed(1);
        assertEquals("新车试驾@林晓", post.getContent());
        assertEquals(me.getUid(), post.getMemberId());
        assertEquals(1, post.getMediaType());
        assertEquals(place, post.getAddress());
        assertEquals(2, post.getMusicLibraryId());
        // The first entry in challenge 2's video list and the first in the circle's video list are
        // both this post.
        assertEquals(post.getMediaId(), RetrofitClient.getHomeService().getChallengeVideoList(new GetChallengeVideoListBody(100, 1, 2))
                .blockingFirst().data.get(0).getMediaId());
        assertEquals(post.getMediaId(), RetrofitClient.getCircleService().getVideoListByCircle(new GetVideoListByCircleBody(1, 2, 100, 1))
                .blockingFirst().data.get(0).getMediaId());
        String video = ((VideoEditBean) pub.getIntent().getParcelableExtra("data")).videoPath;
        assertTrue(new File(FileUtil.getCameraDir(), video.hashCode() + "download.mp4").isFile());
    }

    @Test
    public void draftKeepsFormAndReopensFromDraftBoxWithMentions() {
        TestServer.loginAs("13800000001");
        VideoPublishActivity pub = publishScreen(editor(recorder()));
        AtEditText content = pub.findViewById(R.id.mEdtContent);
        content.setText("周末约");
        content.setSelection(content.length());
        // Adds a mention for contact id 2 at the caret; text appended after it must keep the
        // mention intact in the draft.
        content.addAtContent(2, "小北");
        content.getText().append(" 一起");
        pub.findViewById(R.id.mTvAddChallenge).performClick();
        pick(pub, AddChallengeActivity.class, c -> click(list(c), 0, 0));
        // Saving the draft shows 已保存到草稿箱, and the draft then appears as row 0 of the draft box.
        pub.findViewById(R.id.mSaveDraft).performClick();
        assertEquals("已保存到草稿箱", ShadowToast.getTextOfLatestToast());

        DraftActivity.start(host);
        DraftActivity drafts = next(host, DraftActivity.class);
        click(list(drafts), 0, 0);
        VideoPublishActivity again = next(drafts, VideoPublishActivity.class);
        AtEditText restored = again.findViewById(R.id.mEdtContent);
        // The reopened draft restores the caption text, exactly one mention with id 2, and the
        // challenge label.
        assertEquals(content.getText().toString(), restored.getText().toString());
        assertEquals(1, restored.getAtList().size());
        assertEquals(2, restored.getAtList().get(0).getId());
        assertEquals(((TextView) pub.findViewById(R.id.mTvAddChallenge)).getText().toString(),
                ((TextView) again.findViewById(R.id.mTvAddChallenge)).getText().toString());
    }

    /**
     * Writes a 720x1280 video of ms milliseconds by calling the non-public static write method of
     * the Mp4 class by reflection. Files are named VID_<ms>.mp4, so two calls with the same
     * duration write the same file.
     */
    private static String clip(long ms) throws Exception {
        File f = new File(FileUtil.getCameraDir(), "VID_" + ms + ".mp4");
        Method write = Class.forName("com.qiniu.pili.droid.shortvideo.Mp4").getDeclaredMethod("write", String.class, long.class, int.class, int.class);
        write.setAccessible(true);
        write.invoke(null, f.getPath(), ms, 720, 1280);
        return f.getPath();
    }

    /** The device's media store holding one video and one picture. */
    private static void gallery(String video, String picture) {
        // Replaces the provider for the media store authority. Queries on the external video URI
        // return the video path and queries on any other URI return the picture path, each in a
        // single DATA column; a null path gives an empty cursor. The other methods change nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
                String path = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) ? video : picture;
                if (path != null) c.addRow(new Object[]{path});
                return c;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String where, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String where, String[] args) {
                return 0;
            }
        });
    }
}
