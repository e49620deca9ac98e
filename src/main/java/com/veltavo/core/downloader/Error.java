package com.veltavo.core.downloader;

/** Why a download stopped: a server answer (HTTP status) or a connection/storage failure. */
public class Error {

    private final boolean serverError;
    private final int responseCode;
    private final String message;

    public Error(boolean serverError, int responseCode, String message) {
        this.serverError = serverError;
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return (serverError ? "server error " + responseCode : "connection error") + ": " + message;
    }
}
