// Stand-in for relocated Cronet's DNS query handle passed to a native read call: the host asked for.
package com.melveren.org.chromium.net.impl;

public final class DnsQuery {
    public final String host;

    public DnsQuery(String host) {
        this.host = host;
    }
}
