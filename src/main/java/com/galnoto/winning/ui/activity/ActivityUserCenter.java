/*
 * Rename form: pre-filled with the current name, it sends the trimmed new name. On success it
 * replaces the global user with the server's reply, posts ChangeAvatarEvent and closes.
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
import com.galnoto.winning.bean.User;
import com.galnoto.winning.event.ChangeAvatarEvent;
import com.galnoto.winning.global.Global;

import org.greenrobot.eventbus.EventBus;

public class ActivityUserCenter extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        EditText edit_name = findViewById(R.id.edit_content);
        // Needs a logged-in user; with Global.getUser() returning null, this line throws
        // NullPointerException.
        edit_name.setText(Global.getUser().getName());
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edit_name.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(ActivityUserCenter.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the name is sent; the interceptor adds userId from the current user.
                ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().updateName(name))
                        .subscribe(new HttpSubscriber<User>() {
                            @Override
                            public void onNext(User user) {
                                // The returned user replaces the stored one before the event is
                                // posted, so subscribers and a reopened form read the new name.
                                Global.setUser(user);
                                EventBus.getDefault().post(new ChangeAvatarEvent());
                                finish();
                            }
                        });
            }
        });
    }
}
