/*
 * Collects the required URL, directory and file name through the constructor. Title, extra field
 * and type are optional and stay null, null and 0 unless set. Each setter returns the builder for
 * chaining, and build passes the builder to DownloadRequest's package-private constructor, which
 * copies these fields.
 */
package com.veltavo.core.downloader.request;

/** Describes a download before it is built: {@code download(url, dir, name).setTitle(..).build()}. */
public class DownloadRequestBuilder {

    final String url;
    final String dirPath;
    final String fileName;
    String title;
    String extField;
    int type;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** A display title kept with the download record. */
    public DownloadRequestBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /** A free caller value kept with the download record (the app stores the feed id). */
    public DownloadRequestBuilder setExtField(String extField) {
        this.extField = extField;
        return this;
    }

    /** A caller-defined kind kept with the download record (the app: 0 cache, 1 download). */
    public DownloadRequestBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
