package com.veltavo.tianbing.widget.xhsEmotico.interfaces;

/**
 * 表情点击
 */

public interface EmoticonClickListener<T> {

    /**
     * 表情被点击时执行
     * @param emoticonBean
     * @param actionType
     * @param isDelBtn
     */
    void onEmoticonClick(T emoticonBean, int actionType, boolean isDelBtn);

}
