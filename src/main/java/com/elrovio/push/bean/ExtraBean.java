/*
 * Serializable holder for five string fields (mode, item, url, theme and thumbnail), each with a
 * getter and a setter. Every accessor brackets its single read or write between ANRTrace.e and
 * ANRTrace.a calls that share one number.
 */
package com.elrovio.push.bean;

import com.res.ANRTrace;

import java.io.Serializable;

public class ExtraBean implements Serializable {

	private String mode;
	private String item;
	private String url;
	private String theme;
	private String thumbnail;

	/**
	 * The field is read into a local first so that ANRTrace.a runs after the read and before the
	 * return; every getter in this class follows that same enter, read, exit order.
	 */
	public String getItem(){
		ANRTrace.e(31312);
		String item = this.item;
		ANRTrace.a(31312);
		return item;
	}

	public String getMode(){
		ANRTrace.e(31308);
		String mode = this.mode;
		ANRTrace.a(31308);
		return mode;
	}

	public String getTheme(){
		ANRTrace.e(31310);
		String theme = this.theme;
		ANRTrace.a(31310);
		return theme;
	}

	public String getThumbnail(){
		ANRTrace.e(31306);
		String thumbnail = this.thumbnail;
		ANRTrace.a(31306);
		return thumbnail;
	}

	public String getUrl(){
		ANRTrace.e(31314);
		String url = this.url;
		ANRTrace.a(31314);
		return url;
	}

	public void setItem(final String item){
		ANRTrace.e(31313);
		this.item = item;
		ANRTrace.a(31313);
	}

	public void setMode(final String mode){
		ANRTrace.e(31309);
		this.mode = mode;
		ANRTrace.a(31309);
	}

	public void setTheme(final String theme){
		ANRTrace.e(31311);
		this.theme = theme;
		ANRTrace.a(31311);
	}

	public void setThumbnail(final String thumbnail){
		ANRTrace.e(31307);
		this.thumbnail = thumbnail;
		ANRTrace.a(31307);
	}

	public void setUrl(final String url){
		ANRTrace.e(31315);
		this.url = url;
		ANRTrace.a(31315);
	}
}
