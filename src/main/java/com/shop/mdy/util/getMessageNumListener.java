/*
 * Callback interface whose single method takes no arguments and returns nothing.
 */
package com.shop.mdy.util;

public interface getMessageNumListener {
	public abstract void getMessageNum();
}
