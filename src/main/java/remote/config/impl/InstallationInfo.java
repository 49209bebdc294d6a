/*
 * Immutable value that pairs an installation id with a numeric state code and is returned through
 * the InstallationData interface.
 */
package remote.config.impl;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
final class InstallationInfo implements InstallationData {

    private final String installationId;

    private final int state;

    /**
     * Package-private, so instances are created only inside this package, as InstallationStore
     * does from its cached id and state.
     */
    InstallationInfo(String installationId, int state) {
        this.installationId = installationId;
        this.state = state;
    }

    @Override
    @NonNull
    public String getId() {
        return installationId;
    }

    @Override
    public int getState() {
        return state;
    }
}
