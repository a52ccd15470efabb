package com.belvenor.zjzzp.bean;

import java.util.Map;

/**
 * Result of the pay SDK, read from the map it hands back ("resultStatus", "result").
 */
public class PayResult {

    private String resultStatus; // "9000" = paid
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
