/*
 * An immutable value made of an icon resource id, a platform key and a label.
 * ShareDialogBuilder.buildOptions creates these options and ShareOptionViewHolder displays them.
 * The getters come in pairs that return the same field: getIconId and getDrawableId, getPlatform
 * and getPlatformName, getLabel and getName. equals and hashCode both use all three fields.
 */
package com.elrovio.sharelink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * One entry of the share dialog: icon, platform key and label.
 */
public final class ShareOption {

	private final int drawableId;
	@NonNull
	private final String platformName;
	@NonNull
	private final String name;

	public ShareOption(int drawableId, @NonNull String platformName, @NonNull String name) {
		super();
		// Both strings are checked here and the fields are final, so platformName and name can
		// never be null after construction.
		Intrinsics.checkNotNullParameter(platformName, "platformName");
		Intrinsics.checkNotNullParameter(name, "name");
		this.drawableId = drawableId;
		this.platformName = platformName;
		this.name = name;
	}

	public final int getIconId() {
		ANRTrace.e(811);
		int drawableId = this.drawableId;
		ANRTrace.a(811);
		return drawableId;
	}

	@NonNull
	public final String getPlatform() {
		ANRTrace.e(812);
		String platformName = this.platformName;
		ANRTrace.a(812);
		return platformName;
	}

	@NonNull
	public final String getLabel() {
		ANRTrace.e(813);
		String name = this.name;
		ANRTrace.a(813);
		return name;
	}

	public final int getDrawableId() {
		ANRTrace.e(814);
		int drawableId = this.drawableId;
		ANRTrace.a(814);
		return drawableId;
	}

	@NonNull
	public final String getPlatformName() {
		ANRTrace.e(815);
		String platformName = this.platformName;
		ANRTrace.a(815);
		return platformName;
	}

	@NonNull
	public final String getName() {
		ANRTrace.e(816);
		String name = this.name;
		ANRTrace.a(816);
		return name;
	}

	@NonNull
	public final ShareOption copy(int drawableId, @NonNull String platformName, @NonNull String name) {
		ANRTrace.e(817);
		Intrinsics.checkNotNullParameter(platformName, "platformName");
		Intrinsics.checkNotNullParameter(name, "name");
		ShareOption option = new ShareOption(drawableId, platformName, name);
		ANRTrace.a(817);
		return option;
	}

	/**
	 * Copies the option; each bit set in the mask takes that value from the source option instead.
	 */
	public static ShareOption copyDefault(ShareOption option, int drawableId, String platformName, String name, int mask, Object marker) {
		ANRTrace.e(818);
		if ((mask & 1) != 0) {
			drawableId = option.drawableId;
		}

		if ((mask & 2) != 0) {
			platformName = option.platformName;
		}

		if ((mask & 4) != 0) {
			name = option.name;
		}

		ShareOption copy = option.copy(drawableId, platformName, name);
		ANRTrace.a(818);
		return copy;
	}

	@Override
	@NonNull
	public String toString() {
		ANRTrace.e(819);
		String text = "ShareOption(drawableId=" + this.drawableId + ", platformName=" + this.platformName + ", name=" + this.name + ")";
		ANRTrace.a(819);
		return text;
	}

	@Override
	public int hashCode() {
		ANRTrace.e(820);
		// Computes (drawableId * 31 + platformName.hashCode()) * 31 + name.hashCode(); since the
		// constructor rejects nulls, the 0 branches never apply. Example: drawableId 2 gives (62 +
		// p) * 31 + n.
		int result = this.drawableId * 31;
		String valueNonnull;
		valueNonnull = this.platformName;
		int tmp2 = result + (valueNonnull != null ? valueNonnull.hashCode() : 0);
		result = tmp2 * 31;
		valueNonnull = this.name;
		tmp2 = result + (valueNonnull != null ? valueNonnull.hashCode() : 0);
		ANRTrace.a(820);
		return tmp2;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		ANRTrace.e(821);
		boolean result;
		// The identity shortcut returns true at once; null or any non-ShareOption gives false.
		if (this != other) {
			if (other instanceof ShareOption) {
				ShareOption option = (ShareOption) other;
				result = this.drawableId == option.drawableId && Intrinsics.areEqual(this.platformName, option.platformName) && Intrinsics.areEqual(this.name, option.name);
			} else {
				result = false;
			}
		} else {
			result = true;
		}
		ANRTrace.a(821);
		return result;
	}
}
