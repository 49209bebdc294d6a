package com.elrovio.sharelink;

import androidx.annotation.NonNull;

/**
 * Receives the share option the user picked.
 */
public interface ShareOptionListener {

	/**
	 * Called with the entry the user tapped; the option is never null.
	 */
	void onOptionSelected(@NonNull ShareOption option);
}
