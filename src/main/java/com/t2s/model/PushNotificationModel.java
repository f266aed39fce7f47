/*
 * Holds one push notification record as plain strings, each public field bound to a JSON key by
 * Gson's SerializedName. When Gson maps JSON onto this class it reads and writes the fields
 * directly, so the getters and setters serve other code. Every value, including the id and the
 * date, stays as unparsed text.
 */
package com.t2s.model;

import com.google.gson.annotations.SerializedName;

/**
 * this model is used for push notification data
 */

public class PushNotificationModel {
    @SerializedName("id")
    public String pushNotificationId;

    @SerializedName("title")
    public String pushNotificationTitle;

    @SerializedName("host")
    public String pushNotificationHost;

    @SerializedName("message")
    public String pushNotificationMessage;

    /**
     * The JSON key is snake_case "app_name", so renaming the field is harmless, but changing the
     * annotation value breaks the mapping.
     */
    @SerializedName("app_name")
    public String pushNotificationAppName;

    /**
     * "created_at" is kept as raw text and is not parsed into a date here, so any parsing or
     * formatting is up to callers.
     */
    @SerializedName("created_at")
    public String pushNotificationDate;

    public String getPushNotificationId() {
        return pushNotificationId;
    }

    public void setPushNotificationId(String pushNotificationId) {
        this.pushNotificationId = pushNotificationId;
    }

    public String getPushNotificationTitle() {
        return pushNotificationTitle;
    }

    public void setPushNotificationTitle(String pushNotificationTitle) {
        this.pushNotificationTitle = pushNotificationTitle;
    }

    public String getPushNotificationHost() {
        return pushNotificationHost;
    }

    public void setPushNotificationHost(String pushNotificationHost) {
        this.pushNotificationHost = pushNotificationHost;
    }

    public String getPushNotificationMessage() {
        return pushNotificationMessage;
    }

    public void setPushNotificationMessage(String pushNotificationMessage) {
        this.pushNotificationMessage = pushNotificationMessage;
    }

    public String getPushNotificationAppName() {
        return pushNotificationAppName;
    }

    public void setPushNotificationAppName(String pushNotificationAppName) {
        this.pushNotificationAppName = pushNotificationAppName;
    }

    public String getPushNotificationDate() {
        return pushNotificationDate;
    }

    public void setPushNotificationDate(String pushNotificationDate) {
        this.pushNotificationDate = pushNotificationDate;
    }
}
