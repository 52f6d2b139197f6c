// Stand-in for the Baidu OCR SDK's IDCardResult: the service's JSON answer and the detected image direction.
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private final String jsonRes;
    private final int direction;

    public IDCardResult(String jsonRes, int direction) {
        this.jsonRes = jsonRes;
        this.direction = direction;
    }

    public String getJsonRes() {
        return jsonRes;
    }

    public int getDirection() {
        return direction;
    }
}
