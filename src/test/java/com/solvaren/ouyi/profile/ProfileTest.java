/*
 * Drives the profile detail screen end to end under Robolectric against TestServer, each test as a
 * freshly registered user. Tests open the screen through open(), then edit values through the
 * dialog helpers: pick for wheel pickers, input for text prompts and pickResult for gallery
 * images. They check what a reopened screen shows and what the server stores, fetched with
 * detail(). Between saves they wait for the section's button label to change back and, where later
 * edits follow, for the network to go quiet via settle().
 */
package com.solvaren.ouyi.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.mirkowu.imagepicker.ImagePicker;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.bean.MemberDetailBean;
import com.solvaren.ouyi.bean.request.GetUserInfoBody;
import com.solvaren.ouyi.network.RetrofitClient;
import android.support.v4.app.Fragment;

import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.ui.mine.MineFragment;
import com.solvaren.ouyi.ui.mine.userDetail.SelfDetailActivity;
import com.solvaren.ouyi.utils.SPManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.solvaren.ouyi.circle.CircleJobsTest.findText;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        // Registers a new account and logs in as it, so each test edits a profile that no earlier
        // test has touched.
        TestServer.loginAs(TestServer.register("资料"));
    }

    @Test
    public void editEachSectionKeepsValuesAfterReloadAndOnMinePage() {
        Activity a = open();
        // Each row gives a section's edit/finish toggle first, then the wheel-picked fields of
        // that section, all as id names resolved at runtime.
        String[][] sections = {{"tvFinishMate", "tvMateEdu"}, {"tvFinishBaseInfo", "tvHeight", "tvEdu"},
                {"tvFinishSmallFiles", "tvBloodType"}, {"tvFinishEduWork", "tvCompanyProperty"},
                {"tvFinishFamily", "tvFatherJob", "tvMotherJob"}, {"tvFinishLove", "tvMarryTime"}};
        // Clicking a toggle opens its section and makes it read 完成; clicking it again saves, and
        // the label going back to 编辑 marks the save as done.
        for (String[] s : sections) {
            click(a, s[0]);
            assertEquals("完成", text(a, s[0]));
            // Row 0 of each wheel is taken, so the expected values below come from the first entry
            // of each list, e.g. 140cm for height.
            for (int i = 1; i < s.length; i++) pick(a, s[i], 0);
            // Base info also needs a sex, row 1, shown as 女 and stored as 1 below, and a birthday
            // confirmed with the date dialog's default.
            if (s[0].equals("tvFinishBaseInfo")) {
                pick(a, "tvSex", 1);
                click(a, "tvBirthday");
                click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
            }
            click(a, s[0]);
            TestServer.await(() -> "编辑".equals(text(a, s[0])));
            // Without this wait the next section's click could land while the reload after this
            // save is still resetting the form.
            settle();
        }
        assertEquals("女", text(a, "tvSex"));
        // Both wheels were set to row 0, so equal texts show they read the same list.
        assertEquals("父亲职业与母亲职业用同一词典", text(a, "tvMotherJob"), text(a, "tvFatherJob"));
        click(a, "tvFinishHobby");
        // inDialog(null) is non-null once any dialog is showing; the second check waits until that
        // dialog has its confirm button.
        TestServer.await(() -> inDialog(null) != null && inDialog("确定") != null);
        TextView first = (TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView)).getChildAt(0).findViewById(R.id.tvContent);
        // The first hobby label is remembered for comparison with the reopened screen's first tag,
        // and the row view holding it is what gets clicked.
        String hobby = first.getText().toString();
        ((View) first.getParent()).performClick();
        click(inDialog("确定"));
        click(a, "tvFinishHobby");
        TestServer.await(() -> "编辑".equals(text(a, "tvFinishHobby")));

        // A second instance loads everything from the server again, and each field must match what
        // the first screen showed after saving.
        Activity again = open();
        for (String[] s : sections)
            for (int i = 1; i < s.length; i++) assertEquals(s[i], text(a, s[i]), text(again, s[i]));
        assertEquals("140cm", text(again, "tvHeight"));
        assertEquals("女", text(again, "tvSex"));
        ViewGroup tags = again.findViewById(R.id.fblHobby);
        assertEquals(hobby, ((TextView) tags.getChildAt(0)).getText().toString());
        // The stored values are checked as well, not only what either screen renders.
        MemberDetailBean saved = detail();
        assertEquals(140, saved.getBasicInfo().getHeight());
        assertEquals(1, saved.getBasicInfo().getSex());
        assertEquals(text(a, "tvBirthday"), text(again, "tvBirthday"));

        // The Mine tab of the main screen must show the new height too; mineText stays null until
        // that fragment has a view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.mRbMine));
        TestServer.await(() -> "140cm".equals(mineText(main)));
    }

    @Test
    public void changeAvatarFromGalleryUploadsIt() throws Exception {
        Activity a = open();
        // The gallery choice starts a picker activity whose result pickResult delivers by hand.
        click(a, "tvChangeHeader");
        click(inDialog("从相册选择"));
        File f = picture("avatar.png");
        // The stored avatar must not already end with this name, or the wait below could pass
        // before the upload.
        assertTrue(detail().getMemberInfo().getHeadPortrait() == null
                || !detail().getMemberInfo().getHeadPortrait().endsWith(f.getName()));
        pickResult(a, f);
        // String.valueOf turns a still-null avatar into "null", which keeps the check false
        // instead of throwing.
        TestServer.await(() -> String.valueOf(detail().getMemberInfo().getHeadPortrait()).endsWith("avatar.png"));
        String url = detail().getMemberInfo().getHeadPortrait();
        // The base-info endpoint must return the same URL as the detail endpoint.
        assertEquals(url, RetrofitClient.getUserService().getUserBaseInfo(new GetUserInfoBody(SPManager.getUid(), SPManager.getUid()))
                .blockingFirst().data.getHeadPortrait());
    }

    @Test
    public void carOwnerDataRefusesGapsThenGoesUnderReview() throws Exception {
        Activity a = open();
        assertEquals("未认证", text(a, "tvAuthState"));
        click(a, "tvFinishRealName");
        assertEquals("完成", text(a, "tvFinishRealName"));
        // The first click opens the car section, the second tries to save it with nothing filled
        // in.
        click(a, "tvFinishCarInfo");
        click(a, "tvFinishCarInfo");
        // The toast changes as gaps are filled: first the name, then the licence photo, then the
        // car brand.
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        input(a, "tvRealName", "王小明");
        input(a, "tvIDNum", "330102199506010011");
        click(a, "tvFinishCarInfo");
        assertEquals("请上传行驶证正面", ShadowToast.getTextOfLatestToast());
        // Both licence images go through the same gallery flow; each file is named after its view
        // id so the stored URL can be matched later.
        for (String photo : new String[]{"ivTravelLicenseFront", "ivDrivingLicenseFront"}) {
            click(a, photo);
            click(inDialog("从相册选择"));
            pickResult(a, picture(photo + ".png"));
        }
        click(a, "tvFinishCarInfo");
        assertEquals("请先选择汽车品牌", ShadowToast.getTextOfLatestToast());
        // Brand, class and type are picked in this order, each with its first wheel row.
        for (String car : new String[]{"tvCarBrand", "tvCarClass", "tvCarType"}) pick(a, car, 0);
        click(a, "tvFinishCarInfo");
        TestServer.await(() -> "认证中".equals(text(a, "tvAuthState")));
        assertEquals("the reload ends every section's editing", "编辑", text(a, "tvFinishRealName"));
        MemberDetailBean.MemberInfoBean info = detail().getMemberInfo();
        assertEquals("王小明", info.getRealName());
        assertTrue(info.getTravelLicenseFront().endsWith("ivTravelLicenseFront.png"));
        // A positive id shows a car type was stored.
        assertTrue(info.getDicCarType() > 0);
    }

    /**
     * Starts SelfDetailActivity through its own start() from a bare host activity and builds it
     * from the intent that call fired, so extras put in that intent reach the screen. Returns once
     * the nickname is filled in, which marks the profile as loaded.
     */
    private static Activity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SelfDetailActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(SelfDetailActivity.class, intent).setup().get();
        TestServer.await(() -> text(a, "tvNickName").length() > 0);
        return a;
    }

    /** Waits until no request is in flight: a saved section reloads the profile, which resets what is being edited. */
    private static void settle() {
        // The Retrofit call factory is cast to OkHttpClient to reach its dispatcher, whose
        // running-call count shows whether a request is open.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) RetrofitClient.getInstance().callFactory()).dispatcher();
        int[] quiet = {0};
        // Five checks in a row with no running call are required, since one idle check can fall
        // between a save's response and the reload it starts; e.g. counts 0,0,1,0,0,0,0,0 give
        // 1,2,0,1,2,3,4,5 and the wait ends on the last.
        TestServer.await(() -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) >= 5);
    }

    /**
     * Searches the child fragments of each top-level fragment for a MineFragment that has a view
     * and returns its height text, or null while there is none.
     */
    private static String mineText(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof MineFragment && c.getView() != null)
                    return ((TextView) c.getView().findViewById(R.id.tvHeight)).getText().toString();
        return null;
    }

    private static MemberDetailBean detail() {
        // The logged-in user's id fills both places of the request body; blockingFirst makes the
        // call synchronous.
        int uid = SPManager.getUid();
        return RetrofitClient.getUserService().getUserDetailInfo(new GetUserInfoBody(uid, uid)).blockingFirst().data;
    }

    /** Taps the value, then picks row `index` of the wheel that opens. */
    private static void pick(Activity a, String id, int index) {
        // The previous dialog is kept so the wait below needs a new one; an old dialog still
        // showing its own confirm button would otherwise satisfy it.
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, id);
        TestServer.await(() -> ShadowDialog.getLatestDialog() != before && inDialog("确定") != null);
        // The first WheelView of a depth-first search is used, so a dialog with several wheels
        // only gets its first one set.
        WheelView wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class);
        wheel.setCurrentItem(index);
        click(inDialog("确定"));
        // The field must not be empty after confirming; the id serves as the failure message.
        assertNotEquals(id, "", text(a, id));
    }

    /**
     * Text fields open a prompt dialog; the value goes into its edtContent and tvPositive confirms
     * it.
     */
    private static void input(Activity a, String id, String value) {
        click(a, id);
        TestServer.await(() -> inDialog("确定") != null);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edtContent)).setText(value);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        assertEquals(value, text(a, id));
    }

    /**
     * Writes a four-byte file under the given name in the temp dir; the upload checks only look at
     * how the stored URL ends.
     */
    private static File picture(String name) throws Exception {
        File f = new File(System.getProperty("java.io.tmpdir"), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return f;
    }

    private static void pickResult(Activity a, File f) {
        // Takes the next activity started for a result, which is the gallery picker the dialog
        // choice launched.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getAbsolutePath());
        // Old toasts are cleared so the wait below only ends on a toast shown after this result.
        ShadowToast.reset();
        // The result carries the single chosen path in the list extra that ImagePicker defines.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_RESULT, paths));
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    private static void click(Activity a, String id) {
        // Ids are given as names and turned into resource ids of the app package.
        click(a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName())));
    }

    private static void click(View v) {
        v.performClick();
        // The condition is always true, so the call only gives TestServer.await one pass after the
        // click.
        TestServer.await(() -> true);
    }

    private static String text(Activity a, String id) {
        View v = a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
        return ((TextView) v).getText().toString();
    }

    private static View inDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null here means no dialog is up, which the callers' wait conditions rely on.
        if (d == null || !d.isShowing()) return null;
        // A null text returns the dialog's root view, used only to see that a dialog is showing;
        // otherwise findText searches that root for the text.
        return text == null ? d.getWindow().getDecorView() : findText(d.getWindow().getDecorView(), text);
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        // The view itself is tested first, then its children in order, recursing into each; null
        // when nothing matches.
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) return f;
            }
        return null;
    }
}
