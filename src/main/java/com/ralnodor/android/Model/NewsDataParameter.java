/*
 * Request body built with setters; field names become the JSON keys, including category_id. Fields
 * left unset stay null, and Gson by default leaves null fields out of the body.
 */
package com.ralnodor.android.Model;

/**
 * The JSON body of articleList; every value is sent as a string.
 */
public class NewsDataParameter {
    String userId, securityToken, versionName, versionCode, category_id, actionType;

    public void setUserId(String userId) { this.userId = userId; }
    public void setSecurityToken(String securityToken) { this.securityToken = securityToken; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public void setVersionCode(String versionCode) { this.versionCode = versionCode; }
    public void setCategory_id(String category_id) { this.category_id = category_id; }
    public void setActionType(String actionType) { this.actionType = actionType; }
}
