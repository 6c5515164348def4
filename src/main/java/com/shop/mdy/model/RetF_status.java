/*
 * Serializable holder of two int values and two strings, each set and read back unchanged.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class RetF_status implements Serializable {
    /**
     * friend_class and is_myfriend are ints, not booleans, so any int is accepted and an unset
     * value reads 0; the meaning of each number is not defined here.
     */
    private int friend_class;
    private String friend_class_info;
    private String friend_myfriend_info;
    private int is_myfriend;

    public int getFriend_class() {
        return friend_class;
    }

    public String getFriend_class_info() {
        return friend_class_info;
    }

    public String getFriend_myfriend_info() {
        return friend_myfriend_info;
    }

    public int getIs_myfriend() {
        return is_myfriend;
    }

    public void setFriend_class(int friend_class) {
        this.friend_class = friend_class;
    }

    public void setFriend_class_info(String friend_class_info) {
        this.friend_class_info = friend_class_info;
    }

    public void setFriend_myfriend_info(String friend_myfriend_info) {
        this.friend_myfriend_info = friend_myfriend_info;
    }

    public void setIs_myfriend(int is_myfriend) {
        this.is_myfriend = is_myfriend;
    }
}
