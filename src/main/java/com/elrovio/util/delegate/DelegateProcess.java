/*
 * Hook that a ProcessFragment forwards its results to. A method returning true tells the fragment
 * to drop this delegate.
 */
package com.elrovio.util.delegate;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DelegateProcess {

	public abstract void attach(@NonNull ProcessFragment processFragment);

	public abstract boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data);

	public boolean handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
			grantResults) {
		// Returning false keeps the delegate registered after permission results.
		return false;
	}
}
