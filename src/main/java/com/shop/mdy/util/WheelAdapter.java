package com.shop.mdy.util;

/**
 * Supplies the text and count of the items shown by a wheel.
 */
public interface WheelAdapter {
    /** 
     * @param index    the item index 
     * @return the wheel item text 
     */
    public String getItem(int index);

    /** 
     * @return the items count 
     */
    public int getItemsCount();

    /** 
     * @return the maximum length of item 
     */
    public int getMaximumLength();
}
