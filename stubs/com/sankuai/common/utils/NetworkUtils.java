// Stand-in for the host app's network helpers (com.sankuai.common.utils), which are not part of this
// module: read from Android's connectivity service and the machine's interfaces.
package com.sankuai.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public final class NetworkUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private NetworkUtils() {
    }

    /** -1 none, 0 wifi, 2/3/4 for 2G/3G/4G mobile, -2 unknown. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 4 : -2;
    }

    /** The hardware address of the named interface as "aa:bb:...", or "" when it has none. */
    public static String getMacAddress(String interfaceName) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
            byte[] mac = networkInterface == null ? null : networkInterface.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder text = new StringBuilder();
            for (byte b : mac) {
                text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b));
            }
            return text.toString();
        } catch (SocketException e) {
            return "";
        }
    }

    /** The first non-loopback address of this machine (IPv4 when asked), or "". */
    public static String getIpAddress(boolean ipv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && (address.getAddress().length == 4) == ipv4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | RuntimeException e) {
            return "";
        }
        return "";
    }
}
