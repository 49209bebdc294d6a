/*
 * Returns a picked album image to the screen that launched the picker, through the standard
 * activity result mechanism. On the picker side, onImageSelect puts the image info into a result
 * Intent under EXTRA_IMAGE, finishes the activity with RESULT_OK and hands the album setting to
 * the router. On the launching side, an ImageSelectRequest is attached to a ProcessFragment, which
 * starts the stored Intent with REQUEST_CODE. When that result comes back, handleActivityResult
 * reads the same extra and passes the image to the stored callback. The two sides agree only
 * through the EXTRA_IMAGE key and the result code, so changing either on one side alone breaks the
 * hand-off.
 */
package com.elrovio.mypage.album;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.delegate.DelegateProcess;
import com.elrovio.util.delegate.ProcessFragment;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class AlbumReturnImageCallback implements OnImageSelectCallback {

    @Override
    public void onImageSelect(@NonNull Activity activity, @NonNull AlbumJumpInfo albumJumpInfo) {
        ANRTrace.begin(18142);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(albumJumpInfo, "albumJumpInfo");

        Intent intent = new Intent();
        intent.putExtra(ImageSelectRequest.EXTRA_IMAGE, albumJumpInfo.getImageInfo());
        // RESULT_OK is the only result code handleActivityResult acts on, so the image reaches the
        // callback only through this path.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

        BpAlbumJumpRouter.INSTANCE.backWithAnimation(activity, albumJumpInfo.getAlbumSetting(), false);
        ANRTrace.end(18142);
    }

    public static final class ImageSelectRequest extends DelegateProcess {

        /**
         * Tags this request's launch; it differs from the one-face request's 169, so each request
         * reacts only to its own result.
         */
        public static final int REQUEST_CODE = 168;

        @NonNull
        public static final String EXTRA_IMAGE = "EXTRA_IMAGE";

        public static final Companion Companion;

        @NonNull
        private final Intent intent;

        @NonNull
        private final Function1<CAImageInfo, Unit> imageCallback;

        static {
            ANRTrace.begin(23894);
            Companion = new Companion(null);
            ANRTrace.end(23894);
        }

        public ImageSelectRequest(@NonNull Intent intent,
                @NonNull Function1<? super CAImageInfo, Unit> imageCallback) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            Intrinsics.checkNotNullParameter(imageCallback, "imageCallback");
            this.intent = intent;
            this.imageCallback = (Function1<CAImageInfo, Unit>) imageCallback;
        }

        @Override
        public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            ANRTrace.begin(23891);
            // A cancelled pick, or a result launched under another request code, falls through
            // without calling the callback. The callback is also skipped when the data Intent or
            // its image extra is missing.
            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                CAImageInfo imageInfo =
                        data != null ? data.getParcelableExtra(EXTRA_IMAGE) : null;
                if (!(imageInfo instanceof CAImageInfo)) {
                    imageInfo = null;
                }
                if (imageInfo != null) {
                    imageCallback.invoke(imageInfo);
                }
            }
            ANRTrace.end(23891);
            return true;
        }

        @Override
        public void attach(@NonNull ProcessFragment delegateFragment) {
            ANRTrace.begin(23890);
            Intrinsics.checkNotNullParameter(delegateFragment, "delegateFragment");
            ((Fragment) delegateFragment).startActivityForResult(intent, REQUEST_CODE);
            ANRTrace.end(23890);
        }

        public static final class Companion {

            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        @NonNull
        public final Function1<CAImageInfo, Unit> getImageCallback() {
            ANRTrace.begin(23893);
            Function1<CAImageInfo, Unit> imageCallback = this.imageCallback;
            ANRTrace.end(23893);
            return imageCallback;
        }

        @NonNull
        public final Intent getIntent() {
            ANRTrace.begin(23892);
            Intent intent = this.intent;
            ANRTrace.end(23892);
            return intent;
        }
    }
}
