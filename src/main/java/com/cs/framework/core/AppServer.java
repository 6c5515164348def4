/*
 * Plain bean with two fields, both null until their setters run; it does no checking or parsing of
 * its own.
 */
package com.cs.framework.core;

/**
 * One selectable server from the update_servers list ("name=ip").
 */
public class AppServer {
	private String serverName;
	private String serverIP;

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServerIP() {
		return serverIP;
	}

	public void setServerIP(String serverIP) {
		this.serverIP = serverIP;
	}
}
