/*
 * Saves one object to a file with Java serialization and reads it back; errors are printed, never
 * thrown, and show up only as false or null returns.
 */
package app.util2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Object文件存取
 *
 */

public class ObjectFileUtils {

    public static boolean writeObjectToFile(String path, Object o) {
        FileOutputStream fos = null;
        try {
            File file = new File(path);
            fos = new FileOutputStream(file);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(o);
            // Closing the object stream flushes its buffer into the file, so true is returned only
            // after the whole object has been written.
            oos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static Object readObjectFromFile(String path) {
        FileInputStream fis = null;
        try {
            File file = new File(path);
            // A missing file yields null, the same as a failed read or a stored null, so callers
            // cannot tell these apart.
            if (!file.exists()) {
                return null;
            }

            fis = new FileInputStream(file);
            ObjectInputStream inputStream = new ObjectInputStream(fis);
            Object o = inputStream.readObject();
            inputStream.close();
            return o;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

}
