/*
 * Describes which TLS versions and cipher suites a connection may use. Both are stored as arrays
 * of names, where null means no restriction. The static block builds three specs through X0_2
 * builders but keeps only MODERN_TLS; it also builds CLEARTEXT by hand with TLS disabled.
 * getCipherSuites and getTlsVersions turn the names back into objects, and matchesSocket checks
 * them against a socket. equals, hashCode and toString all ignore the arrays once TLS is disabled.
 */
package app.network.tls;

import androidx.appcompat.widget.X0_2;

import collections.CollectionUtils;
import comparisons.Comparators;
import internal.ArrayUtil;
import versions.TlsVersionLookup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
    /**
     * TLS is disabled and both arrays are null, so matchesSocket always returns false for it. It
     * is also equal to any other spec whose TLS is disabled.
     */
    public static final ConnectionSpec CLEARTEXT;
    public static final ConnectionSpec MODERN_TLS;
    /**
     * A null array skips the check in matchesSocket, and toString prints "[all enabled]" for it.
     */
    public final String[] cipherSuites;
    public final String[] tlsVersions;
    public final boolean supportsTlsExtensions;
    public final boolean tlsEnabled;

    static {
        CLEARTEXT = new ConnectionSpec(false, false, null, null);

        // Nine suites: the three TLS 1.3 ones, then ECDHE GCM and ChaCha20 suites. They are paired
        // with TLS 1.3 and 1.2 only.
        EventFrequency[] comboTls = new EventFrequency[]{
                EventFrequency.TLS_AES_128_GCM_SHA256,
                EventFrequency.TLS_AES_256_GCM_SHA384,
                EventFrequency.TLS_CHACHA20_POLY1305_SHA256,
                EventFrequency.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                EventFrequency.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                EventFrequency.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                EventFrequency.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                EventFrequency.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
                EventFrequency.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256
        };
        X0_2 builder = new X0_2();
        // Arrays.copyOf hands the builder a fresh copy rather than the local array itself.
        builder.c(Arrays.copyOf(comboTls, comboTls.length));
        builder.e(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2);
        // The same guard follows each of the three builders. It throws before b is set or a() is
        // called.
        if (!builder.a) {
            throw new IllegalArgumentException("no TLS extensions for cleartext connections");
        }
        builder.b = true;
        // Built for its checks only; the result is not kept.
        builder.a();

        // The same nine suites as above plus seven more: ECDHE RSA CBC, plain RSA GCM and CBC, and
        // 3DES, sixteen in all.
        EventFrequency[] modernTls = new EventFrequency[]{
                EventFrequency.TLS_AES_128_GCM_SHA256,
                EventFrequency.TLS_AES_256_GCM_SHA384,
                EventFrequency.TLS_CHACHA20_POLY1305_SHA256,
                EventFrequency.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                EventFrequency.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                EventFrequency.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                EventFrequency.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                EventFrequency.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
                EventFrequency.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256,
                EventFrequency.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                EventFrequency.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                EventFrequency.TLS_RSA_WITH_AES_128_GCM_SHA256,
                EventFrequency.TLS_RSA_WITH_AES_256_GCM_SHA384,
                EventFrequency.TLS_RSA_WITH_AES_128_CBC_SHA,
                EventFrequency.TLS_RSA_WITH_AES_256_CBC_SHA,
                EventFrequency.TLS_RSA_WITH_3DES_EDE_CBC_SHA
        };
        X0_2 modernBuilder = new X0_2();
        modernBuilder.c(Arrays.copyOf(modernTls, modernTls.length));
        modernBuilder.e(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2);
        if (!modernBuilder.a) {
            throw new IllegalArgumentException("no TLS extensions for cleartext connections");
        }
        modernBuilder.b = true;
        // Of the three builders, this is the only result that is stored.
        MODERN_TLS = modernBuilder.a();

        // This list matches modernTls entry for entry. The spec differs only in its versions,
        // which also allow TLS 1.1 and 1.0.
        EventFrequency[] classicTls = new EventFrequency[]{
                EventFrequency.TLS_AES_128_GCM_SHA256,
                EventFrequency.TLS_AES_256_GCM_SHA384,
                EventFrequency.TLS_CHACHA20_POLY1305_SHA256,
                EventFrequency.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                EventFrequency.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                EventFrequency.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                EventFrequency.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                EventFrequency.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
                EventFrequency.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256,
                EventFrequency.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                EventFrequency.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                EventFrequency.TLS_RSA_WITH_AES_128_GCM_SHA256,
                EventFrequency.TLS_RSA_WITH_AES_256_GCM_SHA384,
                EventFrequency.TLS_RSA_WITH_AES_128_CBC_SHA,
                EventFrequency.TLS_RSA_WITH_AES_256_CBC_SHA,
                EventFrequency.TLS_RSA_WITH_3DES_EDE_CBC_SHA
        };
        X0_2 classicBuilder = new X0_2();
        classicBuilder.c(Arrays.copyOf(classicTls, classicTls.length));
        classicBuilder.e(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);
        if (!classicBuilder.a) {
            throw new IllegalArgumentException("no TLS extensions for cleartext connections");
        }
        classicBuilder.b = true;
        // Built for its checks only; the result is not kept.
        classicBuilder.a();
    }

    public ConnectionSpec(boolean tlsEnabled, boolean supportsTlsExtensions, String[] cipherSuites, String[] tlsVersions) {
        this.tlsEnabled = tlsEnabled;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuites = cipherSuites;
        this.tlsVersions = tlsVersions;
    }

    /**
     * Maps each stored Java name through forJavaName, keeping the order, then passes the list
     * through CollectionUtils.toList. A null array gives null, and an empty array gives an empty
     * list.
     */
    public List<EventFrequency> getCipherSuites() {
        List<EventFrequency> arrayList;
        String[] suites = this.cipherSuites;
        List<EventFrequency> immutableList = null;
        if (suites != null) {
            arrayList = new ArrayList<>(suites.length);
            for (String name : suites) {
                arrayList.add(EventFrequency.Companion.forJavaName(name));
            }
        } else {
            arrayList = null;
        }
        if (arrayList != null) {
            immutableList = CollectionUtils.toList(arrayList);
        }
        return immutableList;
    }

    /**
     * Works like getCipherSuites, but resolves each name with TlsVersionLookup.forName.
     */
    public List<TlsVersion> getTlsVersions() {
        List<TlsVersion> arrayList;
        String[] versions = this.tlsVersions;
        if (versions != null) {
            arrayList = new ArrayList<>(versions.length);
            for (String name : versions) {
                arrayList.add(TlsVersionLookup.forName(name));
            }
        } else {
            arrayList = null;
        }
        return arrayList != null ? CollectionUtils.toList(arrayList) : null;
    }

    /**
     * The socket must share at least one enabled protocol and at least one enabled cipher suite
     * with this spec. Protocols are compared in natural string order, and suites with
     * ORDER_BY_NAME. For example, versions {"TLSv1.3","TLSv1.2"} against a socket enabling only
     * {"TLSv1.2"} pass the version check.
     */
    public boolean matchesSocket(SSLSocket socket) {
        if (!this.tlsEnabled) {
            return false;
        }
        String[] versions = this.tlsVersions;
        if (versions != null && !ArrayUtil.hasIntersection(versions, socket.getEnabledProtocols(), Comparators.NATURAL_ORDER)) {
            return false;
        }
        String[] suites = this.cipherSuites;
        return suites == null || ArrayUtil.hasIntersection(suites, socket.getEnabledCipherSuites(), EventFrequency.ORDER_BY_NAME);
    }

    /**
     * The instanceof test comes first, so null returns false. Two specs with TLS disabled are
     * equal whatever their arrays hold. Arrays.equals depends on order, so the same suites listed
     * in a different order are not equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ConnectionSpec)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        ConnectionSpec connectionSpec = (ConnectionSpec) obj;
        boolean tls = this.tlsEnabled;
        if (tls != connectionSpec.tlsEnabled) {
            return false;
        }
        return !tls || (Arrays.equals(this.cipherSuites, connectionSpec.cipherSuites) && Arrays.equals(this.tlsVersions, connectionSpec.tlsVersions) && this.supportsTlsExtensions == connectionSpec.supportsTlsExtensions);
    }

    /**
     * Matches equals: every spec with TLS disabled hashes to 17. 527 is 17*31. With both arrays
     * null, Arrays.hashCode gives 0, so the result is 527*31*31 = 506447, plus 1 when
     * supportsTlsExtensions is false.
     */
    public int hashCode() {
        if (this.tlsEnabled) {
            return (((((527 + Arrays.hashCode(this.cipherSuites)) * 31) + Arrays.hashCode(this.tlsVersions)) * 31) + (!this.supportsTlsExtensions ? 1 : 0));
        }
        return 17;
    }

    /**
     * A null list from the getters prints as "[all enabled]".
     */
    public String toString() {
        if (!this.tlsEnabled) {
            return "ConnectionSpec()";
        }
        return "ConnectionSpec(cipherSuites=" + Objects.toString(getCipherSuites(), "[all enabled]") + ", tlsVersions=" + Objects.toString(getTlsVersions(), "[all enabled]") + ", supportsTlsExtensions=" + this.supportsTlsExtensions + ')';
    }
}
