/*
 * Provides a process-wide installation id that is generated once, persisted in default shared
 * preferences and reused afterwards. getInstallationId checks the in-memory field first, then the
 * stored value. Only when both are empty does it generate a random UUID as Base64 text under a
 * lock and save it. getInstallationInfo wraps that id and the current state code in a Task. The
 * shared instance is reached through ServiceRegistry and InstallationStoreHolder.
 */
package remote.config.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.remote.ServiceRegistry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * InstallationId的存储对象，会在首次被{@link #getInstallationId()}调用时生成并持久化，后续调用该方法会复用之前生成的值。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class InstallationStore {


    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetention {
    }

    /**
     * State codes reported by getState and InstallationInfo; in this class the state field starts
     * at STATUS_UNKNOWN.
     */
    public static final int STATUS_UNKNOWN = 0;

    public static final int STATUS_PENDING = 1;

    public static final int STATUS_REGISTERED = 2;

    public static final int STATUS_UPDATING = 3;

    public static final int STATUS_EXPIRED = 4;


    /**
     * Changing this key would leave already-stored ids unread, so every install would generate a
     * new one.
     */
    private static final String PREF_KEY_INSTALLATION_ID = "meituRemote";

    private final Context context;

    private String installationId = null;

    private int state = STATUS_UNKNOWN;

    private final SharedPreferences preferences;

    private final Object lock = new Object();

    InstallationStore(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 生成一个InstallationId
     */
    private static String generateInstallationId() {
        // The flags argument shapes the encoded text, so changing it alters the format of newly
        // generated ids, while stored ids keep their old form.
        String uuid = Base64.encodeToString(uuidToBytes(UUID.randomUUID()), 11);
        return uuid;
    }

    /**
     * {@link UUID} 转成字节数据
     */
    private static byte[] uuidToBytes(UUID uuid) {
        // 16个字节表示一个uuid，最高有效位占8个字节、最低有效位占8个字节
        ByteBuffer bb = ByteBuffer.wrap(new byte[16]);
        // Writes the high half then the low half in ByteBuffer's default big-endian order, filling
        // all 16 bytes.
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());
        return bb.array();
    }

    /**
     * 获得单例实例
     */
    public static InstallationStore getInstance() {
        // Delegates to the holder registered in ServiceRegistry, which creates the store on first
        // use.
        return ServiceRegistry.getInstance().get(InstallationStoreHolder.class).getStore();
    }

    /**
     * 获得InstallationId，在首次调用该方法时，如果InstallationId存在，则直接读取返回，否则生成一个新的并存储到本地<p>
     * 对于InstallationId的过期策略，这里暂不做处理。
     */
    @NonNull
    public String getInstallationId() {
        if (installationId == null) {
            // A stored id is loaded without taking the lock; synchronization happens only when
            // nothing is stored.
            installationId = preferences.getString(PREF_KEY_INSTALLATION_ID, null);
            if (installationId == null) {
                synchronized (lock) {
                    // This second check, inside the lock, skips generation when another thread
                    // already set the field while this one waited.
                    if (installationId == null) {
                        installationId = generateInstallationId(); // 生成注册ID
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so the id is readable immediately.
                        this.preferences.edit().putString(PREF_KEY_INSTALLATION_ID, installationId).apply();
                    }
                }
            }
        }

        return installationId;
    }

    /**
     * 获得InstallationInfo
     */
    @NonNull
    public Task<InstallationData> getInstallationInfo() {
        // Tasks.call without an executor runs the callable on the main thread, so a first call may
        // read preferences there.
        return Tasks.call(new Callable<InstallationData>() {
            @Override
            public InstallationData call() throws Exception {
                // This reads the id through getInstallationId at run time, so a stored id is
                // loaded (or a new one generated) if it is not cached yet.
                return new InstallationInfo(getInstallationId(), state);
            }
        });
    }

    public int getState() {
        return state;
    }

}
