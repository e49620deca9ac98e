// Stand-in for JMessage IM (cn.jpush.im): options of one send.
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {
    private boolean needReadReceipt;

    /**
     * This stub stores the flag but never reads it; JMessage uses it to ask receivers for read
     * receipts.
     */
    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }
}
