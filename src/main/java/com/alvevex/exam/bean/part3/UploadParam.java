package com.alvevex.exam.bean.part3;

/**
 * Body of the upload callback: the uploaded file, where it is stored and what it belongs to.
 */
public class UploadParam {
    private String businessId;
    private String businessType;
    private String fileName;
    private String fileExt;
    private String fileType;
    private String fileSize;
    private String ossPath;
    private String fileUrl;

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
