package com.renvozo.library.gid.base.api.provider;

/**
 * Supplies the current gid info; force asks for a fresh one from the server too.
 */
public interface GidProvider {
    /**
     * With force false the answer may be what is already known, without asking the server.
     */
    StatusInfo getGidInfo(boolean force);
}
