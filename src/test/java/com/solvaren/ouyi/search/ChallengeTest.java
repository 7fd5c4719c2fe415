package com.solvaren.ouyi.search;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.solvaren.ouyi.ui.main.challenge.ChallengeActivity;
import com.solvaren.ouyi.ui.main.videoDetail.VideoDetailActivity;
import com.solvaren.ouyi.ui.shortVideo.VideoRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.solvaren.ouyi.search.SearchTest.click;
import static com.solvaren.ouyi.search.SearchTest.next;
import static com.solvaren.ouyi.search.SearchTest.started;
import static com.solvaren.ouyi.search.SearchTest.tap;
import static org.junit.Assert.assertEquals;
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChallengeActivity.start(host, 1);
        ChallengeActivity challenge = next(host, ChallengeActivity.class).get();
        RecyclerView grid = challenge.findViewById(R.id.mRecyclerView);
        TestServer.await(() -> "#最美自驾路".equals(String.valueOf(challenge.getToolbar().getTitle()))
                && ((BaseQuickAdapter) grid.getAdapter()).getData().size() == 2);
        assertEquals("2人参加", ((TextView) challenge.findViewById(R.id.tvUseNum)).getText().toString());
        assertEquals("拍下你自驾路上最美的风景", ((TextView) challenge.findViewById(R.id.tvIntro)).getText().toString());

        click(grid, 1, 0);
        started(challenge, VideoDetailActivity.class);

        tap(challenge.findViewById(R.id.tvJoin));
        VideoEditBean bean = started(challenge, VideoRecordActivity.class).getParcelableExtra("data");
        assertEquals(1, bean.challengeBean.getActivityId());
        assertEquals("#最美自驾路", bean.challengeBean.getName());
    }
}
