package remote.config.impl;

import androidx.annotation.NonNull;

/**
 * An installation's id and the state it was in.
 */
public interface InstallationData {

    /**
     * The id is marked non-null. The state's values are not defined here.
     */
    @NonNull
    String getId();

    int getState();
}
