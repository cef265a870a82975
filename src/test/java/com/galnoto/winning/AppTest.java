/*
 * Robolectric tests that drive the real activities against a local Python HTTP server started on
 * the first login. Replies arrive on the main looper after io-thread requests, so the tests poll
 * with await, which idles that looper. Started activities are taken from Robolectric's shadows and
 * built with the same intent. Order rows are found by order id in each pager page's list.
 */
package com.galnoto.winning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.*;
import android.widget.*;

import com.flyco.tablayout.CommonTabLayout;
import com.galnoto.winning.bean.Order;
import com.galnoto.winning.global.Global;
import com.galnoto.winning.ui.activity.*;

import java.io.*;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Stays open after the first login: its first line is the port, and later lines carry what the
     * server prints, read by feedbackIsStoredWithTheUser.
     */
    static BufferedReader server;
    static String url;

    static void await(BooleanSupplier condition) throws Exception {
        // Up to 500 rounds of 20 ms, about 10 seconds, each idling the main looper so replies
        // delivered there run; the final assert fails the test on timeout.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static <T extends Activity> T click(T activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T type(T activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        return activity;
    }

    static void awaitToast(String text) throws Exception {
        // Only the latest toast is compared, so an earlier toast with the same text would also
        // satisfy the wait.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static ActivityLogin logIn(ActivityLogin login, String phone, String password) throws Exception {
        if (server == null) {
            // The server's first output line is read as its port; the shutdown hook kills the
            // process when the JVM exits.
            Process process = new ProcessBuilder("python3", "stubs/server.py", "0").start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            server = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            url = "http://localhost:" + server.readLine() + "/";
            // ApiEngine reads this property only when its instance is created.
            System.setProperty("winning.baseUrl", url);
        }
        return click(type(type(login, R.id.edit_phone, phone), R.id.edit_password, password), R.id.btn_login);
    }

    static ActivityMain main(ActivityLogin login) throws Exception {
        await(login::isFinishing);
        return next(login, ActivityMain.class);
    }

    static ActivityMain main(String phone) throws Exception {
        return main(logIn(Robolectric.setupActivity(ActivityLogin.class), phone, "123456"));
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View page(ActivityMain main, int tab) {
        // Index 0 is FragmentOrder, which ActivityMain adds first; its child fragments are taken
        // as the pager pages in order, all alive because of the off-screen limit.
        return main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(tab).getView();
    }

    static int find(ListView list, int orderId) {
        int i = list.getCount() - 1;
        while (i >= 0 && ((Order) list.getItemAtPosition(i)).getId() != orderId) {
            i--;
        }
        return i;
    }

    static View row(ActivityMain main, int tab, int orderId, int id) throws Exception {
        ListView list = page(main, tab).findViewById(R.id.listView);
        await(() -> find(list, orderId) >= 0);
        // Asks the adapter for the row's view with no view to reuse, then looks up the child by
        // id.
        return list.getAdapter().getView(find(list, orderId), null, list).findViewById(id);
    }

    @Test
    public void logIn() throws Exception {
        // An empty password is refused in the app before any request. A wrong password gets the
        // server's refusal message, and the screen stays open.
        logIn(Robolectric.setupActivity(ActivityLogin.class), "13800000001", "");
        awaitToast("请输入手机号和密码");
        ActivityLogin wrong = logIn(Robolectric.setupActivity(ActivityLogin.class), "13800000001", "1");
        awaitToast("手机号或密码错误");
        assertFalse(wrong.isFinishing());
        ActivityMain main = main("13800000001");
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(1).performClick();
        await(() -> main.getSupportFragmentManager().getFragments().get(1).isVisible());
    }

    @Test
    public void listsAndButtonsMoveTheOrderThroughTheTabs() throws Exception {
        ActivityMain main = main("13800000002");
        await(() -> page(main, 3).findViewById(R.id.empty_view).isShown());
        assertEquals("订单号：20261217003", ((TextView) row(main, 0, 3, R.id.text_order_num)).getText());
        CommonTabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager pager = main.findViewById(R.id.viewPager);
        String[] labels = {"立即抢单", "确认到达", "确认完成", "已完成"};
        // Each pass clicks tab t, checks that the pager followed, and presses order 3's button
        // there, which should move the order to page t + 1.
        for (int tab = 0; tab < 4; tab++) {
            tabs.getChildAt(tab).performClick();
            assertEquals(tab, pager.getCurrentItem());
            TextView button = (TextView) row(main, tab, 3, R.id.btn_ok);
            assertEquals(labels[tab], button.getText());
            button.performClick();
        }
        awaitToast("操作成功");
        assertFalse(page(main, 3).findViewById(R.id.empty_view).isShown());
        pager.setCurrentItem(1);
        // Moving the pager must recolor tab 1 with the selected color, through onPageSelected and
        // setCurrentTab.
        assertEquals(0xFFE65100, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        // recreate takes the saved-state path in ActivityMain; the check that two fragments remain
        // shows none were added twice.
        ActivityMain again = Robolectric.buildActivity(ActivityMain.class).setup().recreate().get();
        row(again, 0, 1, R.id.btn_ok);
        assertEquals(2, again.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void refusedGrabShowsTheServersMessageAndPullReloads() throws Exception {
        ActivityMain main = main("13800000003");
        View button = row(main, 0, 2, R.id.btn_ok);
        // Grabs order 2 first over plain HTTP as user 1, so the app's own grab is refused with the
        // server's message.
        new URL(url + "order/grab?id=2&userId=1").openStream().close();
        button.performClick();
        awaitToast("该订单已被抢");
        ListView list = page(main, 0).findViewById(R.id.listView);
        assertTrue(find(list, 2) >= 0);

        ViewGroup refresh = page(main, 0).findViewById(R.id.smartRefreshLayout);
        // Traced from y = 0 to 990 in steps of 90: action 0 (down) at 0, action 2 (move) from 90
        // to 900, and action 1 (up) at 990, twelve events at x = 9.
        for (int y = 0; y <= 990; y += 90) { // a pull: down, moves, up
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 0 ? 0 : y < 990 ? 2 : 1, 9, y, 0));
        }
        // No frames are drawn here: end the spinner's animation as a frame would.
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(refresh.getChildAt(1));
        await(() -> find(list, 2) < 0);
    }

    @Test
    public void rowOpensDetailsAndNavigationNeedsAmap() throws Exception {
        ActivityMain main = main("13800000001");
        row(main, 1, 4, R.id.container).performClick();
        ActivityOrderInfo info = next(main, ActivityOrderInfo.class);
        await(() -> text(info, R.id.text_content).contains("人民路4号"));
        View pickup = row(main, 1, 4, R.id.from_address);
        pickup.performClick();
        // With no map app installed, the tap shows a prompt toast.
        awaitToast("请先安装高德地图");
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Once the package is installed, the same tap must start an activity aimed at it, with the
        // pickup latitude, longitude and name in its data.
        shadowOf(main.getPackageManager()).installPackage(amap);
        pickup.performClick();
        assertEquals(amap.packageName, shadowOf(main).peekNextStartedActivity().getPackage());
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("&dlat=31.241&dlon=121.441&dname=人民路4号"));
        row(main, 2, 5, R.id.to_address).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("&dlat=31.252&dlon=121.452&"));
    }

    @Test
    public void logOutAsksThenAnotherUserLogsIn() throws Exception {
        ActivityMain main = main("13800000002");
        click(main, R.id.text_out);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        click(main, R.id.text_out);
        assertNotNull(Global.getUser());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> Global.getUser() == null);
        ActivityMain second = main(logIn(next(main, ActivityLogin.class), "13800000001", "123456"));
        // The earlier ActivityMain must show the new user's name too, and the new one must have
        // been started with CLEAR_TASK.
        assertEquals("张三", text(main, R.id.text_name));
        assertEquals("张三", text(second, R.id.text_name));
        assertTrue((second.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void userCenterRenames() throws Exception {
        ActivityMain main = main("13800000003");
        ActivityUserCenter center = next(click(main, R.id.image_set), ActivityUserCenter.class);
        assertEquals("王五", text(center, R.id.edit_content));
        click(type(center, R.id.edit_content, " "), R.id.btn_submit);
        awaitToast("请输入姓名");
        click(type(center, R.id.edit_content, "王小五"), R.id.btn_submit);
        await(center::isFinishing);
        // Both the main screen and a reopened form, here opened from the avatar row, must show the
        // new name.
        assertEquals("王小五", text(main, R.id.text_name));
        assertEquals("王小五", text(next(click(main, R.id.rel_avatar), ActivityUserCenter.class), R.id.edit_content));
    }

    @Test
    public void feedbackIsStoredWithTheUser() throws Exception {
        ActivityFeedback feedback = next(click(main("13800000001"), R.id.text_fuwu_feed), ActivityFeedback.class);
        click(feedback, R.id.btn_submit);
        awaitToast("请输入反馈内容");
        click(type(feedback, R.id.edit_content, "地址不好找"), R.id.btn_submit);
        await(feedback::isFinishing);
        // The server prints each stored feedback as a line with the user id and the text, read
        // here from its output.
        assertEquals("[\"1\", \"地址不好找\"]", server.readLine());
    }

    @Test
    public void infoEntriesOpenTheirScreens() throws Exception {
        ActivityMain main = main("13800000001");
        assertTrue(text(next(click(main, R.id.text_fuwu_xieyi), ActivityXieYi.class), R.id.text_content).startsWith("服务协议"));
        assertTrue(text(next(click(main, R.id.text_fuwu_zhengce), ActivityXieYi.class), R.id.text_content).contains("隐私政策"));
        TextView phone = next(click(main, R.id.text_kefu), ActivityKeFu.class).findViewById(R.id.text_content);
        // Linkify stores the number without dashes in the tel: URL.
        assertEquals("tel:4001234567", phone.getUrls()[0].getURL());
        click(main, R.id.text_fuwu_helper);
        awaitToast("客服功能暂未开放，敬请期待");
        assertEquals("骑手接单\n版本：1.0", text(next(click(main, R.id.text_fuwu_care), ActivityAbout.class), R.id.text_content));
    }
}
