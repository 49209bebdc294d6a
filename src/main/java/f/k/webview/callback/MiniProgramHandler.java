package f.k.webview.callback;

import android.app.Activity;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.MTCommandMiniProgramScript;
import com.renvozo.webview.utils.WebUtils;
import com.res.ANRTrace;

/**
 * Handles requests to open a WeChat mini program; the default implementation only logs the call.
 */
public class MiniProgramHandler {
    /**
     * Default behaviour only logs; subclasses override it to actually open the mini program.
     */
    public void onOpenWeChatMiniProgram(Activity context, CommonWebView commonWebView, MTCommandMiniProgramScript.Model model) {
        ANRTrace.enter(60147);
        WebUtils.logAssertIfDebug("CommonWebView", "call onOpenWeChatMiniProgram");
        ANRTrace.exit(60147);
    }
}
