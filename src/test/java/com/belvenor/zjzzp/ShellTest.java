package com.belvenor.zjzzp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.belvenor.zjzzp.ui.activity.SplashActivity;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.belvenor.zjzzp.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs 1-3: launch with the privacy dialog, the main tabs, the news tab. */
public class ShellTest extends AppTestBase {

    @Test
    public void firstLaunchShowsPrivacyDialogAndAcceptLogsInAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.splash_policy_btn).performClick();
        assertTrue(AppGlobals.getUserAuth());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        waitFor(() -> !AppGlobals.getUserToken().isEmpty());
        assertNotNull(server.userByToken(AppGlobals.getUserToken()));
    }
}
