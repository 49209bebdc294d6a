/*
 * Runs the token step of an upload. It asks TokenUtil for a token; on success it records how long
 * the step took and passes the bean on to the upload stage, and otherwise it marks the statistics
 * as failed and reports the error to the bean's callback.
 */
package com.renvozo.mtuploader;

import android.content.Context;

import com.renvozo.mtuploader.bean.MtTokenBean;
import com.renvozo.mtuploader.bean.MtUploadBean;
import com.renvozo.mtuploader.util.UploadLog;

class UploadTokenTask implements Runnable{

    final MtUploadBean bean;
    final MtUploadService service;
    final long startTime;

    UploadTokenTask(MtUploadService service, MtUploadBean bean, long startTime) {
        this.service = service;
        this.bean = bean;
        this.startTime = startTime;
    }
    @Override
    public void run() {
        Context context = service.getApplicationContext();
        TokenUtil.fetchToken(context, bean, bean.getRequestTokenBean(), new TokenUtil.TokenCallback() {
            @Override
            public void onTokenResult(int code, String msg, MtTokenBean tokenBean) {
                if (code == TokenUtil.CODE_SUCCESS) {
                    // Counted from the startTime passed in at construction, not from the moment
                    // run starts.
                    bean.getStatisticUploadBean().setTokenTime(System.currentTimeMillis() - startTime);
                    bean.setTokenBean(tokenBean);
                    MtUploadService.processUploadStatic(service, bean);
                    UploadLog.debug("MtUploadService", bean.getTokenBean().toString());
                } else {
                    bean.getStatisticUploadBean().setResult(-1);
                    // The code gets a t: prefix, so a format error of -102 is stored as t:-102.
                    bean.getStatisticUploadBean().setErrorCode("t:" + code);
                    bean.getCallback().onFail(bean.getId(), code, msg);
                }
            }
        });
    }
}
