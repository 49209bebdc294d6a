/*
 * Performs the same result hand-off as the single-image return, extended with the index of the
 * face chosen in the picked image. The picker side writes the image info and the selected face
 * index into a result Intent, finishes with RESULT_OK and passes the album setting to the router.
 * The launching side starts the stored Intent from a ProcessFragment under REQUEST_CODE. On a
 * matching OK result, it reads both extras back and gives them to a two-argument callback. The two
 * sides agree only through the EXTRA_IMAGE and EXTRA_FACE_INDEX keys.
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
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumReturnOneFaceImageCallback implements OnImageSelectCallback {

    @Override
    public void onImageSelect(@NonNull Activity activity, @NonNull AlbumJumpInfo albumJumpInfo) {
        ANRTrace.begin(22995);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(albumJumpInfo, "albumJumpInfo");

        Intent intent = new Intent();
        intent.putExtra(OneFaceImageRequest.EXTRA_IMAGE, albumJumpInfo.getImageInfo());
        // The face index travels as an int extra; the receiving side falls back to 0 when the
        // extra is absent.
        intent.putExtra(OneFaceImageRequest.EXTRA_FACE_INDEX,
                albumJumpInfo.getSelectFaceIndex());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

        BpAlbumJumpRouter.INSTANCE.backWithAnimation(activity, albumJumpInfo.getAlbumSetting(), false);
        ANRTrace.end(22995);
    }

    public static final class OneFaceImageRequest extends DelegateProcess {

        /**
         * Distinct from the single-image request's 168, so a result launched by one request is
         * skipped by the other.
         */
        public static final int REQUEST_CODE = 169;

        /**
         * Holds the same string as the single-image request's key; the two do not interfere,
         * because each request first filters by its own request code.
         */
        @NonNull
        public static final String EXTRA_IMAGE = "EXTRA_IMAGE";

        @NonNull
        public static final String EXTRA_FACE_INDEX = "EXTRA_FACE_INDEX";

        public static final Companion Companion;

        @NonNull
        private final Intent intent;

        @NonNull
        private final Function2<CAImageInfo, Integer, Unit> imageCallback;

        static {
            ANRTrace.begin(35826);
            Companion = new Companion(null);
            ANRTrace.end(35826);
        }

        public OneFaceImageRequest(@NonNull Intent intent,
                @NonNull Function2<? super CAImageInfo, ? super Integer, Unit> imageCallback) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            Intrinsics.checkNotNullParameter(imageCallback, "imageCallback");
            this.intent = intent;
            this.imageCallback = (Function2<CAImageInfo, Integer, Unit>) imageCallback;
        }

        @Override
        public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            ANRTrace.begin(35823);
            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                CAImageInfo imageInfo =
                        data != null ? data.getParcelableExtra(EXTRA_IMAGE) : null;
                if (!(imageInfo instanceof CAImageInfo)) {
                    imageInfo = null;
                }
                if (imageInfo != null) {
                    // data cannot be null here, because imageInfo is non-null only when data was.
                    // A missing face index reads as 0, so the callback cannot tell an absent index
                    // from the first face. For example, a result carrying an image but no
                    // EXTRA_FACE_INDEX invokes the callback with (image, 0).
                    int faceIndex = data.getIntExtra(EXTRA_FACE_INDEX, 0);
                    imageCallback.invoke(imageInfo, faceIndex);
                }
            }

            ANRTrace.end(35823);
            return true;
        }

        @Override
        public void attach(@NonNull ProcessFragment delegateFragment) {
            ANRTrace.begin(35822);
            Intrinsics.checkNotNullParameter(delegateFragment, "delegateFragment");
            ((Fragment) delegateFragment).startActivityForResult(intent, REQUEST_CODE);
            ANRTrace.end(35822);
        }

        public static final class Companion {

            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        @NonNull
        public final Function2<CAImageInfo, Integer, Unit> getImageCallback() {
            ANRTrace.begin(35825);
            Function2<CAImageInfo, Integer, Unit> imageCallback = this.imageCallback;
            ANRTrace.end(35825);
            return imageCallback;
        }

        @NonNull
        public final Intent getIntent() {
            ANRTrace.begin(35824);
            Intent intent = this.intent;
            ANRTrace.end(35824);
            return intent;
        }
    }
}
