/*
 * Copies three map values into fields once. Later changes to the map do not reach the bean, and a
 * missing key leaves its field null.
 */
package com.dalrodex.zmrapp.entity;

import java.util.Map;

/**
 * Alipay's payV2 result, read from the keys resultStatus, result and memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map fails here with NullPointerException.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
