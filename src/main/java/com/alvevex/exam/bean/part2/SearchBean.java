package com.alvevex.exam.bean.part2;

/**
 * A search result row; its fields are read nowhere yet.
 */
public class SearchBean {
}
