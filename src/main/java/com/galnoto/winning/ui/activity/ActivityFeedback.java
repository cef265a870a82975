/*
 * Feedback form: sends the trimmed text to the feedback endpoint and closes with a thank-you toast
 * once the server answers 200. The user id is not passed here; ApiEngine's interceptor adds it.
 */
package com.galnoto.winning.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;

public class ActivityFeedback extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        EditText edit_content = findViewById(R.id.edit_content);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edit_content.getText().toString().trim();
                // Whitespace-only input trims to empty and stops here with a prompt, so no request
                // is sent.
                if (content.isEmpty()) {
                    Toast.makeText(ActivityFeedback.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // On error, HttpSubscriber shows the server's message and the form stays open for
                // another try.
                ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().feedback(content))
                        .subscribe(new HttpSubscriber<String>() {
                            @Override
                            public void onNext(String s) {
                                Toast.makeText(ActivityFeedback.this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
            }
        });
    }
}
