/*
 * Tests what the train reporters record: TrainReporter.biz sends one monitor report per TrainLog,
 * and on failure also hands the current JS log to CodeLogger; StatisticsUtils2 records tracking
 * events locally; IpReporter resolves each configured host and posts it with its address. The
 * report and log stores are shared lists, so each is cleared before it is checked.
 */
package com.meituan.android.train.web;

import android.content.Context;
import android.os.SystemClock;

import com.dianping.codelog.CodeLogger;
import com.meituan.android.train.apistub.ApiStub;
import com.meituan.android.train.apistub.WebEndpoints;
import com.meituan.android.train.request.bean.FeUrlConfigBean;
import com.meituan.android.train.utils.IpReporter;
import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.android.train.utils.StatisticsUtils2;
import com.meituan.android.train.utils.cat.TrainLog;
import com.meituan.android.train.utils.cat.TrainReporter;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.sankuai.meituan.common.net.MonitorProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportingTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aFailedBusinessCallIsSampledWithTheJsLogAndEventsAreRecordedLocally() {
        // The monitor service keeps its reports in a list shared across tests, hence the clear
        // before counting.
        List<String> reports = MonitorProvider.getMonitorService(app).reports;
        reports.clear();
        CodeLogger.ENTRIES.clear();
        JsLogUtils.clear();
        JsLogUtils.log("holdSeat", "{\"seat\":1}");

        // The result code reaches the report offset by 10000: 7 gives code=10007 here and 0 gives
        // code=10000 below.
        TrainReporter.biz(app, new TrainLog(3, "holdseat", 120).setResultTrackInfo(7, "busy", ""));
        assertEquals(reports.toString(), 1, reports.size());
        assertTrue(reports.get(0), reports.get(0).startsWith("train_h5_www_holdseat code=10007"));
        // A failed call also logs the JS log entries, so the holdSeat entry written above appears
        // in CodeLogger.
        assertTrue(CodeLogger.ENTRIES.toString().contains("\"methodName\":\"holdSeat\""));

        CodeLogger.ENTRIES.clear();
        TrainReporter.biz(app, new TrainLog(3, "holdseat", 80).setResultTrackInfo(0, "", ""));
        assertTrue(reports.get(1).contains("code=10000"));
        // After a success the holdSeat entry is not logged again, so only failures carry the JS
        // log.
        assertTrue(!CodeLogger.ENTRIES.toString().contains("\"methodName\":\"holdSeat\""));

        TrackingUtils.EVENTS.clear();
        StatisticsUtils2.trackAddPassenger();
        // The event is recorded with its id, page and action text.
        assertTrue(TrackingUtils.EVENTS.toString().contains("0102100612, 订单填写页-火车票, 添加乘客"));
    }

    @Test
    public void eachConfiguredHostIsReportedWithTheAddressItResolvesTo() {
        ApiStub.start();
        FeUrlConfigBean config = new FeUrlConfigBean();
        // ipReport12306Url holds a JSON array of host names inside a string, so its quotes are
        // escaped twice.
        config.jsonData = "{\"ipReport12306Url\":\"[\\\"localhost\\\"]\"}";
        IpReporter.parseIpList(config);
        WebEndpoints.IP_REPORTS.clear();
        // setIP resolves and reports off the test thread, so the loop below waits for the first
        // report.
        new IpReporter(app).setIP();
        // Stops as soon as a report arrives, and gives up after 5000 rounds.
        for (long rounds = 5000; WebEndpoints.IP_REPORTS.isEmpty() && rounds-- > 0; ) {
            java.util.concurrent.locks.LockSupport.parkNanos(1_000_000L); // Robolectric stops the clock in tests: rounds of about 1 ms of real time
            Thread.yield();
        }
        // localhost must resolve to the loopback address.
        assertEquals("localhost", WebEndpoints.IP_REPORTS.get(0).get("host"));
        assertEquals("127.0.0.1", WebEndpoints.IP_REPORTS.get(0).get("ip"));
    }
}
