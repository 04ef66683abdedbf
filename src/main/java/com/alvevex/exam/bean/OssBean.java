package com.alvevex.exam.bean;

/**
 * OSS upload credentials; its fields are read nowhere yet.
 */
public class OssBean {
}
