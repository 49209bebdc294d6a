/*
 * Moves data between files, byte arrays and Base64 text. Reading and writing copy through a
 * 1024-byte buffer. Encoding and decoding use Android's Base64 with NO_WRAP, so encoded text has
 * no line breaks. encodeFileToBase64 and writeBase64ToFile chain these steps; I/O and decode
 * errors are thrown to the caller.
 */
package com.renvozo.webview.utils;

import android.util.Base64;

import com.res.ANRTrace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Base64FileUtils {
    //将文件路径转换成二进制字节
    public static byte[] readFileBytes(String strFilePath) throws Exception {
        ANRTrace.begin(60072);
        // A missing file gives this empty array rather than an error, so it encodes to "".
        byte[] bytes = new byte[0];
        File file = new File(strFilePath);
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            //创建一个流用来存放二进制字节
            ByteArrayOutputStream bos = new ByteArrayOutputStream(2048);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
                bos.flush();
            }
            //关闭流
            bos.close();
            fis.close();
            //读取文件内容,返回二进制字节
            bytes = bos.toByteArray();
        }
        ANRTrace.end(60072);
        return bytes;
    }

    /** Base64字符解码方法
     * @param content 为待解码字符串
     * @return 解码后的字节 */
    public static byte[] decodeBase64(String content) throws Exception {
        ANRTrace.begin(60068);
        //Android中Base64使用
        byte[] bytes = Base64.decode(content.getBytes(), Base64.NO_WRAP);
        ANRTrace.end(60068);
        return bytes;
    }

    /** Base64编码字符串方法
     * @param key 为待编码字节
     * @return 编码后的字符串 */
    public static String encodeBase64(byte[] key) throws Exception {
        ANRTrace.begin(60069);
        String str = new String(Base64.encode(key, Base64.NO_WRAP));
        ANRTrace.end(60069);
        return str;
    }

    //将二进制字节数组输出到本地文件
    public static void writeBytesToFile(byte[] bytes, String strFilePath) throws Exception {
        ANRTrace.begin(60073);
        InputStream is = new ByteArrayInputStream(bytes);
        File file = new File(strFilePath);
        // Missing parent directories are created first. createNewFile does nothing if the file
        // exists, and FileOutputStream then truncates it, so existing content is replaced.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        file.createNewFile();
        OutputStream os = new FileOutputStream(file);
        byte[] buffer = new byte[BUFFER_SIZE];
        int length;
        //开始将is流中的内容写入到os
        while ((length = is.read(buffer)) != -1) {
            os.write(buffer, 0, length);
            os.flush();
        }
        //关闭流
        os.close();
        is.close();
        ANRTrace.end(60073);
    }

    //将本地目标文件转换成基于Base64编码的字符串
    public static String encodeFileToBase64(String strFilePath) throws Exception {
        ANRTrace.begin(60070);
        byte[] bytes = readFileBytes(strFilePath);
        String str = encodeBase64(bytes);
        ANRTrace.end(60070);
        return str;
    }

    //根据目标Base64编码,输出到指定路径文件。
    public static void writeBase64ToFile(String strFilePath, String fileBase64) throws Exception {
        ANRTrace.begin(60071);
        byte[] buffer = decodeBase64(fileBase64);
        //将base64解码内容输出到指定路径
        writeBytesToFile(buffer, strFilePath); //输出文件
        ANRTrace.end(60071);
    }

    private static final int BUFFER_SIZE = 1024;
}
