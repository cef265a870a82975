/*
 * Shows the signed-in user's name on the profile screen and routes taps on its entries to other
 * screens or actions. initView registers on EventBus; initData and both subscribers call
 * bindUserData, so the name is redrawn whenever a ChangeAvatarEvent or LoginResultEvent is posted.
 * onClick is attached to ten view ids and switches on the tapped id, and the logout entry asks for
 * confirmation before clearing the stored user and opening ActivityLogin.
 */
package com.galnoto.winning.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnoto.winning.R;
import com.galnoto.winning.bean.User;
import com.galnoto.winning.event.ChangeAvatarEvent;
import com.galnoto.winning.event.LoginResultEvent;
import com.galnoto.winning.global.Global;
import com.galnoto.winning.ui.activity.ActivityAbout;
import com.galnoto.winning.ui.activity.ActivityFeedback;
import com.galnoto.winning.ui.activity.ActivityKeFu;
import com.galnoto.winning.ui.activity.ActivityLogin;
import com.galnoto.winning.ui.activity.ActivityUserCenter;
import com.galnoto.winning.ui.activity.ActivityXieYi;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentUser extends BaseFragment {

    @BindView(R.id.imageView)
    CircleImageView imageView;
    @BindView(R.id.text_name)
    TextView text_name;
    private RelativeLayout rel_avatar;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView() {
        // The guard avoids a second registration if initView runs again, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        // Draws the name once at start; later changes arrive through the subscribers.
        bindUserData();
    }

    @OnClick({R.id.text_fuwu_feed, R.id.text_fuwu_helper, R.id.text_fuwu_care, R.id.text_fuwu_fellow, R.id.text_out, R.id.text_kefu, R.id.rel_avatar, R.id.image_set, R.id.text_fuwu_xieyi, R.id.text_fuwu_zhengce})
    void onClick(View view) {
        // Several ids share a target: text_fuwu_xieyi and text_fuwu_zhengce both open
        // ActivityXieYi, and rel_avatar and image_set both open ActivityUserCenter.
        switch (view.getId()) {
            case R.id.text_fuwu_xieyi:
            case R.id.text_fuwu_zhengce:
                startActivity(new Intent(getActivity(), ActivityXieYi.class));
                break;
            case R.id.image_set:
                startActivity(new Intent(getActivity(), ActivityUserCenter.class));
                break;
            case R.id.text_kefu:
                startActivity(new Intent(getActivity(), ActivityKeFu.class));
                break;
            case R.id.rel_avatar:
                startActivity(new Intent(getActivity(), ActivityUserCenter.class));
                break;
            case R.id.text_out:
                new AlertDialog.Builder(getActivity())
                        .setTitle("您确定要退出登录吗")
                        .setMessage("退出登录以后，你将要重新进行登录，方可使用应用程序")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reached only through the positive button; the negative one just
                                // dismisses the dialog and leaves the stored user in place.
                                Global.ClearUser();
                                Intent intent = new Intent(getActivity(), ActivityLogin.class);
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.text_account:
                break;
            case R.id.text_fuwu_feed:
                startActivity(new Intent(getActivity(), ActivityFeedback.class));
                break;
            case R.id.text_fuwu_helper:
                // This entry shows a toast and opens nothing.
                Toast.makeText(getActivity(), "客服功能暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.text_fuwu_care:
                startActivity(new Intent(getActivity(), ActivityAbout.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both subscribers from reaching this instance after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the name is bound; when Global holds no user the text keeps what it showed before.
     */
    public void bindUserData() {
        User user = Global.getUser();
        if (user != null) {
            text_name.setText(user.getName());
        }
    }

    /**
     * Both events lead to the same rebind from Global.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeAvatar(ChangeAvatarEvent event) {
        bindUserData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeUser(LoginResultEvent event) {
        bindUserData();
    }
}
