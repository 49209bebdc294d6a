/*
 * Defines a handler that receives activity and permission results relayed by a ProcessFragment;
 * returning true from either method tells the fragment to drop the handler from its list.
 */
package app.fragment.delegate;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 需要activity分发事件处理流
 * 为Fragment设置结果回调，并回调到本类的回调接口
 */

public abstract class DelegateProcess {

    /**
     * @return true则handle，否则没
     */
    public abstract boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    /**
     * 返回true 处理完毕后消耗
     */
    public boolean handlePermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // By default permission results are never consumed, so the handler stays registered.
        return false;
    }

    public abstract void attachTo(@NonNull final ProcessFragment processFragment);

}
