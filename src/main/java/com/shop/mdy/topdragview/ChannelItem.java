package com.shop.mdy.topdragview;

import java.io.Serializable;

/**
 * An entry of the draggable desk menu: its name, the icon shown when it is on (image) and when it
 * is off (image2), and whether it is on.
 */
public class ChannelItem implements Serializable {
    public boolean ischeked;
    private String name;
    private int image;
    private int image2;

    public ChannelItem(String name, int image, int image2, boolean ischeked) {
        this.name = name;
        this.image = image;
        this.image2 = image2;
        this.ischeked = ischeked;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getImage2() {
        return image2;
    }
}
