// Stand-in for JMessage IM (cn.jpush.im): a file message (the app only reads ones it receives; nothing here sends one).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import java.io.File;

public class FileContent extends MessageContent {
    private final String localPath;

    FileContent(File file) {
        this.localPath = file.getAbsolutePath();
    }

    public String getFileName() {
        return new File(localPath).getName();
    }

    public String getLocalPath() {
        return localPath;
    }

    public void downloadFile(Message msg, DownloadCompletionCallback callback) {
        Files.deliver(localPath, callback);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.file;
    }
}
