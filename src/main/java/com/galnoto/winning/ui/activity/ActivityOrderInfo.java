/*
 * Details screen: loads one order by id and shows its number, type, pickup and delivery contacts,
 * and remark as lines of text.
 */
package com.galnoto.winning.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.Order;

public class ActivityOrderInfo extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        TextView text_content = findViewById(R.id.text_content);
        // The id arrives as a String extra; a missing or non-numeric value makes parseInt throw
        // NumberFormatException here.
        int orderId = Integer.parseInt(getIntent().getStringExtra("orderId"));
        // The text stays empty until the reply arrives on the main thread.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getOrderInfo(orderId))
                .subscribe(new HttpSubscriber<Order>() {
                    @Override
                    public void onNext(Order order) {
                        // String concatenation prints null for any field the reply left out.
                        text_content.setText("订单号：" + order.getOrder_num() + "\n" + order.getType()
                                + "\n取货：" + order.getFrom_name() + " " + order.getFrom_phone() + " " + order.getFrom_address()
                                + "\n送达：" + order.getTo_name() + " " + order.getTo_phone() + " " + order.getTo_address()
                                + "\n备注：" + order.getRemark());
                    }
                });
    }
}
