/*
 * Drives the track page and the background-music picker with Robolectric against TestServer,
 * logging in as a test phone number wherever a step needs a user. openTrack opens track 1 from a
 * bare host activity and returns only once the page is filled, so both track tests start from the
 * same loaded state. The picker test is one ordered sequence on a single activity. It collects and
 * then uncollects the first row, checking the row, the second pager page and the server's own list
 * each time. It then searches, previews a track through a stubbed ShadowMediaPlayer, and confirms
 * it as the activity's result.
 */
package com.solvaren.ouyi.music;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.bean.MusicBean;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.solvaren.ouyi.bean.request.GetMusicListBody;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.ui.login.login.PwdLoginActivity;
import com.solvaren.ouyi.ui.main.music.SelectMusicActivity;
import com.solvaren.ouyi.ui.main.music.detail.MusicActivity;
import com.solvaren.ouyi.ui.shortVideo.VideoRecordActivity;
import com.solvaren.ouyi.utils.MediaPathUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import static com.solvaren.ouyi.search.SearchTest.click;
import static com.solvaren.ouyi.search.SearchTest.next;
import static com.solvaren.ouyi.search.SearchTest.started;
import static com.solvaren.ouyi.search.SearchTest.tap;
import static com.solvaren.ouyi.search.SearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A track's page and "shoot with this music"; the background-music picker. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * A plain activity built fresh in setUp. It is only the context that the start methods launch
     * from, and the place where next() looks for what was started.
     */
    private Activity host;

    @Before
    public void setUp() {
        // TestServer.get() runs before any screen is built, so the local server is in place before
        // the first request.
        TestServer.get();
        // Grants camera, microphone and storage to the application up front, so screens that check
        // these permissions go straight on during recording and download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Opens music id 1 and returns only after tvSingName shows the expected title and the grid
     * adapter holds exactly two items, so callers can read views without waiting again.
     */
    private MusicActivity openTrack() {
        MusicActivity.start(host, 1);
        MusicActivity music = next(host, MusicActivity.class).get();
        RecyclerView grid = music.findViewById(R.id.mRecyclerView);
        TestServer.await(() -> "夏日兜风".equals(((TextView) music.findViewById(R.id.tvSingName)).getText().toString())
                && ((BaseQuickAdapter) grid.getAdapter()).getData().size() == 2);
        return music;
    }

    @Test
    public void shootWithThisMusicDownloadsTheTrackAndOpensRecorderWithIt() {
        // Logged in, because the same tap made while logged out leads to the login screen instead
        // (see the next test).
        TestServer.loginAs("13800000001");
        MusicActivity music = openTrack();
        assertEquals("偶易乐队", ((TextView) music.findViewById(R.id.tvSinger)).getText().toString());
        assertEquals("2人使用", ((TextView) music.findViewById(R.id.tvUseNum)).getText().toString());

        tap(music.findViewById(R.id.tvJoin));
        // The recorder intent carries a VideoEditBean under "data". Its bgmPath must equal the
        // file that MediaPathUtil.formatMusic derives from the track URL, and that file must be
        // non-empty when the recorder starts.
        VideoEditBean bean = started(music, VideoRecordActivity.class).getParcelableExtra("data");
        assertEquals(1, bean.musicBean.getMusicLibraryId());
        assertEquals(MediaPathUtil.formatMusic(bean.musicBean.getUrl()).getAbsolutePath(), bean.bgmPath);
        assertTrue(new File(bean.bgmPath).length() > 0);
    }

    @Test
    public void shootWithThisMusicLoggedOutAsksForLoginFirst() {
        // There is no loginAs call here, so the join tap must stop at the login toast and open
        // PwdLoginActivity.
        MusicActivity music = openTrack();
        tap(music.findViewById(R.id.tvJoin));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        started(music, PwdLoginActivity.class);
    }

    /**
     * Reads the bean behind a position straight from the BaseQuickAdapter data list, whether or
     * not that row is currently bound to a view.
     */
    private static MusicBean row(RecyclerView rv, int position) {
        return (MusicBean) ((BaseQuickAdapter) rv.getAdapter()).getData().get(position);
    }

    private static int rows(RecyclerView rv) {
        // Returns -1 while the list has no adapter yet. This keeps a polling check such as
        // rows(mine) == 0 from passing before the list exists.
        return rv.getAdapter() == null ? -1 : ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    private static int myMusics() {
        // Asks the server directly for the logged-in user's collected music (page 1, size 10).
        // This shows that collecting changed server state and not only the UI.
        return RetrofitClient.getMusicService().getMyMusics(new GetMusicListBody(SPManager.getUid(), 10, 1, null))
                .blockingFirst().data.size();
    }

    @Test
    public void pickBackgroundMusicCollectUncollectSearchPreviewAndUse() {
        TestServer.loginAs("13800000002");
        // Started with the flag true, and under that flag the start-video button must be GONE.
        SelectMusicActivity.start(host, true);
        SelectMusicActivity pick = next(host, SelectMusicActivity.class).get();
        assertEquals(View.GONE, pick.findViewById(R.id.tvStartVideo).getVisibility());
        ViewPager pager = pick.findViewById(R.id.mViewPager);
        FragmentBasePagerAdapter pages = (FragmentBasePagerAdapter) pager.getAdapter();
        // Page 0 holds the full list and page 1 the collected list. Both fragments' views are read
        // at once, so both pages must already have views here.
        RecyclerView all = pages.getItem(0).getView().findViewById(R.id.mRecyclerView);
        RecyclerView mine = pages.getItem(1).getView().findViewById(R.id.mRecyclerView);
        TestServer.await(() -> rows(all) == 3);
        assertEquals("夏日兜风", text(all, 0, R.id.tvName));
        assertEquals("00:15", text(all, 0, R.id.tvDuration));

        click(all, 0, R.id.ivCollection);
        // Collecting has to flip the row's isFollow to 1 and also add one row to the collected
        // page, without reopening anything.
        TestServer.await(() -> row(all, 0).getIsFollow() == 1 && rows(mine) == 1);
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        ImageView star = all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCollection);
        // The star image must come from the red resource once the track is collected.
        assertEquals(R.mipmap.xingxing_red, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(1, myMusics());

        click(all, 0, R.id.ivCollection);
        TestServer.await(() -> row(all, 0).getIsFollow() == 0 && rows(mine) == 0);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, myMusics());

        // Returns to the first page before searching, so the results are read from the full list.
        pager.setCurrentItem(0);
        EditText box = pick.findViewById(R.id.edtSearch);
        box.setText("城市");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> rows(all) == 1);
        assertEquals("城市夜行", text(all, 0, R.id.tvName));

        File file = MediaPathUtil.formatMusic(row(all, 0).getUrl());
        // Registers a 15000 ms media info for the exact file URI the download writes to.
        // ShadowMediaPlayer needs media info for a data source before a player can use it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(pick, Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(15000, 0));
        // Tapping row 0 starts the preview. The wait below needs both the downloaded file and the
        // confirm view to be shown.
        click(all, 0, 0);
        TestServer.await(() -> file.exists() && all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flConfirm).isShown());
        click(all, 0, R.id.flConfirm);
        // Confirming sets RESULT_OK with a VideoEditBean under KEY_MUSIC whose bgmPath is the
        // downloaded file, then finishes the picker.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        VideoEditBean bean = shadowOf(pick).getResultIntent().getParcelableExtra(SelectMusicActivity.KEY_MUSIC);
        assertEquals("城市夜行", bean.musicBean.getName());
        assertEquals(file.getAbsolutePath(), bean.bgmPath);
        assertTrue(pick.isFinishing());
    }
}
