/*
 * Holds one name/value string pair used as a request parameter, serializable and sortable by name
 * then value. Equality and ordering look at the same two fields, so equals is true exactly when
 * compareTo returns 0.
 */
package com.renvozo.libmtsns.net.http;

import com.res.ANRTrace;

import java.io.Serializable;

/**
 * 键值对。
 * 
 */
public class SnsParameter implements Serializable, Comparable {

	private static final long serialVersionUID = 2721340807561333705L;
	public String name;
	public String value;

	public SnsParameter() {
	};

	public SnsParameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * 首先根据name进行排序，如果name相等，再根据value进行排序
	 */
	public int compareTo(SnsParameter another) {
		ANRTrace.e(54068);
		// A tie on name falls back to value, so (a,z) sorts before (b,a) and (a,b) before (a,c). A
		// null name or value on either side throws NullPointerException.
		int compare = this.name.compareTo(another.getName());
		if (compare == 0) {
			compare = this.value.compareTo(another.getValue());
		}
		ANRTrace.a(54068);
		return compare;
	}

	@Override
	public int compareTo(Object o) {
		ANRTrace.e(54069);
		// The raw Comparable overload only casts, so comparing with anything other than an
		// SnsParameter throws ClassCastException.
		int compare = compareTo((SnsParameter) o);
		ANRTrace.a(54069);
		return compare;
	}

	@Override
	public boolean equals(Object o) {
		ANRTrace.e(54067);
		if (o == null) {
			ANRTrace.a(54067);
			return false;
		}
		if (this == o) {
			ANRTrace.a(54067);
			return true;
		}
		if (o instanceof SnsParameter) {
			SnsParameter that = (SnsParameter) o;
			// A null name or value on this pair throws NullPointerException here rather than
			// returning false.
			boolean equals = getName().equals(that.getName())
					&& getValue().equals(that.getValue());
			ANRTrace.a(54067);
			return equals;
		}
		ANRTrace.a(54067);
		return false;
	}

	public String getName() {
		ANRTrace.e(54062);
		String str = this.name;
		ANRTrace.a(54062);
		return str;
	}

	public String getValue() {
		ANRTrace.e(54064);
		String str = this.value;
		ANRTrace.a(54064);
		return str;
	}

	public void setName(String name) {
		ANRTrace.e(54063);
		this.name = name;
		ANRTrace.a(54063);
	}

	public void setValue(String value) {
		ANRTrace.e(54065);
		this.value = value;
		ANRTrace.a(54065);
	}

	@Override
	public String toString() {
		ANRTrace.e(54066);
		StringBuilder sb = new StringBuilder();
		sb.append("Parameter [name=").append(name).append(", value=")
				.append(value).append("]");
		String str = sb.toString();
		ANRTrace.a(54066);
		return str;
	}
}
