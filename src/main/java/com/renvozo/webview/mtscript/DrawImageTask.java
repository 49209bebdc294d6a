/*
 * Parameter callback for the draw-image command. Once the params are parsed into a
 * MTCommandDrawImageScript.Model, it passes the model to the owning script's drawImage on a new
 * named thread.
 */
package com.renvozo.webview.mtscript;

import com.renvozo.webview.utils.UnProguard;
import com.res.ANRTrace;

class DrawImageTask extends BaseMTScript.ParamCallback {

    final MTCommandDrawImageScript script;

    DrawImageTask(MTCommandDrawImageScript script, Class modelClass) {
        // The qualified super call is required because ParamCallback is an inner class of
        // BaseMTScript, so the script itself must be the enclosing instance.
        script.super(modelClass);
        this.script = script;
    }

    @Override
    public void onModelParsed(UnProguard object) {
        ANRTrace.e(60204);
        drawInBackground((MTCommandDrawImageScript.Model) object);
        ANRTrace.a(60204);
    }

    public void drawInBackground(final MTCommandDrawImageScript.Model model) {
        ANRTrace.e(60203);
        // Each call starts its own thread and returns without waiting for the drawing to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(60272);
                script.drawImage(model);
                ANRTrace.a(60272);
            }
        }, "CommonWebView-MTCommandDrawImageScript-drawImage").start();
        ANRTrace.a(60203);
    }

}
