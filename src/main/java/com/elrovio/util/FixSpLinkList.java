/*
 * A LinkedList whose add reports success without storing anything, and whose poll and remove
 * return null even when the list is empty, where LinkedList.remove would throw. Other inherited
 * methods, such as addLast, keep their LinkedList behaviour.
 */
package com.elrovio.util;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.util.LinkedList;

/**
 * 忽略写入与取出的链表：add 恒返回 true，poll / remove 恒返回 null，poll 时输出日志。
 */
public class FixSpLinkList extends LinkedList {

	public FixSpLinkList() {

	}

	@Override
	public boolean add(Object o) {
		ANRTrace.e(8442);
		ANRTrace.a(8442);
		return true;
	}

	@Override
	public Object poll() {
		ANRTrace.e(8443);
		Debug.warn("QueuedWork8.0", "poll null");
		ANRTrace.a(8443);
		return null;
	}

	@Override
	public Object remove() {
		ANRTrace.e(8444);
		ANRTrace.a(8444);
		return null;
	}

}
