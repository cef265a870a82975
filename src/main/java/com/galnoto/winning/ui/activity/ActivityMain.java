/*
 * Host screen with two fragments, orders and user, stacked in one container and switched by hiding
 * one and showing the other. After recreation, the fragments that the fragment manager restored
 * replace the new instances instead of being added again.
 */
package com.galnoto.winning.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galnoto.winning.R;
import com.galnoto.winning.fragment.FragmentOrder;
import com.galnoto.winning.fragment.FragmentUser;

public class ActivityMain extends AppCompatActivity {
    private Fragment[] fragments = {new FragmentOrder(), new FragmentUser()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        CommonTabLayout tabLayout = findViewById(R.id.main_tab);
        tabLayout.setTabData(FragmentOrder.tabs("订单", "我的"));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 1 - position names the other fragment, which works only with exactly two tabs.
                getSupportFragmentManager().beginTransaction().hide(fragments[1 - position]).show(fragments[position]).commit();
            }
        });
        if (savedInstanceState != null) {
            // toArray fills the existing two-slot array in the order the fragments were added. The
            // early return avoids adding duplicates.
            fragments = getSupportFragmentManager().getFragments().toArray(fragments);
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.main_container, fragments[0])
                .add(R.id.main_container, fragments[1]).hide(fragments[1]).commit();
    }
}
