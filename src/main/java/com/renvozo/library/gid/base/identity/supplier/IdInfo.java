package com.renvozo.library.gid.base.identity.supplier;

/**
 * The ids an MSA id supplier reports (OAID, AAID, VAID) and the status code of its last call.
 */
public interface IdInfo {
    String getOAID();

    String getAAID();

    String getVAID();

    /**
     * The status code of the supplier's last call, alongside the three ids.
     */
    int getStatusCode();
}
