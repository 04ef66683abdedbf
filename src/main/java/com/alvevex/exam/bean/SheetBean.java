package com.alvevex.exam.bean;

/**
 * An answer-sheet row; its fields are read nowhere yet.
 */
public class SheetBean {
}
