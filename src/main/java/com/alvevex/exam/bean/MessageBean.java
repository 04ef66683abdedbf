package com.alvevex.exam.bean;

/**
 * A message list row; its fields are read nowhere yet.
 */
public class MessageBean {
}
