package com.example.mpltipsguide.Utils;

import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the admin server. The base URL is a setting: the system property
 * "api.base.url", by default http://localhost:8080/.
 */
public class ApiClient {

    public static Retrofit getClient() throws UnsupportedEncodingException {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks run on the main thread, where the activities handle them.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
