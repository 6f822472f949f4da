// Stand-in for the analytics SDK's event reporter (com.yandex.metrica.YandexMetrica, not served); it only logs.
package com.yandex.metrica;

import android.util.Log;

public final class YandexMetrica {
    private static final String TAG = "YandexMetrica";

    public static void reportEvent(String eventName) {
        Log.i(TAG, eventName);
    }

    public static void reportEvent(String eventName, String jsonValue) {
        Log.i(TAG, eventName + " " + jsonValue);
    }
}
