/*
 * Serializable bean holding one command entry: command strings, a primary key and nullable Integer
 * settings, each reached through a plain getter and setter.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class DeviceModelCMDList implements Serializable {

	private String cmd;
	/**
	 * pk is a primitive int and reads 0 until set, while the Integer fields below read null until
	 * set.
	 */
	private int pk;
	/**
	 * The field is capitalised, but its accessors are getName and setName.
	 */
	private String Name;
	private String control;
	private String back;
	private String query;
	private Integer cmdIndex;

	private Integer isstudy;
	private Integer delay;
	private Integer deviceId;

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public int getPk() {
		return pk;
	}

	public void setPk(int pk) {
		this.pk = pk;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getControl() {
		return control;
	}

	public void setControl(String control) {
		this.control = control;
	}

	public String getBack() {
		return back;
	}

	public void setBack(String back) {
		this.back = back;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public Integer getCmdIndex() {
		return cmdIndex;
	}

	public void setCmdIndex(Integer cmdIndex) {
		this.cmdIndex = cmdIndex;
	}

	/**
	 * Returns null when never set, so unboxing the result into an int throws NullPointerException.
	 */
	public Integer getIsstudy() {
		return isstudy;
	}

	public void setIsstudy(Integer isstudy) {
		this.isstudy = isstudy;
	}

	public Integer getDelay() {
		return delay;
	}

	public void setDelay(Integer delay) {
		this.delay = delay;
	}

	public Integer getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}
}
