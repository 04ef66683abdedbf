package com.alvevex.exam.bean;

/**
 * A face-check request: the recorded video as base64, its file suffix and the device kind.
 */
public class FaceCheckParam {
    private String livenessVideoStr;
    private String vedioSuffix;
    private int useEquip;

    public void setLivenessVideoStr(String livenessVideoStr) {
        this.livenessVideoStr = livenessVideoStr;
    }

    public void setVedioSuffix(String vedioSuffix) {
        this.vedioSuffix = vedioSuffix;
    }

    public void setUseEquip(int useEquip) {
        this.useEquip = useEquip;
    }
}
