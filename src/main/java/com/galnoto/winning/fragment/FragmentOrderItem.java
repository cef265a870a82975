/*
 * Shows a pull-to-refresh list of orders for one list type and the current user, and lets each row
 * open the order details, advance the order or navigate to an address. initView builds the row
 * adapter, registers on the default EventBus and hooks the refresh gesture; initData then calls
 * getData, which replaces the whole list from the server. Each successful action call posts
 * EventRefreshOrder, and every registered instance of this fragment reloads through refreshData.
 * The list type comes from the arguments set by getInstance.
 */
package com.galnoto.winning.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.Order;
import com.galnoto.winning.event.EventRefreshOrder;
import com.galnoto.winning.global.Global;
import com.galnoto.winning.ui.activity.ActivityOrderInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentOrderItem extends BaseFragment {
    private QuickAdapter<Order> mAdapter;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    /**
     * Read from the arguments in initView, so it is only valid after initView has run; getData
     * sends it with every request.
     */
    private int type;

    /**
     * The type is kept in the arguments and sent as the first argument of getOrderList in getData.
     */
    public static FragmentOrderItem getInstance(int type) {
        FragmentOrderItem fragmentOrderItem = new FragmentOrderItem();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragmentOrderItem.setArguments(bundle);
        return fragmentOrderItem;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_item;
    }

    @Override
    protected void initView() {
        // getArguments() is only non-null for instances built through getInstance; a plain
        // constructor would fail here.
        type = getArguments().getInt("type");
        // Rows are recycled, so convert runs again on each bind. Every listener, text and
        // visibility is set anew each time so a reused row never keeps the previous order's
        // handlers or layout.
        mAdapter = new QuickAdapter<Order>(getActivity(), R.layout.item_common_order) {
            @Override
            protected void convert(BaseAdapterHelper helper, Order item) {
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ActivityOrderInfo.class);
                        // The id is passed as a String, built by concatenating the int with an
                        // empty string.
                        intent.putExtra("orderId", item.getId() + "");
                        startActivity(intent);
                    }
                });
                helper.setText(R.id.text_order_num, "订单号：" + item.getOrder_num());
                helper.setText(R.id.text_order_type, item.getType());
                helper.setText(R.id.text_from_address, item.getFrom_address());
                helper.setText(R.id.text_from_name, item.getFrom_name());
                helper.setText(R.id.text_from_phone, item.getFrom_phone());
                helper.setText(R.id.text_to_address, item.getTo_address());
                helper.setText(R.id.text_to_name, item.getTo_name());
                helper.setText(R.id.text_to_phone, item.getTo_phone());
                helper.setText(R.id.text_remark, "备注：" + item.getRemark());

                // The state picks both the address shortcut shown and the button label. State 20
                // shows only the pickup address, 30 only the destination, and 10 or any other
                // value shows neither.
                if (item.getState() == 20) {
                    helper.setVisible(R.id.from_address, true);
                    helper.setVisible(R.id.to_address, false);
                    helper.setText(R.id.btn_ok, "确认到达");
                } else if (item.getState() == 30) {
                    helper.setVisible(R.id.from_address, false);
                    helper.setVisible(R.id.to_address, true);
                    helper.setText(R.id.btn_ok, "确认完成");
                } else if (item.getState() == 10) { //待抢单
                    helper.setVisible(R.id.from_address, false);
                    helper.setVisible(R.id.to_address, false);
                    helper.setText(R.id.btn_ok, "立即抢单");
                } else {
                    helper.setVisible(R.id.from_address, false);
                    helper.setVisible(R.id.to_address, false);
                    helper.setText(R.id.btn_ok, "已完成");
                }

                // The button maps state 10 to doOrder, 20 to doGet and 30 to doOk. Any other state
                // makes the click do nothing, matching the label set in the last branch above.
                helper.setOnClickListener(R.id.btn_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getState() == 10) { // 抢单
                            doOrder(item.getId());
                        } else if (item.getState() == 20) {
                            doGet(item.getId());
                        } else if (item.getState() == 30) {
                            doOk(item.getId());
                        }
                    }
                });

                helper.setOnClickListener(R.id.from_address, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without the package check, openGaoDeNavi would throw
                        // ActivityNotFoundException, because its intent is bound to that one
                        // package.
                        if (appIsInstalled(getActivity(), "com.autonavi.minimap")) {
                            openGaoDeNavi(getActivity(), item.getFrom_lat(), item.getFrom_lng(), item.getFrom_address());
                        } else {
                            Toast.makeText(context, "请先安装高德地图", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                helper.setOnClickListener(R.id.to_address, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (appIsInstalled(getActivity(), "com.autonavi.minimap")) {
                            openGaoDeNavi(getActivity(), item.getTo_lat(), item.getTo_lng(), item.getTo_address());
                        } else {
                            Toast.makeText(context, "请先安装高德地图", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
        listView.setAdapter(mAdapter);

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView call from failing; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * doOrder, doGet and doOk differ only in the API call. On success each shows a toast and posts
     * EventRefreshOrder rather than changing the adapter directly, so every list reloads its own
     * type from the server.
     */
    public void doOrder(int orderId) {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doOrder(orderId))
                .subscribe(new HttpSubscriber<String>() {

                    @Override
                    public void onNext(String s) {
                        Toast.makeText(getActivity(), "操作成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new EventRefreshOrder());
                    }
                });
    }

    public void doGet(int orderId) {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doGet(orderId))
                .subscribe(new HttpSubscriber<String>() {

                    @Override
                    public void onNext(String s) {
                        Toast.makeText(getActivity(), "操作成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new EventRefreshOrder());
                    }
                });
    }

    public void doOk(int orderId) {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doOk(orderId))
                .subscribe(new HttpSubscriber<String>() {

                    @Override
                    public void onNext(String s) {
                        Toast.makeText(getActivity(), "操作成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new EventRefreshOrder());
                    }
                });
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Needs mAdapter, type and the bound views, so it must not run before initView. It is used for
     * the first load, for pull-to-refresh and for refresh events.
     */
    public void getData() {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getOrderList(type, Global.getUser().getId()))
                .subscribe(new HttpSubscriber<List<Order>>() {
                    @Override
                    public void onNext(List<Order> orders) {
                        // Clearing before adding makes each response replace the list rather than
                        // append to it, so repeated refresh events do not duplicate rows.
                        mAdapter.clear();
                        mAdapter.addAll(orders);
                        mAdapter.notifyDataSetChanged();

                        // An empty response hides the list and shows empty_view. Any non-empty
                        // response reverses this, so a later refresh can leave the empty state.
                        if (orders.size() == 0) {
                            empty_view.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                            empty_view.setVisibility(View.GONE);
                        }

                        // The first load from initData does not come from the pull gesture, so the
                        // indicator is only finished when a refresh is actually running.
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. Without it, the bus would keep this destroyed
        // fragment and call getData on its released views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread even if it was posted from elsewhere,
     * since getData's callback touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventRefreshOrder event) {
        getData();
    }

    public static void openGaoDeNavi(Context context,
                                     double latitude,
                                     double longitude,
                                     String name) {
        // The coordinates are appended with Java's default double-to-string form. For example,
        // latitude 31.2 and longitude 121.5 give "&dlat=31.2&dlon=121.5". The name is appended
        // exactly as given.
        String uri = "amapuri://route/plan?sourceApplication=maxuslife" +
                "&dlat=" +
                latitude +
                "&dlon=" +
                longitude +
                "&dname=" +
                name +
                "&dev=0&t=0";

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Setting the package keeps Android from offering a chooser or any other handler for this
        // URI.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * Scans the list of installed packages in order and stops at the first exact package-name
     * match. It returns false when the list is null, empty or has no match.
     */
    public boolean appIsInstalled(Context context, String appPackageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                if (packageInfo.packageName.equals(appPackageName)) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }
}
