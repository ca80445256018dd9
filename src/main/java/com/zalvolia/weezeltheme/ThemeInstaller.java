/*
 * Shows a screen with two buttons. One button disables this activity's component so it leaves the
 * launcher, and shows a warning toast. The other copies every drawable resource, found by
 * reflection, into a WeezelTheme folder on external storage. The copying runs on a background
 * thread behind a progress dialog, which the thread dismisses when its loop ends.
 */
package com.zalvolia.weezeltheme;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

public class ThemeInstaller extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_installer);
        findViewById(R.id.installTheme).setOnClickListener(this);
        findViewById(R.id.hideFromLauncher).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // DONT_KILL_APP disables the component without stopping the running app, and the return
        // skips the install path.
        if (v.getId() == R.id.hideFromLauncher) {
            getPackageManager().setComponentEnabledSetting(getComponentName(),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            Toast.makeText(this, R.string.hide_warning, Toast.LENGTH_LONG).show();
            return;
        }
        ProgressDialog dialog = ProgressDialog.show(this,
                getString(R.string.installing_title), getString(R.string.installint_details));
        File dir = new File(Environment.getExternalStorageDirectory(), "WeezelTheme");
        dir.mkdirs();
        new Thread(() -> {
            // Each static field of R.drawable holds a resource ID, read with getInt(null). The
            // field name becomes the file name, so a field icon_home is written as icon_home.png,
            // replacing any older copy.
            for (Field field : R.drawable.class.getFields()) {
                try (InputStream in = getResources().openRawResource(field.getInt(null))) {
                    Files.copy(in, new File(dir, field.getName() + ".png").toPath(), REPLACE_EXISTING);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dialog.dismiss();
        }).start();
    }
}
