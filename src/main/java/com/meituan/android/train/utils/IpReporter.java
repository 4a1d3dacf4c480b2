/*
 * Collects a network report for each host in a shared static list and uploads it. parseIpList
 * fills ipList from JSON config, and setIP then starts one RxJava stream per host on the io
 * scheduler. In each stream, ReportMapOnSubscribe builds the map through buildReportMap,
 * UploadRequestFunc turns it into an upload call through TrainRestAdapter, and the two actions
 * receive the result and any error. The map holds city id, location, the wifi DHCP DNS server, the
 * network type and a timed resolution of the host. Many methods first ask PatchProxy.isSupport
 * and, when it returns true, let accessDispatch handle the call instead of running their own body.
 */
package com.meituan.android.train.utils;

import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.meituan.android.offline.utils.NetUtils;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.request.bean.FeUrlConfigBean;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.hotel.android.compat.geo.CityIdProvider;
import com.meituan.hotel.android.compat.geo.GeoLocation;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectInterceptor;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class IpReporter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean enabled = false;

    /**
     * Shared by all instances and filled only by parseIpList. It holds the host names that setIP
     * reports on.
     */
    public static final List<String> ipList;


    /**
     * Read by buildReportMap, getDnsAddress and UploadRequestFunc. When it is null, buildReportMap
     * returns null and that host's stream emits nothing.
     */
    Context context;

    public IpReporter(Context context) {
        // When the dispatch branch runs, the context is never assigned, so any later report from
        // this instance produces no map.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "82f08bc579c6b724f993ab4478b6be17", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "82f08bc579c6b724f993ab4478b6be17", new Class[]{Context.class}, void.class);
        } else {
            this.context = context;
        }
    }

    static {
        ipList = new ArrayList<String>();
    }

    /**
     * Uploads, for each host of ipList, the address it resolves to here with the DNS server and
     * network in use. Each host is looked up on an io thread; the answers are not read.
     */
    public void setIP() {
        // Iterates a snapshot, so a parseIpList call made during the loop does not change which
        // hosts this pass starts.
        for (String host : new ArrayList<>(ipList)) {
            // Each host gets its own stream. An error in one host's build or upload goes only to
            // that stream's UploadErrorAction.
            Observable.create(new ReportMapOnSubscribe(this, host)).subscribeOn(Schedulers.io())
                    .flatMap(new UploadRequestFunc(this))
                    .subscribe(new UploadResultAction(this), new UploadErrorAction(this));
        }
    }

    /**
     * Static accessor that lets the nested UploadRequestFunc reach the reporter's context.
     */
    public static Context getContext(IpReporter reporter) {
        return reporter.context;
    }

    /**
     * Returns the textual address of the first result of InetAddress.getByName. It returns the
     * empty string when the host is unknown, and the stack trace is printed instead.
     */
    public static String resolveHostAddress(String host) {
        if (PatchProxy.isSupport(new Object[]{host}, null, changeQuickRedirect, true, "c11dae4e25ac6c885e90f9df0a8beb65", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{host}, null, changeQuickRedirect, true, "c11dae4e25ac6c885e90f9df0a8beb65", new Class[]{String.class}, String.class);
        }
        String ip = "";
        try {
            InetAddress inetAddress = InetAddress.getByName(host);
            if (inetAddress != null) {
                ip = inetAddress.getHostAddress();
            }
            // Reached only when the lookup did not throw, so the log line never reports a failed
            // lookup.
            ExceptionReporter.log("iPAddress=" + ip);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Returns the first DNS server from the wifi DHCP info as a string. It returns the empty
     * string when there is no context or no DHCP info, or when any call throws, including on a
     * null manager.
     */
    private String getDnsAddress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfb27d4991ce06858d1e4088fdf49a6c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfb27d4991ce06858d1e4088fdf49a6c", new Class[0], String.class);
        }
        String ip = "";
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            // The service lookup goes through getSystemServiceAdvice with a join point whose
            // target is the application context, instead of calling getSystemService directly.
            JoinPoint joinPoint = Factory.makeJP(getSystemServiceJoinPoint, this, applicationContext, Context.WIFI_SERVICE);
            WifiManager wifiManager = (WifiManager) getSystemServiceAdvice(this, applicationContext, Context.WIFI_SERVICE, joinPoint, AspectInterceptor.aspectOf(), (ProceedingJoinPoint) joinPoint);
            try {
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                if (dhcpInfo != null) {
                    // dns1 is an int, so it is converted to dotted text by
                    // ThrowableUtils.getIpStringByInt.
                    ip = ThrowableUtils.getIpStringByInt(dhcpInfo.dns1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ip;
    }

    /**
     * Static so the nested subscriber can call it. It is run on the io thread chosen in setIP, so
     * the blocking DNS lookup stays off the caller's thread.
     */
    public static Map buildReportMap(IpReporter reporter, String host) {
        if (PatchProxy.isSupport(new Object[]{host}, reporter, changeQuickRedirect, false, "578f482138869798bfbfbcd3bedc5fe7", 4611686018427387904L, new Class[]{String.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{host}, reporter, changeQuickRedirect, false, "578f482138869798bfbfbcd3bedc5fe7", new Class[]{String.class}, Map.class);
        }
        if (reporter.context != null) {
            Map<String, Object> params = new HashMap<>();
            // The city id is concatenated with the empty string, so the map always stores it as a
            // String.
            String local_city_id = "" + CityIdProvider.getInstance(reporter.context).getCityId();
            GeoLocation geoLocation = LocationProvider.getLocation(reporter.context);
            final String dnsIp = reporter.getDnsAddress();
            String netStr = NetUtils.getNetworkType(reporter.context);
            // The clock is read only after the city, location, DNS server and network type are
            // gathered, so delay measures just the host resolution. For example, a start of 1000
            // and an end of 1035 gives a delay of 35 ms.
            long connectStart = System.currentTimeMillis();
            String ipAddress = resolveHostAddress(host);
            params.put("delay", System.currentTimeMillis() - connectStart);
            params.put("local_city_id", local_city_id);
            // Latitude and longitude are stored as strings and are left out entirely when no
            // location is available.
            if (geoLocation != null) {
                params.put("latitude", geoLocation.getLatitude() + "");
                params.put("longitude", geoLocation.getLongitude() + "");
            }
            params.put("ip", ipAddress);
            params.put("dns_ip", dnsIp);
            params.put("net", netStr);
            params.put("host", host);

            return params;
        }
        return null;
    }

    /**
     * This initializer runs before the static block below it in textual order. The block's
     * assignment therefore stands, and swapping the two would leave the field null when
     * getDnsAddress uses it.
     */
    private static JoinPoint.StaticPart getSystemServiceJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Builds the static join-point description of the Context.getSystemService(String) call
        // that getDnsAddress passes to Factory.makeJP.
        Factory factory = new Factory("IpReport12306.java", IpReporter.class);
        getSystemServiceJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 80);
    }

    /**
     * When the call target is not an Application and the service name is connectivity or wifi, the
     * service comes from the target's application context. A failure there returns null.
     */
    private static final Object getSystemServiceAdvice(IpReporter _this, Context context, String arg0, JoinPoint joinPoint, AspectInterceptor interceptor, ProceedingJoinPoint proceedingJoinPoint) {
        Object result = null;
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && args[0] instanceof String) {
                String serverName = (String) args[0];
                // connectivity 和 wifi 服务改从 ApplicationContext 获取
                if (TextUtils.equals(serverName, Context.CONNECTIVITY_SERVICE) || TextUtils.equals(serverName, Context.WIFI_SERVICE)) {
                    try {
                        Context target = (Context) proceedingJoinPoint.getTarget();
                        if (target != null && target.getApplicationContext() != null) {
                            return target.getApplicationContext().getSystemService(serverName);
                        }
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        // Every other case calls getSystemService on the given context. Any Throwable is
        // swallowed, leaving null.
        try {
            result = getSystemServiceBody(_this, context, arg0, proceedingJoinPoint);
        } catch (Throwable throwable) {
        }
        return result;

    }

    /**
     * The plain call that the advice wraps. It reads only the context and service name.
     */
    private static final Object getSystemServiceBody(IpReporter _this, Context context, String arg0, JoinPoint joinPoint) {
        return context.getSystemService(arg0);
    }

    /**
     * 解析配置中的 12306 IP 上报地址列表
     *
     * @param feUrlConfigBean
     */
    public static void parseIpList(FeUrlConfigBean feUrlConfigBean) {
        if (PatchProxy.isSupport(new Object[]{feUrlConfigBean}, null, changeQuickRedirect, true, "257aefeec38236e52a5518b66a60e436", 4611686018427387904L, new Class[]{FeUrlConfigBean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{feUrlConfigBean}, null, changeQuickRedirect, true, "257aefeec38236e52a5518b66a60e436", new Class[]{FeUrlConfigBean.class}, void.class);
            return;
        }
        // A missing config or empty JSON text leaves ipList unchanged.
        if (feUrlConfigBean == null || TextUtils.isEmpty(feUrlConfigBean.jsonData)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(feUrlConfigBean.jsonData);
            if (jsonObject.has("ipReport12306Url")) {
                String ipListStr = jsonObject.getString("ipReport12306Url");
                // The value under ipReport12306Url is a string that holds JSON array text, so it
                // is parsed a second time. For example, the text ["a.com","b.com"] yields two
                // hosts.
                JSONArray jsonArray = new JSONArray(ipListStr);
                // Only a non-empty array replaces the list. An empty array keeps the previous
                // hosts, and a parse failure before this point also leaves them intact.
                if (jsonArray.length() > 0) {
                    ipList.clear();
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    ipList.add(jsonArray.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The onNext handler for each upload. The emitted value is dropped.
     */
    public static final class UploadResultAction implements Action1<Object> {
        public final IpReporter reporter;

        public UploadResultAction(IpReporter _this) {
            this.reporter = _this;
        }

        public final void call(Object object) {
        }
    }

    public static final class UploadErrorAction implements Action1<Throwable> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final IpReporter reporter;

        public UploadErrorAction(IpReporter _this) {
            this.reporter = _this;
        }

        public final void call(Throwable throwable) {
            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "88529fc26b9615f6a94236c5c833e8ea", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "88529fc26b9615f6a94236c5c833e8ea", new Class[]{Throwable.class}, Void.TYPE);
            } else if (throwable != null) {
                ExceptionReporter.report(throwable);
            }
        }
    }

    public static final class UploadRequestFunc implements Func1<Map, Observable<?>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final IpReporter reporter;

        public UploadRequestFunc(IpReporter _this) {
            this.reporter = _this;
        }

        /**
         * Maps each report map to the upload observable for the reporter's context. flatMap
         * subscribes to it, so one map triggers one upload.
         */
        public final Observable<?> call(Map map) {
            return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "285c88e46ff24f43172bebe179a1c1a1", 4611686018427387904L, new Class[]{Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "285c88e46ff24f43172bebe179a1c1a1", new Class[]{Map.class}, Observable.class) : TrainRestAdapter.getInstance(IpReporter.getContext(this.reporter)).upLoad12306Ip(map);
        }
    }

    /**
     * Produces at most one report map per subscription, for the host given at construction.
     */
    public static final class ReportMapOnSubscribe implements Observable.OnSubscribe<Map> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final IpReporter reporter;
        public final String host;

        public ReportMapOnSubscribe(IpReporter _this, String str) {
            this.reporter = _this;
            this.host = str;
        }

        public final void call(Subscriber<? super Map> subscriber) {
            if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "c720b9aeca4360364cf4b453806f13b6", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "c720b9aeca4360364cf4b453806f13b6", new Class[]{Subscriber.class}, Void.TYPE);
                return;
            }
            Map buildReportMap = IpReporter.buildReportMap(this.reporter, this.host);
            // A null map emits nothing. The stream always completes, so a subscriber sees at most one
            // item followed by completion.
            if (buildReportMap != null) {
                subscriber.onNext(buildReportMap);
            }
            subscriber.onCompleted();
        }
    }
}
