/*
 * Supplies one UUID per device, held in a static field that the Context constructor fills once
 * under a class lock. It looks in the app's SharedPreferences first, then in a hidden file at the
 * external storage root, and only then derives an ID from ANDROID_ID or makes a random one. The
 * result is written back to the preferences, and a newly made ID also goes to the external file,
 * which outlives the app's own data. getDeviceUuid returns null until a Context instance has been
 * built.
 */
package com.veltavo.tianbing.app.utils.other;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * desc: 获取一个与设备相关的ID（保存在SD卡上，重装应用后ID还在）
 */

public class OpenUDIDTool {
  
  private static final String DEVICE_UUID_FILE_NAME = ".bs_dev_id.txt";
  private static final String PREFS_DEVICE_ID = "device_id";
  private static final String PREFS_FILE = "veltavo_device_id";
  /**
   * Volatile so the double-checked locking in the constructor sees a fully set value without
   * locking on every call.
   */
  private static volatile UUID uuid;

  public OpenUDIDTool(){

  }
  
  OpenUDIDTool(Context context){
    if(uuid == null){
      synchronized (OpenUDIDTool.class){
        if(uuid == null){
          final SharedPreferences preferences = context.getSharedPreferences(PREFS_FILE,0);
          final String id = preferences.getString(PREFS_DEVICE_ID, null);

          if(id != null){
            //读取之前生成的设备Id
            uuid = UUID.fromString(id);
          }else{
            if(recoverDeviceUuidFromSD() != null){
              //将SD卡保存的UUid赋值给uuid
              uuid = UUID.fromString(recoverDeviceUuidFromSD());
            }else{
              final String androidId = Settings.Secure.getString(context.getContentResolver(),
                  Settings.Secure.ANDROID_ID);
              try {
                //获取UUID
                if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                  // Name-based, so one ANDROID_ID always maps to the same UUID; a null ANDROID_ID
                  // and one fixed ANDROID_ID value take the random branch instead.
                  uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                  //保存生成的UUID到SD卡
                  saveDeviceUuidToSD(uuid.toString());
                }else{
                  //该ANDROID_ID不可用，改用随机UUID
                  uuid = UUID.randomUUID();
                  //保存生成的UUID到SD卡
                  saveDeviceUuidToSD(uuid.toString());
                }
              } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
              }
            }
            // Reached by both the file path and the generated path, so later runs take the
            // preferences branch.
            preferences.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
          }
        }
      }
    }
  }

  private static void saveDeviceUuidToSD(String deviceUuid){

    String savePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    File file = new File(savePath, DEVICE_UUID_FILE_NAME);
    // An existing file is never overwritten; write failures are only printed.
    if (!file.exists()) {
      try {
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
        try {
          outputStreamWriter.write(deviceUuid);
          outputStreamWriter.flush();
          outputStreamWriter.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      }
    }
  }

  private static String recoverDeviceUuidFromSD(){
    try{
      String savePath = Environment.getExternalStorageDirectory().getAbsolutePath();
      File saveDir = new File(savePath);
      File file = new File(saveDir, DEVICE_UUID_FILE_NAME);
      if(!saveDir.exists() || !file.exists()){
        return null;
      }
      FileReader fileReader = new FileReader(file);
      char tmp[] = new char[100];
      int i=0;
      StringBuilder sb = new StringBuilder();
      while((i = fileReader.read(tmp) )> 0){
        sb.append(tmp,0,i);
      }
      String deviceUuidStr = sb.toString();
      //此处校验数据的有效性
      UUID deviceUuid = UUID.fromString(deviceUuidStr);
      // Parsing validates the content; malformed text or any read error ends in the catch and
      // yields null.
      return deviceUuid.toString();
    }catch (Exception e){
      e.printStackTrace();
    }
    return null;
  }

  public UUID getDeviceUuid(){
    return uuid;
  }
}
