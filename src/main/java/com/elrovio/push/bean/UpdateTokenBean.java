/*
 * Serializable holder for a code, a message and a request id, with a getter and a setter for each,
 * all bracketed by ANRTrace calls.
 */
package com.elrovio.push.bean;

import com.res.ANRTrace;

import java.io.Serializable;

public class UpdateTokenBean implements Serializable {

	private int code;
	private String msg;
	/**
	 * The field keeps its underscore, while its accessors use the camel-case names getRequestId
	 * and setRequestId.
	 */
	private String request_id;

	public int getCode(){
		ANRTrace.e(18681);
		int code = this.code;
		ANRTrace.a(18681);
		return code;
	}

	public String getMsg(){
		ANRTrace.e(18683);
		String msg = this.msg;
		ANRTrace.a(18683);
		return msg;
	}

	public String getRequestId(){
		ANRTrace.e(18685);
		String request_id = this.request_id;
		ANRTrace.a(18685);
		return request_id;
	}

	public void setCode(final int code){
		ANRTrace.e(18682);
		this.code = code;
		ANRTrace.a(18682);
	}

	public void setMsg(final String msg){
		ANRTrace.e(18684);
		this.msg = msg;
		ANRTrace.a(18684);
	}

	public void setRequestId(final String request_id){
		ANRTrace.e(18686);
		this.request_id = request_id;
		ANRTrace.a(18686);
	}
}
