package com.shop.mdy.model;

import java.io.Serializable;

/**
 * Totals row ("sum") of a stock list answer; no screen reads its values.
 */
public class CountData implements Serializable {
    private static final long serialVersionUID = 1L;
}
