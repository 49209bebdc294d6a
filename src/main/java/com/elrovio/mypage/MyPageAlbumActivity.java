/*
 * Redirects to BpAlbumActivity by forwarding the launching intent with its extras unchanged, then
 * finishes so this activity does not stay on the back stack.
 */
package com.elrovio.mypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.res.ANRTrace;

/**
 * @deprecated 已用 {@link BpAlbumActivity} 替代
 */
@Deprecated
public class MyPageAlbumActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ANRTrace.e(1086);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Retargeting the received intent, rather than building a new one, keeps every extra and
        // flag the caller set.
        intent.setClass(this, BpAlbumActivity.class);
        startActivity(intent);
        finish();
        ANRTrace.a(1086);
    }
}
