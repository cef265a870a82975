/*
 * User returned by login and rename, readable only through Lombok getters.
 */
package com.galnoto.winning.bean;

import lombok.Getter;

@Getter
public class User {
    private int id;
    private String name;
}
