/*
 * Loads waypoint names near a given position from a remote nearest-waypoint endpoint and filters
 * them by substring for the search screen. loadNearby stores the coordinates, posts loading=true
 * and runs a background task that builds and signs a GET request, parses a 200 response into
 * Nearby and posts the names, or posts null on any other outcome, then posts loading=false.
 * filterWaypoints works on the same filteredWaypoints list that handleResponse posted, clearing
 * and refilling it in place before posting it to filteredLiveData.
 */
package com.elrovio.beautyplus.location;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import app.http.HttpClientManager;
import app.http.HttpRequest;
import app.http.HttpResponse;
import com.elrovio.util.ApiRequestUtil;
import com.elrovio.util.AppTools;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocationSearchViewModel extends AndroidViewModel implements LifecycleObserver {

    private static final String TAG;
    private static final String BASE_URL = "https://api.location.example/nearest/v1/driving/";
    private static final String NUMBER_QUERY = "?number=30";
    private static final String METHOD_GET = "GET";
    private static final int HTTP_OK = 200;

    static {
        ANRTrace.e(27686);
        TAG = LocationSearchViewModel.class.getSimpleName();
        ANRTrace.a(27686);
    }

    private MutableLiveData<List<String>> waypointsLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private MutableLiveData<List<String>> filteredLiveData = new MutableLiveData<>();

    /**
     * Written before the task is queued; the background task reads them through the outer instance
     * when building the URL.
     */
    private double longitude;
    private double latitude;


    private List<String> waypoints;
    private List<String> filteredWaypoints;

    public LocationSearchViewModel(@NonNull Application application) {
        super(application);
    }

    MutableLiveData<List<String>> getWaypointsLiveData() {
        ANRTrace.e(27674);
        MutableLiveData<List<String>> value = waypointsLiveData;
        ANRTrace.a(27674);
        return value;
    }

    MutableLiveData<List<String>> getFilteredLiveData() {
        ANRTrace.e(27676);
        MutableLiveData<List<String>> value = filteredLiveData;
        ANRTrace.a(27676);
        return value;
    }

    MutableLiveData<Boolean> getLoadingLiveData() {
        ANRTrace.e(27675);
        MutableLiveData<Boolean> value = loadingLiveData;
        ANRTrace.a(27675);
        return value;
    }

    public void loadNearby(final double longitude, final double latitude) {
        ANRTrace.e(27672);
        this.longitude = longitude;
        this.latitude = latitude;
        // postValue is used here and in the task because the task posts from a background thread;
        // loading is set back to false after the request succeeds, fails or throws an Exception.
        loadingLiveData.postValue(true);
        TaskExecutor.execute(new NamedTask("GetNearbyTask") {
            @Override
            public void execute() {
                ANRTrace.e(27152);
                StringBuilder builder = new StringBuilder();
                // For longitude 13.4 and latitude 52.5 the URL is BASE_URL followed by
                // 13.4,52.5?number=30.
                builder.append(BASE_URL)
                        .append(LocationSearchViewModel.this.longitude)
                        .append(",")
                        .append(LocationSearchViewModel.this.latitude)
                        .append(NUMBER_QUERY);
                String url = builder.toString();
                HttpRequest request = new HttpRequest(METHOD_GET, url,
                        ApiRequestUtil.getHeaderMap(),
                        ApiRequestUtil.addSignatures(url, new HashMap<String, String>(4)));
                try {
                    HttpResponse response = HttpClientManager.getInstance().execute(request);
                    // Only a non-null 200 response is parsed; any other status posts null, which
                    // the activity renders as the empty state.
                    if (response != null && response.getStatusCode() == HTTP_OK) {
                        handleResponse(response.getBodyString());
                    } else {
                        Debug.log(TAG, "execute: not ok");
                        waypointsLiveData.postValue(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Debug.log(TAG, "execute: " + e);
                    // Exceptions thrown while parsing in handleResponse also land here, so a
                    // malformed body posts null too.
                    waypointsLiveData.postValue(null);
                }
                loadingLiveData.postValue(false);
                ANRTrace.a(27152);
            }
        });
        ANRTrace.a(27672);
    }

    private void handleResponse(String body) {
        Debug.log(TAG, "handleResponse: " + body);
        Nearby nearby = GsonUtils.getGson().fromJson(body, Nearby.class);
        // When isTestFeatureDisabled() is true the test names are taken, otherwise the valid ones.
        waypoints = AppTools.isTestFeatureDisabled() ? nearby.getTestWaypointNames() : nearby.getValidWaypointNames();
        // A separate copy keeps waypoints intact as the source that later filtering reads from.
        filteredWaypoints = new ArrayList<>();
        filteredWaypoints.addAll(waypoints);
        waypointsLiveData.postValue(filteredWaypoints);
    }

    void filterWaypoints(String wp) {
        ANRTrace.e(27673);
        // Before a successful load there is nothing to filter and nothing is posted.
        if (waypoints == null || waypoints.isEmpty()) {
            ANRTrace.a(27673);
            return;
        }
        if (filteredWaypoints == null) {
            filteredWaypoints = new ArrayList<>();
        }
        filteredWaypoints.clear();
        // An empty query restores all names; otherwise matching is a case-sensitive substring
        // test, e.g. names [Main St, Mill Rd] with query Ma give [Main St], and with main give [].
        if (TextUtils.isEmpty(wp)) {
            filteredWaypoints.addAll(waypoints);
        } else {
            for (String waypoint : waypoints) {
                if (waypoint.contains(wp)) {
                    filteredWaypoints.add(waypoint);
                }
            }
        }
        filteredLiveData.postValue(filteredWaypoints);
        ANRTrace.a(27673);
    }
}
