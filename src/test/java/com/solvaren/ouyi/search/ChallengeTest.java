/*
 * Opens ChallengeActivity for a given challenge id through SearchTest's helpers and checks what
 * TestServer serves for it. One test checks the seeded challenge's header and two grid videos, and
 * that joining hands the challenge to the recorder in a VideoEditBean extra. The other publishes
 * extra videos to a second challenge and pages through them in the full-screen player, checking
 * that no video shows twice.
 */
package com.solvaren.ouyi.search;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.solvaren.ouyi.bean.request.PublishBody;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.ui.main.challenge.ChallengeActivity;
import com.solvaren.ouyi.ui.main.videoDetail.VideoDetailActivity;
import com.solvaren.ouyi.ui.shortVideo.VideoRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static com.solvaren.ouyi.search.SearchTest.click;
import static com.solvaren.ouyi.search.SearchTest.next;
import static com.solvaren.ouyi.search.SearchTest.started;
import static com.solvaren.ouyi.search.SearchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A challenge: banner, participants, intro and its video grid; joining opens the recorder with it. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void challengeShowsItsVideosAndJoiningOpensRecorderWithIt() {
        TestServer.loginAs("13800000001");
        // Camera, audio and storage permissions are granted to the app before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Challenge id 1 goes into the start intent, and next builds the screen from that intent.
        ChallengeActivity.start(host, 1);
        ChallengeActivity challenge = next(host, ChallengeActivity.class).get();
        RecyclerView grid = challenge.findViewById(R.id.mRecyclerView);
        // Both the toolbar title and a grid of two videos must arrive before the header texts are
        // read.
        TestServer.await(() -> "#最美自驾路".equals(String.valueOf(challenge.getToolbar().getTitle()))
                && ((BaseQuickAdapter) grid.getAdapter()).getData().size() == 2);
        assertEquals("2人参加", ((TextView) challenge.findViewById(R.id.tvUseNum)).getText().toString());
        assertEquals("拍下你自驾路上最美的风景", ((TextView) challenge.findViewById(R.id.tvIntro)).getText().toString());

        // Id 0 clicks the second grid row itself, which must open the video detail.
        click(grid, 1, 0);
        started(challenge, VideoDetailActivity.class);

        tap(challenge.findViewById(R.id.tvJoin));
        // The recorder intent carries the challenge inside the parcelable under "data".
        VideoEditBean bean = started(challenge, VideoRecordActivity.class).getParcelableExtra("data");
        assertEquals(1, bean.challengeBean.getActivityId());
        assertEquals("#最美自驾路", bean.challengeBean.getName());
    }

    @Test
    public void fullScreenFromTheGridPagesOnWithoutRepeats() {
        TestServer.loginAs("13800000001");
        // Eleven videos are published to challenge 2 before the screen opens; the final count of
        // 13 means the server must already hold 2 more under that id.
        for (int i = 0; i < 11; i++) {
            PublishBody body = new PublishBody();
            body.setMediaType(1);
            body.setMediaUrl(TestServer.get().getFileHostUrl() + "video1.mp4");
            body.setActivityIds("2");
            RetrofitClient.getPublishService().publishMedia(body).blockingFirst();
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChallengeActivity.start(host, 2);
        ChallengeActivity challenge = next(host, ChallengeActivity.class).get();
        RecyclerView grid = challenge.findViewById(R.id.mRecyclerView);
        // The grid's first load shows 10 videos, so the rest can only arrive by paging.
        TestServer.await(() -> ((BaseQuickAdapter) grid.getAdapter()).getData().size() == 10);
        click(grid, 3, 0);
        // The player is built from the intent that the grid click started.
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, started(challenge, VideoDetailActivity.class)).setup().get();
        RecyclerView pager = detail.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) pager.getAdapter();
        // Scrolling to the last item asks for the next page; the second scroll, once that page is
        // in, checks that a further request adds nothing already shown.
        pager.scrollToPosition(adapter.getItemCount() - 1);
        TestServer.await(() -> adapter.getData().size() > 10);
        pager.scrollToPosition(adapter.getItemCount() - 1);
        TestServer.await(() -> true);
        Set<Integer> shown = new HashSet<>();
        // Set.add returns false for a media id seen before, which fails the assertion.
        for (Object video : adapter.getData()) assertTrue("shown twice", shown.add(((HomeVideoBean) video).getMediaId()));
        assertEquals(13, shown.size());
    }
}
