/*
 * Serializable holder for update data: an id, four int settings, and content, title and url
 * strings. It declares only getters, and PushUtil.filterUpdate reads its version to decide whether
 * the update is passed on.
 */
package com.elrovio.push.bean;

import com.res.ANRTrace;

import java.io.Serializable;

public class UpdateBean implements Serializable {
	/**
	 * Public key string shared with other code; nothing in this class reads it.
	 */
	public static final String KEY_UPDATE = "updatedata";

	private int id = 0;
	private int updatetype;
	private int action;
	private int version;
	private int poptype;
	private String content;
	private String title;
	private String url;

	public int getAction(){
		ANRTrace.e(23565);
		int action = this.action;
		ANRTrace.a(23565);
		return action;
	}
	public String getContent(){
		ANRTrace.e(23569);
		String content = this.content;
		ANRTrace.a(23569);
		return content;
	}
	public int getId(){
		ANRTrace.e(23563);
		int id = this.id;
		ANRTrace.a(23563);
		return id;
	}
	public int getPoptype(){
		ANRTrace.e(23567);
		int poptype = this.poptype;
		ANRTrace.a(23567);
		return poptype;
	}
	public String getTitle(){
		ANRTrace.e(23568);
		String title = this.title;
		ANRTrace.a(23568);
		return title;
	}
	public int getUpdatetype(){
		ANRTrace.e(23564);
		int updatetype = this.updatetype;
		ANRTrace.a(23564);
		return updatetype;
	}
	public String getUrl(){
		ANRTrace.e(23570);
		String url = this.url;
		ANRTrace.a(23570);
		return url;
	}
	/**
	 * PushUtil.filterUpdate returns the bean only when this value is strictly greater than
	 * AppUtils.getVersionNumber(), so an equal version yields null.
	 */
	public int getVersion(){
		ANRTrace.e(23566);
		int version = this.version;
		ANRTrace.a(23566);
		return version;
	}
}
