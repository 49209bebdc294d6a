/*
 * Static helpers for query strings: pull single values or the access token out of a URL, split a
 * query into SnsParameter pairs or join pairs back, percent-decode text to UTF-8, and take the
 * last path segment. None of them encodes or decodes values except decodePercent.
 */
package com.renvozo.libmtsns.net.http;

import android.text.TextUtils;

import com.res.ANRTrace;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class UrlUtils {
	/**
	 * Extract access_token's value from url or redirect url.
	 */
	public static String extractAccessToken(String url) {
		ANRTrace.e(53946);
		// Stays null when the URL has no access_token; a null URL throws inside the try and also
		// yields null.
		String token = null;
		try {
			if (url.contains("access_token=")) {
				int start = url.indexOf("access_token=");
				// 13 is the length of "access_token=", so start lands on the token's first
				// character; "x?access_token=abc&y=1" gives "abc".
				start += 13;
				int end = url.indexOf("&", start);
				if (end == -1) {
					end = url.length();
				}
				token = url.substring(start, end);
			}
		} catch (Exception e) {
			ANRTrace.a(53946);
			return null;
		}
		ANRTrace.a(53946);
		return token;
	}

	/**
	 * 将kv数组参数转换为请求字符串
	 */
	public static String joinParams(List<SnsParameter> params) {
		ANRTrace.e(53945);
		if (params == null || params.size() == 0) {
			ANRTrace.a(53945);
			// A null list gives the message "null is null" and an empty one "[] is null".
			throw new NullPointerException(params + " is null");
		}

		StringBuilder sb = new StringBuilder();
		for (SnsParameter param : params) {
			// Names and values are joined as given, with no escaping of '&' or '='.
			sb.append(param.getName()).append("=").append(param.getValue())
					.append("&");
		}
		// Drops the trailing '&'; the size check above guarantees at least one.
		sb.deleteCharAt(sb.length() - 1);
		String str = sb.toString();
		ANRTrace.a(53945);
		return str;
	}

	/**
	 * 获取Url参询字符串中指定参数的值。
	 * 
	 * @param url
	 *            url地址
	 * @param paramName
	 *            参数名称
	 * @return 参数值，若果没有找到，则返回null
	 */
	public static String getParamValue(String url, String paramName) {
		ANRTrace.e(53948);
		if (TextUtils.isEmpty(url)) {
			ANRTrace.a(53948);
			throw new NullPointerException("URL is null");
		}
		if (TextUtils.isEmpty(paramName)) {
			ANRTrace.a(53948);
			throw new NullPointerException("paramater name is null");
		}
		String name = paramName + "=";
		String value = null;
		// Matches the name only at the start or right after '?', '&' or '#'.
		int start = url.indexOf(name);
		// For "a?xid=1&id=2" the first hit at index 3 follows 'x' and is skipped; the next, at 8,
		// follows '&' and is accepted. A hit at index 0 is taken as is.
		while (start > 0 && "?&#".indexOf(url.charAt(start - 1)) == -1) {
			start = url.indexOf(name, start + 1);
		}
		if (start != -1) {
			start += name.length();
			// The value runs to the next '&' or the end of the URL, so a following '#' fragment
			// stays in it.
			int end = url.indexOf("&", start);
			if (end == -1) {
				end = url.length();
			}
			value = url.substring(start, end);
		}
		ANRTrace.a(53948);
		return value;
	}

	/**
	 * 请求字符串转换为键值对数组key=value&,key=value
	 */
	public static List<SnsParameter> parseParams(String query) {
		ANRTrace.e(53947);
		// Strips one leading '?' so a raw "?a=1" query parses the same as "a=1".
		if (query.startsWith("?")) {
			query = query.substring(1);
		}
		List<SnsParameter> nvPairs = new ArrayList<SnsParameter>();
		if (query != null && !query.equals("")) {
			String[] vs = query.split("&");
			for (String kv : vs) {
				if (kv != null && !kv.equals("")) {
					// Pieces without '=' are dropped, so "a=1&flag&b=" yields (a,1) and (b,"").
					int flag = kv.indexOf('=');
					if (flag > -1) {
						// Splits on the first '=' only, so "k=a=b" yields value
						// "a=b". "=v" yields an empty name.
						String[] rs = kv.split("=", 2);
						// A missing value is treated as empty
						nvPairs.add(new SnsParameter(rs[0], rs.length > 1 ? rs[1] : ""));
					}
				}
			}
		}
		ANRTrace.a(53947);
		return nvPairs;
	}

	/**
	 * 百分号解码
	 */
	public static String decodePercent(String str) {
		ANRTrace.e(53949);
		int length = 0;
		// First pass sizes the byte array: each "%XY" counts as one byte, every other char as one,
		// so "a%20b" needs 3.
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) == '%')
				i += 2;
			length++;
		}
		byte[] binArray = new byte[length];
		for (int i = 0, offset = 0; i < str.length(); i++, offset++) {
			if (str.charAt(i) != '%') {
				// Plain chars keep only their low 8 bits, so input is expected to be ASCII outside
				// escapes.
				binArray[offset] = (byte) str.charAt(i);
			} else {
				String c = str.charAt(i + 1) + "";
				c += str.charAt(i + 2);
				// Two hex digits become one byte; bad hex throws NumberFormatException and a '%'
				// near the end throws StringIndexOutOfBoundsException.
				binArray[offset] = Integer.valueOf(c, 16).byteValue();
				i += 2;
			}
		}

		String retStr = "";
		try {
			// The bytes are read as UTF-8, so "a%20b" returns "a b" and multi-byte escapes rejoin
			// into one character.
			retStr = new String(binArray, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		ANRTrace.a(53949);
		return retStr;
	}

	/**
	 * 返回url中最后一个'/'之后的部分
	 */
	public static String lastPathSegment(String url) {
		ANRTrace.e(53950);
		if (url != null) {
			int start = url.lastIndexOf("/");
			// Returns null when there is no '/' or the URL ends with one: "h/p/img.png" gives
			// "img.png", "h/p/" gives null.
			if (start != -1 && start < url.length() - 1) {
				String result = url.substring(start + 1);
				ANRTrace.a(53950);
				return result;
			}
		}
		ANRTrace.a(53950);
		return null;
	}
}
