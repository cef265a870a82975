/*
 * Holds the logged-in user for the whole process; null means logged out, and ApiEngine reads it on
 * every request.
 */
package com.galnoto.winning.global;

import com.galnoto.winning.bean.User;

public class Global {
    private static User user;

    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        Global.user = user;
    }

    public static void ClearUser() {
        user = null;
    }
}
