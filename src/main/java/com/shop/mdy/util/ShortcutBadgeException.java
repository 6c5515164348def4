/*
 * Checked exception carrying a message and, optionally, the exception that caused the failure.
 */
package com.shop.mdy.util;

public class ShortcutBadgeException extends Exception {
    public ShortcutBadgeException(String message) {
        super(message);
    }

    public ShortcutBadgeException(String message, Exception e) {
        super(message, e);
    }
}
