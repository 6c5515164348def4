package com.shop.mdy.gprintersdkv.command;

/**
 * Label (TSPL) command names the receipt commands share: the cash drawer pins.
 */
public class LabelCommand {

    /** Cash drawer connector pin: F2 is pin 2, F5 is pin 5. */
    public enum FOOT {
        F2(0), F5(1);
        private final int value;

        FOOT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
