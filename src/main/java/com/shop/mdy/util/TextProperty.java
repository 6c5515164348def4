/*
 * Reads text from a stream and splits it into rows no wider than a given character count, stored
 * in a growable array. The constructor does all the work and closes the stream. getContext and
 * getHeigt then expose the rows and how many of them are filled.
 */
package com.shop.mdy.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

public class TextProperty {
    private String[] context = new String[1024];
    private int heigt;

    /**
     * Lines longer than width are cut into width-sized pieces plus a shorter remainder. With width
     * 4, "abcdefghij" becomes "abcd", "efgh" and "ij", while a line of exactly 4 characters stays
     * one row.
     */
    public TextProperty(int width, InputStreamReader s) throws IOException {
        BufferedReader br = new BufferedReader(s);
        int contextIndex = 0;
        int startIndex = 0;
        int endIndex = 0;
        String newline;
        while ((newline = br.readLine()) != null) {
            if (newline.length() > width) {
                startIndex = 0;
                endIndex = startIndex + width;
                while (endIndex <= newline.length()) {
                    add(contextIndex++, newline.substring(startIndex, endIndex));
                    startIndex = endIndex;
                    endIndex += width;
                }
                if (startIndex < newline.length()) {
                    add(contextIndex++, newline.substring(startIndex, newline.length()));
                }
            } else {
                add(contextIndex++, newline);
            }
        }
        heigt = contextIndex;
        s.close();
        br.close();
    }

    public String[] getContext() {
        // The internal array is returned directly, and slots at or beyond getHeigt are null.
        return context;
    }

    public int getHeigt() {
        return heigt;
    }

    private void add(int index, String row) {
        // Indexes arrive in sequence, so doubling once when the array is full always makes room.
        if (index >= context.length) {
            context = Arrays.copyOf(context, context.length * 2);
        }
        context[index] = row;
    }
}
