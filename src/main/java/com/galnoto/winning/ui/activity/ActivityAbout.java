/*
 * Shows the app's label and its version name on the shared text screen.
 */
package com.galnoto.winning.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.galnoto.winning.R;

public class ActivityAbout extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        TextView text_content = findViewById(R.id.text_content);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            text_content.setText(getApplicationInfo().loadLabel(getPackageManager()) + "\n版本：" + version);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package, so a NameNotFoundException is rethrown
            // unchecked rather than handled.
            throw new IllegalStateException(e);
        }
    }
}
