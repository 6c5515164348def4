/*
 * Carries an int status, an info text and a list of RetWdspType entries, each stored exactly as
 * set.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetWdspList {
	
	private int status;
	private String info;
	private List<RetWdspType> message;
	
	public String getInfo() {
		return info;
	}
	/**
	 * Returns the stored list reference itself, or null if setMessage was never called.
	 */
	public List<RetWdspType> getMessage() {
		return message;
	}
	public int getStatus() {
		return status;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setMessage(List<RetWdspType> message) {
		this.message = message;
	}
	public void setStatus(int status) {
		this.status = status;
	}

}
