/*
 * Shows fixed terms-of-service and privacy text; the tests open this same screen from both the
 * terms entry and the privacy entry.
 */
package com.galnoto.winning.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.galnoto.winning.R;

public class ActivityXieYi extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.text_content)).setText("服务协议\n骑手应按时取送货物，不得泄露收发货人信息。\n\n"
                + "隐私政策\n我们只收集配送所需的信息，不提供给第三方。");
    }
}
