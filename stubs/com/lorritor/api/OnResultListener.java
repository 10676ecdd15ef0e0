// Stands in for the lorritor OCR SDK's OnResultListener: receives the recognition result as JSON.
package com.lorritor.api;

public interface OnResultListener {
    void onResult(String result);
}
