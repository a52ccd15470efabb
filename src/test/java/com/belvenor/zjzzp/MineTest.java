/*
 * Checks the mine tab of MainActivity and the customer service screen under Robolectric, against
 * the stub server. openMine starts MainActivity and taps the mine tab. row lays out the mine list
 * so that a given position has a view, and tap clicks that row and returns the next started
 * intent. Rows are addressed by position: 0 is the header with the user name, 1 to 5 open screens,
 * and 6 asks to log out. Without a token, opening the tab and tapping a guarded row both show a
 * login dialog, whose title dialogTitle reads.
 */
package com.belvenor.zjzzp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belvenor.zjzzp.bean.UserBean;
import com.belvenor.zjzzp.ui.activity.CustomerServiceActivity;
import com.belvenor.zjzzp.ui.activity.UserInfoActivity;
import com.belvenor.zjzzp.ui.activity.WebViewActivity;
import com.belvenor.zjzzp.ui.order.AOrderActivity;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.belvenor.zjzzp.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab and the customer service screen. */
public class MineTest extends AppTestBase {

    private static MainActivity openMine() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.mMineTab).performClick();
        // Idling the main looper lets the page switch and its layout finish before any row is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Row i of the mine list, scrolled into view. */
    private static View row(MainActivity main, int i) {
        RecyclerView list = main.findViewById(R.id.order_recyclerview);
        // scrollToPosition only requests a layout. Measuring and laying out at the list's current
        // size forces that layout now, so the holder for position i exists when it is looked up.
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String headerName(MainActivity main) {
        return ((TextView) row(main, 0).findViewById(R.id.user_id)).getText().toString();
    }

    private static Intent tap(MainActivity main, int i) {
        row(main, i).performClick();
        // The no-token test expects null here when a guarded row starts nothing.
        return nextStarted(main);
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails when the latest dialog has already been dismissed, so the title always comes from
        // a dialog still on screen.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.al_title)).getText().toString();
    }

    @Test
    public void mineShowsUserAndRowsOpenTheirScreensAndLogoutClearsToken() {
        String token = login();
        // The user is renamed on the server before the tab opens, so a header showing the new name
        // proves the user data was fetched.
        server.userByToken(token).name = "小林";
        MainActivity main = openMine();
        waitFor(() -> headerName(main).equals("小林"));

        assertEquals(AOrderActivity.class.getName(), tap(main, 1).getComponent().getClassName());
        Intent bind = tap(main, 2);
        assertEquals(UserInfoActivity.class.getName(), bind.getComponent().getClassName());
        // The bind row passes the loaded user as a serialized UserBean under the key userBean.
        assertEquals("小林", ((UserBean) bind.getSerializableExtra("userBean")).getData().getName());
        assertEquals(CustomerServiceActivity.class.getName(), tap(main, 3).getComponent().getClassName());
        Intent privacy = tap(main, 4);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy and agreement rows pass the URLs stored in SPUtils. The test compares
        // against the empty string when none is stored.
        assertEquals(SPUtils.get("privacy_url", ""), privacy.getStringExtra("web_url"));
        Intent agree = tap(main, 5);
        assertEquals("用户协议", agree.getStringExtra("title"));
        assertEquals(SPUtils.get("agree_url", ""), agree.getStringExtra("web_url"));

        row(main, 6).performClick();
        assertEquals("退出登录", dialogTitle());
        // The left button closes the dialog without logging out: the token is unchanged.
        ShadowDialog.getLatestDialog().findViewById(R.id.al_left_btn).performClick();
        assertEquals(token, AppGlobals.getUserToken());
        row(main, 6).performClick();
        // The right button logs out. After idling, the token is empty and the pager is back on
        // page 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.al_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", AppGlobals.getUserToken());
        assertEquals(0, ((ViewPager2) main.findViewById(R.id.main_page_view)).getCurrentItem());
        main.findViewById(R.id.mMineTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening the tab after logout shows an empty header name.
        assertEquals("", headerName(main));
    }

    @Test
    public void withoutTokenRowsAskForLoginAndLoginFillsHeader() {
        MainActivity main = openMine();
        // Opening the tab without a token shows the login dialog at once.
        assertEquals("未登录", dialogTitle());
        // shown counts the dialogs so far. A guarded row adds exactly one more dialog and starts
        // nothing.
        int shown = ShadowDialog.getShownDialogs().size();
        assertNull(tap(main, 1));
        assertEquals("未登录", dialogTitle());
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        tap(main, 6); // logout without a token: nothing
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // Customer service is not guarded and opens even without a token.
        assertEquals(CustomerServiceActivity.class.getName(), tap(main, 3).getComponent().getClassName());

        // In the login dialog, the left button logs in. The token and then the header name are
        // awaited, since both arrive asynchronously.
        ShadowDialog.getLatestDialog().findViewById(R.id.al_left_btn).performClick();
        waitFor(() -> !AppGlobals.getUserToken().isEmpty());
        // The expected name is the one the server holds for the newly issued token.
        String name = server.userByToken(AppGlobals.getUserToken()).name;
        waitFor(() -> headerName(main).equals(name));
    }

    @Test
    public void customerServiceCopiesServiceText() {
        CustomerServiceActivity activity = start(CustomerServiceActivity.class, null);
        String text = ((TextView) activity.findViewById(R.id.tvContent1)).getText().toString();
        activity.findViewById(R.id.ivCopy1).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the shown text on the clipboard as the first clip item and confirms
        // with a toast.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
