/*
 * Saves one Serializable object to a file with Java serialization, reads it back, and prepares the
 * file to hold it. getSerializableFile creates any missing directories and an empty file, and
 * returns a File that readObject accepts. writeObject takes a path string instead. Errors are
 * logged and turned into false or null rather than thrown, except for getSerializableFile, which
 * passes on IOException.
 */
package com.veltavo.tianbing.widget.splash.utils;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import timber.log.Timber;

public class SerializableUtils {

    /**
     * 序列化对象
     *
     * @param object 需要序列化的对象
     * @return 成功/失败
     */
    public static <T extends Serializable> boolean writeObject(T object, String file) {
        // Declared outside the try so finally can close it; it stays null when opening the file
        // throws, and then nothing is closed.
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            objectOutputStream.writeObject(object);
            Timber.e("序列化成功 %s", object.toString());
        } catch (IOException e) {
            e.printStackTrace();
            Timber.e("序列化失败 %s", e.getMessage());
            // Failure is reported only through the return value; finally still runs and closes the
            // stream if it was opened.
            return false;
        }finally {
            if (objectOutputStream != null){
                try {
                    objectOutputStream.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * 反序列化对象
     *
     * @return 对象
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> Object readObject(File file) {
        ObjectInputStream objectInputStream = null;
        try {
            // On an empty file, such as one just made by getSerializableFile, the stream header
            // cannot be read and EOFException is thrown; it is caught silently, so the result is
            // null.
            objectInputStream = new ObjectInputStream(new FileInputStream(file));
            return (T) objectInputStream.readObject();
        } catch (EOFException e) {
            //文件内容为空
        }catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }finally {
            if (objectInputStream != null){
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached for an empty file, an I/O error or an unknown class, so callers must check for
        // null.
        return null;
    }

    /**
     * 获取序列化对象文件
     * @param rootPath 根路径
     * @param fileName 文件名
     * @return File
     * @throws IOException 合法性判断
     */
    public static File getSerializableFile(String rootPath, String fileName) throws IOException{
        File rootPathDirFile = new File(rootPath);
        if(!rootPathDirFile.exists()){
            // The result of mkdirs is ignored; if the directory cannot be made, createNewFile
            // below throws IOException to the caller.
            rootPathDirFile.mkdirs();
        }
        File file = new File(rootPathDirFile,fileName);
        if(!file.exists()){
            // An existing file is left as it is, so earlier serialized content is kept.
            file.createNewFile();
        }
        return file;
    }
}
