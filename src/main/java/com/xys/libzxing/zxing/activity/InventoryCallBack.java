package com.xys.libzxing.zxing.activity;

import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.util.List;

/**
 * Answer of a stock lookup: one item, several candidates, or a message text.
 */
public interface InventoryCallBack {
    void callback(MerchandiseInventoryDataZxing rec_aggrage_data);

    void callback(String rec_aggrage_data);

    void callback(List<MerchandiseInventoryDataZxing> queryResult);
}
