/*
 * Reply model for one order, filled by Gson from fields named like the JSON keys; Lombok adds only
 * getters, such as getOrder_num().
 */
package com.galnoto.winning.bean;

import lombok.Getter;

@Getter
public class Order {
    private int id;
    private int state;
    private String order_num;
    private String type;
    private String from_name;
    private String from_phone;
    private String from_address;
    private double from_lat;
    private double from_lng;
    private String to_name;
    private String to_phone;
    private String to_address;
    private double to_lat;
    private double to_lng;
    private String remark;
}
