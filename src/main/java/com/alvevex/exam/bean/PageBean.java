package com.alvevex.exam.bean;

import com.alvevex.exam.base.MyBasePageData;

/**
 * The same page wrapper as MyBasePageData, under the name ExamApi uses.
 */
public class PageBean<T> extends MyBasePageData<T> {
}
