// Stand-in for the Baidu OCR SDK's AccessToken: proof of a granted OCR session (the app only checks it arrived).
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
