package com.dalbelor.ops;

import com.dalbelor.ops.data.remote.DalbeLorOpsService;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;

/**
 * Test server for the app's backend calls: answers each path with the response set by on(...),
 * records every request, and points the app at itself through the endpoint property. Rx work runs
 * on the test thread; timers run on {@link #time}, advanced by the test.
 */
public class OpsServerRule extends ExternalResource {

    public final MockWebServer server = new MockWebServer();
    public final TestScheduler time = new TestScheduler();
    private final Map<String, MockResponse> routes = new HashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();

    @Override
    protected void before() throws IOException {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                MockResponse response = routes.get(request.getRequestUrl().encodedPath().substring(1));
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(DalbeLorOpsService.ENDPOINT_PROPERTY, server.url("/").toString());
    }

    @Override
    protected void after() {
        System.clearProperty(DalbeLorOpsService.ENDPOINT_PROPERTY);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** Answers the path (without leading slash) with 200 and this JSON body. */
    public OpsServerRule on(String path, String json) {
        return on(path, 200, json);
    }

    public OpsServerRule on(String path, int code, String json) {
        routes.put(path, new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json").setBody(json));
        return this;
    }

    /** Requests received for the path, oldest first. */
    public List<RecordedRequest> requests(String path) {
        List<RecordedRequest> found = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (request.getRequestUrl().encodedPath().substring(1).equals(path)) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    public RecordedRequest last(String path) {
        List<RecordedRequest> found = requests(path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }
}
