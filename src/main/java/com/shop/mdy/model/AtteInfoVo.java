/*
 * Holds three attendance figures, atteEarly, atteForget and atteLate, as doubles that read 0.0
 * until set, and the accessors store and return them unchanged.
 */
package com.shop.mdy.model;

public class AtteInfoVo {
	private double atteEarly;
	private double atteForget;
	private double atteLate;

	public double getAtteEarly() {
		return atteEarly;
	}
	public double getAtteForget() {
		return atteForget;
	}
	public double getAtteLate() {
		return atteLate;
	}
	public void setAtteEarly(double atteEarly) {
		this.atteEarly = atteEarly;
	}
	public void setAtteForget(double atteForget) {
		this.atteForget = atteForget;
	}
	public void setAtteLate(double atteLate) {
		this.atteLate = atteLate;
	}
	
}
