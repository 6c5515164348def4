package com.shop.mdy.jmessage.data;

import android.net.Uri;

/**
 * A chat group of the user: its JMessage group id, name and picture.
 */
public class Group {
    private final String id;
    private final String name;
    private final Uri uri;

    public Group(String id, String name, Uri uri) {
        this.id = id;
        this.name = name;
        this.uri = uri;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }
}
