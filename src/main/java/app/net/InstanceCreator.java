/*
 * Creates an object of the given class through its no-argument constructor, returning null when
 * reflection is denied access or the class cannot be instantiated.
 */
package app.net;

import com.res.ANRTrace;

public class InstanceCreator {
    public static <T> T newInstance(Class<T> cls) {
        ANRTrace.enter(6470);
        NetUtils.checkNotNull(cls);
        T instance = null;
        try {
            instance = cls.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        ANRTrace.exit(6470);
        return instance;
    }
}
