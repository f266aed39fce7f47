/*
 * Gson builds a PushNotificationModel from a JSON payload, and the test checks that each of the
 * six keys reaches its own getter; every value is distinct, so two swapped fields would fail an
 * assertion.
 */
package com.t2s.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class PushNotificationModelTest {

    @Test
    public void payloadKeysLandInTheirGetters() {
        String json = "{\"id\":\"42\",\"title\":\"Order ready\",\"host\":\"shop.localhost\","
                + "\"message\":\"Collect now\",\"app_name\":\"Takeaway\","
                + "\"created_at\":\"2026-12-12 18:30:00\"}";

        PushNotificationModel model = new Gson().fromJson(json, PushNotificationModel.class);

        assertEquals("42", model.getPushNotificationId());
        assertEquals("Order ready", model.getPushNotificationTitle());
        assertEquals("shop.localhost", model.getPushNotificationHost());
        assertEquals("Collect now", model.getPushNotificationMessage());
        assertEquals("Takeaway", model.getPushNotificationAppName());
        // created_at comes back as the same text, not parsed into a date.
        assertEquals("2026-12-12 18:30:00", model.getPushNotificationDate());
    }
}
