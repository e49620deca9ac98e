/*
 * Holds the versioned base URL, joined from host and level at compile time, plus response codes,
 * where 0 means success.
 */
package com.veltavo.tianbing.mvp.model.api;

public interface Api {
    String API_HOST = "https://api.app.example/api/";
    String API_LEVEL = "v1/";
    String APP_DOMAIN = API_HOST + API_LEVEL;
    int REQUEST_SUCCESS = 0;
    int REQUEST_KICI_OUT_LOGIN = -3300;

    //error code
    int REQUEST_DRAFT_FULL = -5001;
    int REQUEST_DRAFT_DELETE = -5005;
}
