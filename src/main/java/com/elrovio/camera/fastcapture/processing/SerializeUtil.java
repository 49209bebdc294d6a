/*
 * Writes one object to a file with Java serialization and reads it back. Both methods catch and
 * log I/O errors and report failure through their return value instead of throwing.
 */
package com.elrovio.camera.fastcapture.processing;

import com.renvozo.library.util.Debug.Debug;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializeUtil {

    /**
     * obj must be Serializable at runtime, or writeObject throws NotSerializableException, an
     * IOException, and false is returned.
     */
    public static <T> boolean saveToFile(T obj, String filePath)    //FilePath该对象需要序列化到的文件路径
    {
        boolean isSuccess = false;
        FileOutputStream outputFile = null;
        ObjectOutputStream serialize = null;
        try {
            outputFile = new FileOutputStream(filePath);
            serialize = new ObjectOutputStream(outputFile);
            // This is set before writing, but the catch resets it, so true means writeObject
            // finished without an IOException; a failing close afterwards is only logged and does
            // not change the result.
            isSuccess = true;
            serialize.writeObject(obj);

        } catch (IOException e) {
            isSuccess = false;
            Debug.debug("FASTCAPTURE_TAG", "序列化失败，原因 " + e.toString());
        } finally {
            if (serialize != null) {
                try {
                    serialize.close();
                } catch (IOException e) {
                    Debug.printThrowable(e);
                }
            }

        }

        return isSuccess;
    }

    public static <T> T load(String fileName)   //FilePath需要反序列化的文件
    {
        Object returnObject = null;
        ObjectInputStream MyObject = null;
        try {
            MyObject = new ObjectInputStream(new FileInputStream(fileName));
            returnObject = MyObject.readObject();

        } catch (IOException | ClassNotFoundException e) {
            Debug.printThrowable(e);
        } finally {
            if (MyObject != null) {
                try {
                    MyObject.close();
                } catch (IOException e) {
                    Debug.printThrowable(e);
                }
            }

        }
        // Returns null when the file cannot be opened, read or resolved to a class. Because the
        // cast is unchecked, a type mismatch shows up as a ClassCastException where the caller
        // assigns the result.
        return (T) returnObject;
    }
}
