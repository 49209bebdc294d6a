/*
 * Exercises the analytics SDKs end to end under Robolectric. A process-wide ProxySelector records
 * every host that the app's connections route through, in the shared static list requested, which
 * is cleared before each phase so its checks see only that phase. The test walks launcher, home,
 * settings and About, polls the event store through its content provider, then pauses and stops
 * the activities to start an upload. It then rebuilds the same request with EventDataAssembler and
 * RequestPacker and unpacks it in open, checking the app key and digest and recovering the AES key
 * with the class's RSA private key. Last, a direct EventUploader call shows that a failed post
 * leaves the events stored.
 */
package com.renvozo.library.analytics.consumer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import androidx.test.platform.app.InstrumentationRegistry;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.elrovio.home.NewHomeActivity;
import com.renvozo.library.analytics.AnalyticsSdk;
import com.renvozo.library.analytics.app.util.HexUtil;
import com.renvozo.library.analytics.app.util.Md5Util;
import com.renvozo.library.analytics.crypto.AesCipher;
import com.renvozo.library.analytics.crypto.RsaCipher;
import com.renvozo.library.analytics.net.HttpClient;
import com.renvozo.library.analytics.sdk.content.TeemoContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.settings.AppSettings;

/**
 * The statistics SDKs from the launcher, the terms accepted: the events of home, settings and About go into the
 * SDK's event store through its provider and, at the background, out in the uploader's request, sealed with the
 * settings' keys; the A/B and device-id requests go out. No server answers here (the settings' hosts resolve
 * nowhere): each request ends as without a network, and the events stay stored for a later try.
 */
@RunWith(AppTestRunner.class)
public class EventUploaderTest {

    /** The private half of the project's key pair, whose public half is the teemo_rsa_key and gid_rsa_key settings. */
    private static final String PRIVATE_HALF = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgUZJuIJOI1uIFANXy4IK1SBbFVgGmGezglnJQWrnRUHDmj+Uk77UVxRvtAaREVGdby4Sasi8Y1weL6PNOHD8e6daicSIdPObKL/Nd1bUF7JkeQ+N0je3fmuywEyC9qHqZfHyD+FfcSqIshOI6SwtgCeVKBYJJlzRDXqYWUrI0DCB0w+AFMlTpRHGHWPlLJRY2kmrQLQbGcmcw4HVK3CP2U76kR6fwjEWBnfdo18cfp9XnnmX3sLzytH/H7NGhKpKZCzu/eEGS6lFtMsMifD5+3/N8a2ooQguE5gVboAmCBU+pxqfYRq+0dIGyzP+HGIlYBAy/llfS2cOAuvqJfVV90oCxy4vMlzo7Re0FBKyCKKYYHz6Ky9ui2/BQyXFzG0FEBjPm1/EkmU5FyCbC2V14iKq/x1YAz9tK9qkDEElJRAYcG8eY7fiofNcV/IHMffvE0PVQPnM3xtFo9lpimk9C6sbLi6oy/b1Qc/XgrGNnurLTj3eWT+iAsrHdtE5PMg1yxhyzTnZTeyNyfgdMz9U178W/6uGeTU84h3Wh457nBqwqspnuWfdhK48anWOzbMUPWDdEEuaxNH5oo8PU5xIpR5nwyzZbzc+FMuofoBVCQqNe+rFOb/5BFSoBM7RICb4atQyuGPtS1DX/WnfQN8WqT+IA4wkniFjxXrVchKMpwpwA1WONsYQFqoMvtMKyjZidwXusZom0jw5YMHCDO9ZWHIv421EHuPw2MtqkYllrizIcQA2PXafRBHOzvC4O8AOn0jFb7cV58nn8UnQ59MVqV2+RgdERhC1JxDOv8=";

    /** The hosts the app's requests go to, as the network's route selection sees them, from the application's start. */
    private static final List<String> requested = new CopyOnWriteArrayList<>();

    /**
     * Runs once for the class and replaces the JVM-wide default selector, so the selector sees
     * every connection that relies on default proxy selection.
     */
    @BeforeClass
    public static void tapTheNetwork() {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Only the host is kept, and duplicates stay; the list is copy-on-write because
                // network threads add to it while the test thread reads it.
                requested.add(uri.getHost());
                // Answers with a direct connection, so each request continues and fails in name
                // resolution instead.
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @Test
    public void theEventsOfTheVisitedPagesAreStoredAndGoOutPackedAtTheBackgroundBesideTheABAndDeviceIdRequests() throws Exception {
        // a device's install: network, camera and storage allowed, its Android id; the server's privacy switch on
        Application app = RuntimeEnvironment.getApplication();
        // Network, camera and storage permissions are granted before the launcher starts the SDKs.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fixed Android id gives the device-id SDKs a value to report.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c0d71e4b865");
        // The privacy switch is turned on, matching the server setting described above.
        AppSettings.setOnlineUserDataPrivacySwitch(true);
        // Onboarding is turned off so the launcher leads straight to home.
        AppSettings.setShowOnBoardingNew(false);

        StartUpAdvertActivity launcher = AppStart.launchAndSkip();
        NewHomeActivity home = (NewHomeActivity) AppStart.next(launcher);
        // The terms are accepted once home is showing, before the pages whose events are checked.
        AppStart.acceptTerms();
        home.findViewById(R.id.ivSetting).performClick();
        Activity settings = AppStart.next(home);
        settings.findViewById(R.id.tv_find_us).performClick();
        Activity about = AppStart.next(settings);
        List<String> pageEvents = Arrays.asList("homesetting", "home_set_about");
        // The event ids for the settings and About taps must both reach the store.
        AppStart.idleUntil(() -> storedEventIds().containsAll(pageEvents));
        // the A/B SDKs ask their allot servers for the test codes, the device-id SDKs their id servers for the id
        AppStart.idleUntil(() -> requested.containsAll(Arrays.asList("ext.allot.example", "meepo.analytics.example",
                "gondar.analytics.example", "gid-overseas.example")));

        // the analytics SDK's forced request of the test codes (as on a changed device id) reaches the A/B SDK
        requested.clear();
        // The forced request has to reach the same host that the A/B SDK used before the list was
        // cleared.
        AnalyticsSdk.requestAbTestingCode();
        AppStart.idleUntil(() -> requested.contains("meepo.analytics.example"));

        // to the background: the uploader's round goes to the report address
        requested.clear();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Each page is paused and then stopped, topmost first, so that no activity stays started
        // and the app is in the background.
        for (Activity page : new Activity[]{about, settings, home, launcher}) {
            instrumentation.callActivityOnPause(page);
            instrumentation.callActivityOnStop(page);
        }
        AppStart.idleUntil(() -> requested.contains("rabbit.analytics.example"));

        // the request it packs of the stored events opens with the private half of the project's key pair
        TeemoContext context = TeemoContext.getInstance();
        // Builds the event payload from whatever is stored, at the current time.
        byte[] events = new EventDataAssembler(System.currentTimeMillis(), context).buildOnceData();
        // Packs the payload as the uploader does, then opens it again with the helper below.
        String opened = new String(open(new RequestPacker(context).pack(events), context), StandardCharsets.UTF_8);
        assertTrue(opened.contains("homesetting") && opened.contains("home_set_about"));

        // with no network the post's answer says so, and the events stay for the next round
        List<HttpClient.HttpResponse> answers = new ArrayList<>();
        // answers.get(0) expects the callback to run before upload returns.
        new EventUploader((timeSpent, response) -> answers.add(response)).upload();
        // With no server reachable the response reports failure.
        assertFalse(answers.get(0).isSuccess());
        // A failed upload must not delete the stored events.
        assertTrue(storedEventIds().containsAll(pageEvents));
    }

    /**
     * The events of a request as the collector reads them. Prefix: version, 4, whole length, head length; head: version
     * code, platform, flag, body length, app key, time, the digest of time, body and sign key, then the AES key sealed
     * with the public half; body: the events gzipped and AES-encrypted.
     */
    private static byte[] open(byte[] request, TeemoContext context) throws Exception {
        ByteBuffer in = ByteBuffer.wrap(request);
        // Skips the first two bytes.
        in.position(2);
        // The int read next must equal the whole request's length.
        assertEquals(request.length, in.getInt());
        // This short is used as the absolute offset where the head ends and the body starts.
        int headEnd = in.getShort();
        // Offset 16 skips the version code, platform, flag and body length fields.
        in.position(16);
        byte[] appKey = new byte[8];
        in.get(appKey);
        assertArrayEquals(HexUtil.hexToBytes(context.getAppKey()), appKey);
        // The 8-byte time sits after the app key, and the 16-byte digest follows it.
        long time = in.getLong();
        byte[] digest = new byte[16];
        in.get(digest);
        // The RSA-sealed AES key fills the rest of the head, from offset 48 up to headEnd.
        byte[] aesKey = RsaCipher.decryptLargeWithPrivateKey(PRIVATE_HALF, Arrays.copyOfRange(request, in.position(), headEnd));
        byte[] body = Arrays.copyOfRange(request, headEnd, request.length);
        byte[] secret = context.getAppSecret().getBytes();
        // The digest is MD5 over the time, the body and the secret; a 200-byte body with a 32-byte
        // secret gives an 8 + 200 + 32 = 240-byte input.
        assertArrayEquals(Md5Util.md5Digest(ByteBuffer.allocate(8 + body.length + secret.length).putLong(time).put(body).put(secret).array()), digest);
        ByteArrayOutputStream events = new ByteArrayOutputStream();
        // The body is AES-decrypted first and then gunzipped, the reverse of the packing order.
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(AesCipher.decrypt(aesKey, body)))) {
            // The output is copied one byte at a time until read returns -1.
            for (int b; (b = gzip.read()) != -1; ) {
                events.write(b);
            }
        }
        return events.toByteArray();
    }

    /** The ids of the events in the SDK's event store, read through its provider. */
    private static List<String> storedEventIds() {
        List<String> ids = new ArrayList<>();
        // The cursor is closed by try-with-resources once the ids are read.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.elrovio.beautyplus.analytics.EventDbProvider/events"), null, null, null, null)) {
            while (cursor.moveToNext()) {
                // Only the event_id column is collected, in cursor order.
                ids.add(cursor.getString(cursor.getColumnIndexOrThrow("event_id")));
            }
        }
        return ids;
    }
}
