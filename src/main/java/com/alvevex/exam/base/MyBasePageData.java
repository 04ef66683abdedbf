package com.alvevex.exam.base;

import java.util.List;

/**
 * One page of a list. total arrives as a string of digits.
 */
public class MyBasePageData<T> {
    private List<T> records;
    private String total;

    public List<T> getRecords() {
        return records;
    }

    public String getTotal() {
        return total;
    }
}
