/*
 * Serializable record of one device's attributes, with a getter and setter for each field and no
 * other behaviour. Most int fields start at -1, while Strings start null and isNew starts false.
 * None of the fields is transient, so all of them take part in Java serialization.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class DeviceModel implements Serializable {
	/**
	 * model, bind_cateye and type_id are free-form strings; nothing here checks their contents.
	 */
	private String model;
	private String bind_cateye;
	private String type_id;

	public String getBind_cateye() {
		return bind_cateye;
	}

	public void setBind_cateye(String bind_cateye) {
		this.bind_cateye = bind_cateye;
	}

	/**
	 * serialNumber is a separate field from sn, and nothing keeps the two in step.
	 */
	private String serialNumber;
	private String manufacturer;

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getType_id() {
		return type_id;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	/**
	 * The accessors use JavaBeans boolean naming, so bean tools see this property as new.
	 */
	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean aNew) {
		isNew = aNew;
	}

	/**
	 * modelId has no initialiser and so starts at 0, unlike the -1 defaults of the int fields
	 * below.
	 */
	private int modelId;
	private boolean isNew = false;

	public int getModelId() {
		return modelId;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	private String sn;
	/**
	 * Starting at -1 lets a stored 0 be told apart from a value that was never assigned.
	 */
	private int com = -1;
	private int network_type = -1;
	private int product_id = -1;
	private String product_name;
	private String mac;
	private int device_id = -1;
	private String soft_ver;
	private int node_type = -1;
	private int endpoint = -1;
	private int node_id = -1;
	private String device_attr;
	private String hard_ver;
	private String device_name;
	private int address = -1;
	/**
	 * create_time is kept as a String and is not parsed.
	 */
	private String create_time;
	private int room_id = -1;
	private String product_type;

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public int getCom() {
		return com;
	}

	/**
	 * Setters store any int, including -1 again, which makes the field look unset.
	 */
	public void setCom(int com) {
		this.com = com;
	}

	public int getNetwork_type() {
		return network_type;
	}

	public void setNetwork_type(int network_type) {
		this.network_type = network_type;
	}

	public int getProduct_id() {
		return product_id;
	}

	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public int getDevice_id() {
		return device_id;
	}

	public void setDevice_id(int device_id) {
		this.device_id = device_id;
	}

	public String getSoft_ver() {
		return soft_ver;
	}

	public void setSoft_ver(String soft_ver) {
		this.soft_ver = soft_ver;
	}

	public int getNode_type() {
		return node_type;
	}

	public void setNode_type(int node_type) {
		this.node_type = node_type;
	}

	public int getEndpoint() {
		return endpoint;
	}

	public void setEndpoint(int endpoint) {
		this.endpoint = endpoint;
	}

	public int getNode_id() {
		return node_id;
	}

	public void setNode_id(int node_id) {
		this.node_id = node_id;
	}

	public String getDevice_attr() {
		return device_attr;
	}

	public void setDevice_attr(String device_attr) {
		this.device_attr = device_attr;
	}

	public String getHard_ver() {
		return hard_ver;
	}

	public void setHard_ver(String hard_ver) {
		this.hard_ver = hard_ver;
	}

	public String getDevice_name() {
		return device_name;
	}

	public void setDevice_name(String device_name) {
		this.device_name = device_name;
	}

	public int getAddress() {
		return address;
	}

	public void setAddress(int address) {
		this.address = address;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public int getRoom_id() {
		return room_id;
	}

	/**
	 * room_id stays -1 until setRoom_id is called.
	 */
	public void setRoom_id(int room_id) {
		this.room_id = room_id;
	}

	public String getProduct_type() {
		return product_type;
	}

	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	/**
	 * serialNumber and manufacturer start null and change only through these setters.
	 */
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}
}
