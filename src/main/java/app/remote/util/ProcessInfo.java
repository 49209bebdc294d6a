package app.remote.util;

import android.os.StrictMode;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

@RestrictTo(Scope.LIBRARY_GROUP)
public class ProcessInfo {
    private static String processName = null;
    /**
     * 0 means not yet read; the pid is cached along with the name.
     */
    private static int pid = 0;

    private ProcessInfo() {
    }

    @Nullable
    public static String getProcessName() {
        // A failed read leaves the name null, so /proc is read again on the next call.
        if (ProcessInfo.processName == null) {
            if (ProcessInfo.pid == 0) {
                ProcessInfo.pid = android.os.Process.myPid();
            }
            ProcessInfo.processName = readCmdline(ProcessInfo.pid);
        }
        return ProcessInfo.processName;
    }

    @Nullable
    private static String readCmdline(int pid) {
        // A non-positive pid cannot name a /proc entry, so null is returned without touching the
        // filesystem.
        if (pid <= 0) {
            return null;
        }

        String name = null;
        BufferedReader cmdlineReader = null;
        try {
            // java.io.FileReader requires an access to the local filesystem and is thus disallowed
            // (StrictMode$AndroidBlockGuardPolicy#onReadFromDisk()). If this method is called in UI
            // Thread, it is necessary to temporarily disable StrictMode and circumvent this limitation.
            cmdlineReader = openCmdlineReader("/proc/" + pid + "/cmdline");
            // Only the first line is read and trimmed; an empty file makes readLine return null,
            // and the resulting NullPointerException is not caught here.
            name = cmdlineReader.readLine().trim();
        } catch (IOException e) {
            // fall through and return null
        } finally {
            // The reader is closed in finally so it is not leaked when reading fails.
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (IOException ignored) {
                    //ignore
                }
            }
        }

        return name;
    }

    private static BufferedReader openCmdlineReader(String path) throws IOException {
        // java.io.FileReader requires an access to the local filesystem and is thus disallowed
        // (StrictMode$AndroidBlockGuardPolicy#onReadFromDisk()). If this method is called in UI
        // Thread, it is necessary to temporarily disable StrictMode and circumvent this limitation.
        StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskReads();
        try {
            return new BufferedReader(new FileReader(path));
        } finally {
            // Restores the caller's policy even if opening the file throws, so the disk-read
            // exemption covers only the open.
            StrictMode.setThreadPolicy(originalPolicy);
        }
    }
}
