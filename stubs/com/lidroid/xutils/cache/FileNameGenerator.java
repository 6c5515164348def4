// Replacement for xUtils' FileNameGenerator: names the disk-cache file of a URL.
package com.lidroid.xutils.cache;

public interface FileNameGenerator {
    String generate(String url);
}
