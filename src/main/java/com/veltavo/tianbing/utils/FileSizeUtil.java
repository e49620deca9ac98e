/*
 * Static helpers that read free and total internal and external storage through StatFs, total RAM
 * from /proc/meminfo and free RAM from ActivityManager, and format byte counts as B, K, M or G
 * strings.
 */
package com.veltavo.tianbing.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.DecimalFormat;

public class FileSizeUtil{
	/**
	 * Returned by the external-storage methods when the card is not mounted.
	 */
	private static final int ERROR =-1;
	/**
	 * Shared formats: "#0" rounds to a whole number and "#0.#" keeps at most one decimal place.
	 */
	private static DecimalFormat fileIntegerFormat=new DecimalFormat("#0");
	private static DecimalFormat fileDecimalFormat=new DecimalFormat("#0.#");
	//判断SD卡是否存在
	public static boolean externalMemoryAvailable(){
		return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	}
	//获取手机内部剩余存储空间
	public static long getAvailableInternalMemorySize(){
		File path=Environment.getDataDirectory();
		StatFs stat=new StatFs(path.getPath());
		// Bytes are block size times block count, multiplied as longs.
		long blockSize=stat.getBlockSize();
		long availableBlocks=stat.getAvailableBlocks();
		return availableBlocks*blockSize;
	}
	//获取手机内部总的存储空间
	public static long getTotalInternalMemorySize(){
		File path=Environment.getDataDirectory();
		StatFs stat=new StatFs(path.getPath());
		long blockSize=stat.getBlockSize();
		long totalBlocks=stat.getBlockCount();
		return totalBlocks*blockSize;
	}
	//获取SD卡剩余存储的空间
	public static long getAvailableExternalMemorySize(){
		if(externalMemoryAvailable()){
			File path=Environment.getExternalStorageDirectory();
			StatFs stat=new StatFs(path.getPath());
			long blockSize=stat.getBlockSize();
			long availableBlocks=stat.getAvailableBlocks();
			return availableBlocks*blockSize;
		}else{
			return ERROR;
		}
	}
	//获取SD卡总的存储空间
	public static long getTotalExternalMemorySize(){
		if(externalMemoryAvailable()){
			File path=Environment.getExternalStorageDirectory();
			StatFs stat=new StatFs(path.getPath());
			long blockSize=stat.getBlockSize();
			long totalBlocks=stat.getBlockCount();
			return totalBlocks*blockSize;
		}else{
			return ERROR;
		}
	}
	//获取手机RAM总内存（字节）
	public static long getTotalMemorySize(Context context){
		//通过/proc/meminfo文件获取
		try{
			FileReader fr=new FileReader("/proc/meminfo");
			BufferedReader br=new BufferedReader(fr,2048);
			String memoryLine=br.readLine();
			// Only the first line is read. The text from "MemTotal:" on is stripped to its digits,
			// and that kB value times 1024 gives bytes. Any exception, such as the label being
			// missing, returns 0.
			String subMemoryLine=memoryLine.substring(memoryLine.indexOf("MemTotal:"));
			br.close();

			int memTotal=Integer.parseInt(subMemoryLine.replaceAll("\\D+",""));
			return memTotal*1024L;
		}catch(Exception e){
			e.printStackTrace();
			return 0;
		}
	}
	//获取手机剩余RAM内存（字节）
	public static long getAvailableMemory(Context context){
		ActivityManager am=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi=new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return mi.availMem;
	}
	//对文件大小进行格式化
	public static String formatFileSize(long fileSize,boolean isInteger){
		// Thresholds are powers of 1024. Example: 1536 gives "1.5K" with the decimal format and
		// "2K" with the integer format. Zero and negative sizes skip the B branch and are shown in
		// K, for example "0K".
		DecimalFormat df=isInteger?fileIntegerFormat:fileDecimalFormat;
		String fileSizeString="";
		if(fileSize<1024&&fileSize>0){
			fileSizeString=df.format((double)fileSize)+"B";
		}else if(fileSize<1048576){
			fileSizeString=df.format((double)fileSize/1024)+"K";
		}else if(fileSize<1073741824){
			fileSizeString=df.format((double)fileSize/1048576)+"M";
		}else{
			fileSizeString=df.format((double)fileSize/1073741824)+"G";
		}
		return fileSizeString;
	}
}
