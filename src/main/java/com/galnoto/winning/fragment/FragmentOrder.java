/*
 * Order screen with four pages in a ViewPager and a tab row, each kept in step with the other.
 * Each page is a FragmentOrderItem built from a type code. tabs() turns plain titles into tab
 * entries, and ActivityMain uses it too.
 */
package com.galnoto.winning.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galnoto.winning.R;

import java.util.ArrayList;

public class FragmentOrder extends BaseFragment {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    /**
     * Each entry supplies only a title; the loop variable is effectively final, so each anonymous
     * entry keeps its own title.
     */
    public static ArrayList<CustomTabEntity> tabs(String... titles) {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            tabs.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }
            });
        }
        return tabs;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        tabLayout.setTabData(tabs("待抢单", "待取货", "配送中", "已完成"));
        // Three off-screen pages plus the visible one keep all four pages alive, so switching tabs
        // does not rebuild their lists.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages 0 to 3 get type codes 10, 20, 30 and 40; for example, page 2 gives (2 + 1)
                // * 10 = 30. getCount must stay equal to the four titles.
                return FragmentOrderItem.getInstance((position + 1) * 10);
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
    }
}
