package com.elrovio.material.download.callback;

/**
 * The outcome of a download batch: how many downloads finished and how many of them succeeded.
 */
public final class BatchResultInfo {

	private final int total;
	private final int success;

	/**
	 * Values are stored as given; nothing here keeps success at or below total.
	 */
	public BatchResultInfo(int total, int success) {
		this.total = total;
		this.success = success;
	}

	public int getTotal() {
		return total;
	}

	public int getSuccess() {
		return success;
	}
}
