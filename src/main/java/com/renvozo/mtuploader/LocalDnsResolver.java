/*
 * Resolves a host name through the platform's own resolver and turns each returned address into a
 * DNS record for the resolver interface it implements.
 */
package com.renvozo.mtuploader;

import com.renvozo.mtuploader.util.UploadLog;
import com.qiniu.android.dns.Domain;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.Record;

import java.io.IOException;
import java.net.InetAddress;

public class LocalDnsResolver implements IResolver {

    @Override
    public Record[] resolve(Domain domain, NetworkInfo info) throws IOException {
        UploadLog.debug("LocalDnsResolver", "resolve hostname: " + domain.domain);
        // A failed lookup throws UnknownHostException, which is an IOException, so the error
        // leaves this method instead of yielding an empty array.
        InetAddress[] addresses = InetAddress.getAllByName(domain.domain);
        if (addresses != null && addresses.length > 0) {
            Record[] recodes = new Record[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                recodes[i] = new Record(addresses[i].getHostAddress(), Record.TYPE_A, 0, 0);
            }
            return recodes;
        } else {
            return new Record[0];
        }
    }
}
