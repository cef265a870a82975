/*
 * Login screen: checks that both fields are filled and posts them to login. On success it stores
 * the user, announces the login on EventBus and opens ActivityMain in a new, cleared task. A
 * refused login shows the server's message and leaves the screen open.
 */
package com.galnoto.winning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.User;
import com.galnoto.winning.event.LoginResultEvent;
import com.galnoto.winning.global.Global;

import org.greenrobot.eventbus.EventBus;

public class ActivityLogin extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText edit_phone = findViewById(R.id.edit_phone);
        EditText edit_password = findViewById(R.id.edit_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = edit_phone.getText().toString().trim();
                // The phone is trimmed but the password is not, so spaces around the password are
                // sent as typed.
                String password = edit_password.getText().toString();
                if (phone.isEmpty() || password.isEmpty()) {
                    Toast.makeText(ActivityLogin.this, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().login(phone, password))
                        .subscribe(new HttpSubscriber<User>() {
                            @Override
                            public void onNext(User user) {
                                // The user is stored first, so ActivityMain's first requests
                                // already carry this user's id.
                                Global.setUser(user);
                                EventBus.getDefault().post(new LoginResultEvent());
                                Intent intent = new Intent(ActivityLogin.this, ActivityMain.class);
                                // CLEAR_TASK with NEW_TASK removes the earlier activities from the
                                // task, so Back does not lead back to them.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        });
            }
        });
    }
}
