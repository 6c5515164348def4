package com.xys.libzxing.zxing.activity;

/**
 * Looks a scanned code up in the stock (批发单 mode); set through
 * CaptureActivity.setOnCheckInventoryLinsner.
 */
public interface CaptureCheckInventory {
    void checkInventory(String name, InventoryCallBack callback);
}
