package com.veltavo.tianbing.app.utils.other;

import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

/**
 * Adds an overload that reports the output dimensions, size and bitrate along with the path.
 */
public interface SimplePLVideoSaveListener extends PLVideoSaveListener {
  /**
   * 相比{@link PLVideoSaveListener}增加视频参数
   * @param savePath 视频保存路径
   * @param width 视频宽度
   * @param height 视频高度
   * @param fileSize 输出文件大小
   * @param formatBitrate 输出视频码率
   * */
  void onSaveVideoSuccess(String savePath,int width,int height,long fileSize,int formatBitrate);
}
