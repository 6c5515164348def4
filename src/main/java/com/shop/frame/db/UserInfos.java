package com.shop.frame.db;

/**
 * One contact row kept on the device: a friend, the "new friend messages" entry or the user
 * itself. status holds the customer category ("11".."14"), friendClass "1" (plain) or "2"
 * (customer who bought).
 */
public class UserInfos {
	private String userid;
	private String username;
	private String portrait;
	private String status;
	private String friendClass;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFriendClass() {
		return friendClass;
	}

	public void setFriendClass(String friendClass) {
		this.friendClass = friendClass;
	}
}
