/*
 * Activity launched only to pass a request to the push SDK and then finish straight away. It first
 * makes sure PushControl is initialised. If the action is action.send.light.push it queues a light
 * push for display; otherwise it starts a wake for the source named in the extras. Every path
 * through onCreate calls finish, so the activity does not stay open.
 */
package com.renvozo.pushkit.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvozo.pushkit.PushControl;
import com.renvozo.pushkit.PushConstants;
import com.renvozo.pushkit.PushKitUtil;
import com.renvozo.pushkit.sdk.info.PushChannel;
import com.res.ANRTrace;

public class WakeDogActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ANRTrace.e(47542);
        super.onCreate(savedInstanceState);
        // Init is tried once and then checked again; if APP_CONTEXT is still null the launch is
        // abandoned.
        if (null == PushConstants.APP_CONTEXT) {
            PushControl.init(getApplicationContext());
        }
        if (null == PushConstants.APP_CONTEXT) {
            PushKitUtil.getLogger().error("WakeDogActivity return, initContext failed.");
            finish();
            ANRTrace.a(47542);
            return;
        }
        final Intent intent = getIntent();
        if (null == intent) {
            finish();
            ANRTrace.a(47542);
            return;
        }

        if ("action.send.light.push".equalsIgnoreCase(intent.getAction())) {
            String payload = intent.getStringExtra("payload");
            // channelId defaults to 0 when absent; the payload is queued only when it is non-empty
            // and PushChannel.isValid accepts the id.
            int channelId = intent.getIntExtra("channelId", 0);
            PushKitUtil.getLogger().debug("WakeDogActivity finish. channelId=" + channelId + " payload=" + payload);
            if (!TextUtils.isEmpty(payload) && PushChannel.isValid(channelId)) {
                PushControl.getInstance().getLightPushHelper().queueShowLightPush(payload, channelId);
            }
        } else {
            // The source extra is preferred; from is read only when source is missing or empty,
            // and with neither of them no wake starts.
            String source = intent.getStringExtra("source");
            if (TextUtils.isEmpty(source)) {
                source = intent.getStringExtra("from");
            }
            if (!TextUtils.isEmpty(source)) {
                PushControl.getInstance().getWakeHelper().startWake(source);
            }
            PushKitUtil.getLogger().debug("WakeDogActivity finish. src=" + source);
        }
        finish();
        ANRTrace.a(47542);
    }
}
