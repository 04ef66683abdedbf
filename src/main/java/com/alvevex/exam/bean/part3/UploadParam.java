package com.alvevex.exam.bean.part3;

/**
 * Body of the upload callback; its fields are set nowhere yet.
 */
public class UploadParam {
}
