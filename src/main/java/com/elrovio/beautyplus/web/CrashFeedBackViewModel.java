/*
 * Builds and sends a crash or complaint report, then exposes the outcome to the page through a
 * LiveData. sendFeedback fills a FeedbackDeviceInfo with device details plus a tagged message and
 * contact, posts it through FeedbackApi, and registers success and failure callbacks. Success
 * marks sendResult and hands the reply to SendChatTask; failure only shows a toast. isValidEmail
 * is a standalone format check. Each ANRTrace.e is closed by ANRTrace.a with the same number on
 * every return path.
 */
package com.elrovio.beautyplus.web;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TaskExecutor;
import com.renvozo.http.api.FeedbackApi;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.Chat;
import com.renvozo.template.bean.ChatResponse;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.network.callback.ResponseHandler;
import app.network.callback.XHttpExtKt;
import app.toast.ToastUtils;
import app.upload.FeedbackDeviceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CrashFeedBackViewModel extends ViewModel {

    /**
     * Only ever set to true, from the success callback; a failed request leaves it untouched, so
     * observers never receive false.
     */
    @NonNull
    private final MutableLiveData<Boolean> sendResult = new MutableLiveData<>();

    public final void sendFeedback(@NonNull String editContent, @NonNull String contact, int complaintType, @NonNull FragmentManager supportFragmentManager) {
        ANRTrace.e(10770);

        FeedbackDeviceInfo deviceInfo = new FeedbackDeviceInfo();
        deviceInfo.collectDeviceInfo();

        // Example: complaintType 2 and content "app closes" give "#" + the complaint label + " 2
        // app closes", which is stored in the appKey field.
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        sb.append(ResourceUtil.getString3(ResSTRING.feed_back_complaint));
        sb.append(" ");
        sb.append(complaintType);
        sb.append(" ");
        sb.append(editContent);
        deviceInfo.setAppKey(sb.toString());

        // An empty contact leaves the carrier value as collected by collectDeviceInfo.
        if (!TextUtils.isEmpty(contact)) {
            deviceInfo.setCarrier(contact);
        }


        XHttpExtKt.response(XHttpExtKt.api(FeedbackApi.class)
                .postFeedback(deviceInfo), new Function1<ResponseHandler<ChatResponse>, Unit>() { @Override public Unit invoke(ResponseHandler<ChatResponse> it) {
            ANRTrace.e(35913);
            it.setOnSuccess(it1 -> {
                ANRTrace.e(12479);
                // the answer comes on the HTTP thread; the page reads it on the main thread
                getSendResult().postValue(true);
                // Success is posted before the conversion, so a failing toChat or task submission
                // is only logged and the page still sees true.
                try {
                    final Chat chat = it1.toChat();
                    TaskExecutor.execute(new SendChatTask(chat, ""));
                } catch (Exception e) {
                    Debug.printException(e);
                }
                ANRTrace.a(12479);
                return Unit.INSTANCE;
            });
            it.setOnFailure(it1 -> {
                ANRTrace.e(17794);
                // The toast is pushed to the main thread.
                MainThread2.runOnMainThread(() -> ToastUtils.showShortResCentered(ResSTRING.check_network));
                ANRTrace.a(17794);
                return Unit.INSTANCE;
            });
            ANRTrace.a(35913);
            return Unit.INSTANCE;
        }});

        ANRTrace.a(10770);
    }

    @NonNull
    public final MutableLiveData<Boolean> getSendResult() {
        ANRTrace.e(10768);
        MutableLiveData<Boolean> result = sendResult;
        ANRTrace.a(10768);
        return result;
    }

    public final boolean isValidEmail(@NonNull String email) {
        ANRTrace.e(10769);
        // Empty input returns false without compiling the pattern.
        if (!TextUtils.isEmpty(email)) {
            String reg = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(email);
            boolean matches = m.matches();
            ANRTrace.a(10769);
            return matches;
        }
        ANRTrace.a(10769);
        return false;
    }
}
