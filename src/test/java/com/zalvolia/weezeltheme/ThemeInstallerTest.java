/*
 * Robolectric tests that click each button of ThemeInstaller. The install test waits for the
 * background copy to finish, then checks one output file per drawable field. The hide test checks
 * that the activity's component is disabled.
 */
package com.zalvolia.weezeltheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.pm.PackageManager;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ThemeInstallerTest {

    @Test
    public void installCopiesIcons() throws Exception {
        Robolectric.setupActivity(ThemeInstaller.class).findViewById(R.id.installTheme).performClick();
        // Polls at most 100 times with 50 ms sleeps, about 5 seconds in all. Idling the main
        // looper lets the dialog dismissal from the worker thread take effect.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Matching counts assumes each field yields a distinct file name and that the folder holds
        // no other files.
        assertEquals(R.drawable.class.getFields().length,
                new java.io.File(Environment.getExternalStorageDirectory(), "WeezelTheme").list().length);
    }

    @Test
    public void hideDisablesLauncher() {
        ThemeInstaller activity = Robolectric.setupActivity(ThemeInstaller.class);
        activity.findViewById(R.id.hideFromLauncher).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                activity.getPackageManager().getComponentEnabledSetting(activity.getComponentName()));
    }
}
