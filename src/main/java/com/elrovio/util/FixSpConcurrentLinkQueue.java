/*
 * A ConcurrentLinkedQueue whose add discards its argument and whose poll and remove never yield an
 * element. Inherited methods such as offer, peek and size are not overridden and keep their base
 * behaviour.
 */
package com.elrovio.util;

import com.res.ANRTrace;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 忽略写入与取出的队列：add 恒返回 true，poll / remove 恒返回 null。
 */
public class FixSpConcurrentLinkQueue extends ConcurrentLinkedQueue {

	public FixSpConcurrentLinkQueue() {
	}

	@Override
	public boolean add(Object o) {
		ANRTrace.e(25195);
		ANRTrace.a(25195);
		return true;
	}

	@Override
	public Object poll() {
		ANRTrace.e(25196);
		ANRTrace.a(25196);
		return null;
	}

	@Override
	public Object remove() {
		ANRTrace.e(25197);
		ANRTrace.a(25197);
		return null;
	}

}
