// Stands in for the Moxie SDK's MxParam: what to import for whom.
package com.moxie.client.model;

public class MxParam {
    public static final String PARAM_FUNCTION_ONLINEBANK = "onlinebank";
    public static final String PARAM_ITEM_TYPE_DEBITCARD = "DEBITCARD";

    public static class ResultCode {
        public static final int IMPORT_UNSTART = -1, IMPORT_FAIL = 0, IMPORT_SUCCESS = 1, IMPORTING = 2;
    }

    private String userId, apiKey, function, itemType;

    public void setUserId(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }

    public void setApiKey(String apiKey) { this.apiKey = apiKey; }

    public String getApiKey() { return apiKey; }

    public void setFunction(String function) { this.function = function; }

    public String getFunction() { return function; }

    public void setItemType(String itemType) { this.itemType = itemType; }

    public String getItemType() { return itemType; }
}
