// Replacement for sea_monster's Resource: a remote resource (an image) named by its URL.
package com.sea_monster.resource;

import android.net.Uri;

public class Resource {
    private final Uri uri;

    public Resource(String url) {
        this.uri = url == null ? null : Uri.parse(url);
    }

    public Uri getUri() {
        return uri;
    }
}
