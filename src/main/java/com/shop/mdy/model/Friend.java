package com.shop.mdy.model;

import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * A contact (colleague or customer) of the contact lists. The search key, the index letter the
 * lists group by, comes from the first character of the nickname (or the name).
 */
public class Friend implements Serializable {
    /** GB2312 codes (section * 100 + position) where each initial's first-level characters start. */
    private static final int[] GB_START = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private String userId;
    private String nickname;
    private String portrait;
    private String status;
    private String friendClass;
    private String name;
    private String mobile;
    private String customerLevel;
    private double totalPrice;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFriendClass() {
        return friendClass;
    }

    public void setFriendClass(String friendClass) {
        this.friendClass = friendClass;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    /**
     * Index letter: A-Z for a Latin letter or a first-level Chinese character (by its pinyin
     * initial), '#' for anything else.
     */
    public char getSearchKey() {
        String text = nickname != null && nickname.trim().length() > 0 ? nickname.trim() : name;
        if (text == null || text.length() == 0) {
            return '#';
        }
        char c = text.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toUpperCase(c);
        }
        byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (b.length == 2) {
            int code = ((b[0] & 0xff) - 160) * 100 + (b[1] & 0xff) - 160;
            for (int i = 0; i < GB_LETTERS.length(); i++) {
                if (code >= GB_START[i] && code < GB_START[i + 1]) {
                    return GB_LETTERS.charAt(i);
                }
            }
        }
        return '#';
    }
}
