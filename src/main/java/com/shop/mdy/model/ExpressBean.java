package com.shop.mdy.model;

import java.util.Map;

/**
 * Answer listing the express companies: message.data maps each company code to its name.
 */
public class ExpressBean {
    public MessageBean message;

    public static class MessageBean {
        private Map<String, String> data;

        public Map<String, String> getData() {
            return data;
        }
    }
}
