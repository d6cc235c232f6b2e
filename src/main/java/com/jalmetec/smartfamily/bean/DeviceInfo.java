/*
 * Describes one device as a flat record of identifiers, versions, names and placement values. An
 * instance is either built empty and filled by setters, or built all at once through the
 * 25-argument constructor. Being Serializable, it can go through Java serialization, which writes
 * every one of these non-static, non-transient fields. toString prints all of them for logging.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    /**
     * Boxed Long so the value can be null; assigning getID() to a primitive long while it is null
     * throws NullPointerException.
     */
    private Long ID = null;
    /**
     * Unlike the other int fields, modelId starts at 0, not -1.
     */
    private int modelId;
    private String sn;
    /**
     * Starts at -1, as do network_type, product_id, device_id, node_type, endpoint, node_id,
     * address and room_id; the no-argument constructor keeps these, so a default-built instance
     * reports -1 until a setter runs.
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
    private String create_time;
    private int room_id = -1;
    private String product_type;
    /**
     * Starts false; only setIsNew or the full constructor changes it.
     */
    private boolean isNew = false;
    private String serialNumber;
    private String manufacturer;
    private String type_id;
    private String model;

    /**
     * Leaves every field at its declared initial value: null for the Strings and ID, -1 for the
     * listed ints, 0 for modelId and false for isNew.
     */
    public DeviceInfo() {
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * type_id is a String while product_id and device_id are ints, so comparisons against it must
     * use equals rather than ==.
     */
    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Assigns each argument to the field of the same name and overrides every declared default, so
     * passing -1 or null here gives the same state as leaving that field unset. Arguments are
     * positional and many share a type, so swapping two ints such as node_id and endpoint still
     * compiles but stores them in the wrong fields.
     */
    public DeviceInfo(Long ID, int modelId, String sn, int com, int network_type,
                      int product_id, String product_name, String mac, int device_id,
                      String soft_ver, int node_type, int endpoint, int node_id,
                      String device_attr, String hard_ver, String device_name, int address,
                      String create_time, int room_id, String product_type, boolean isNew,
                      String serialNumber, String manufacturer, String type_id,
                      String model) {
        this.ID = ID;
        this.modelId = modelId;
        this.sn = sn;
        this.com = com;
        this.network_type = network_type;
        this.product_id = product_id;
        this.product_name = product_name;
        this.mac = mac;
        this.device_id = device_id;
        this.soft_ver = soft_ver;
        this.node_type = node_type;
        this.endpoint = endpoint;
        this.node_id = node_id;
        this.device_attr = device_attr;
        this.hard_ver = hard_ver;
        this.device_name = device_name;
        this.address = address;
        this.create_time = create_time;
        this.room_id = room_id;
        this.product_type = product_type;
        this.isNew = isNew;
        this.serialNumber = serialNumber;
        this.manufacturer = manufacturer;
        this.type_id = type_id;
        this.model = model;
    }

    public boolean getIsNew() {
        return this.isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getProduct_type() {
        return this.product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public int getRoom_id() {
        return this.room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    /**
     * create_time is kept as text; nothing here parses or formats it.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getHard_ver() {
        return hard_ver;
    }

    public void setHard_ver(String hard_ver) {
        this.hard_ver = hard_ver;
    }

    public String getDevice_attr() {
        return device_attr;
    }

    public void setDevice_attr(String device_attr) {
        this.device_attr = device_attr;
    }

    public int getNode_id() {
        return node_id;
    }

    public void setNode_id(int node_id) {
        this.node_id = node_id;
    }

    public int getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(int endpoint) {
        this.endpoint = endpoint;
    }

    public int getNode_type() {
        return node_type;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }

    public String getSoft_ver() {
        return soft_ver;
    }

    public void setSoft_ver(String soft_ver) {
        this.soft_ver = soft_ver;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getProduct_name() {
        return product_name;
    }

    /**
     * Stores the name as given; product_name and device_name are separate fields and neither is
     * derived from the other.
     */
    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(int network_type) {
        this.network_type = network_type;
    }

    public int getCom() {
        return com;
    }

    public void setCom(int com) {
        this.com = com;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public Long getID() {
        return ID;
    }

    /**
     * Passing null returns the ID to its default-built state.
     */
    public void setID(Long ID) {
        this.ID = ID;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes, while numbers and the flag print bare; a null
        // String shows as 'null', e.g. sn='null', whereas a null ID prints as ID=null. Fields
        // appear in declaration order, and a new field must be added here too to show up in the
        // output.
        return "DeviceInfo{" +
                "ID=" + ID +
                ", modelId=" + modelId +
                ", sn='" + sn + '\'' +
                ", com=" + com +
                ", network_type=" + network_type +
                ", product_id=" + product_id +
                ", product_name='" + product_name + '\'' +
                ", mac='" + mac + '\'' +
                ", device_id=" + device_id +
                ", soft_ver='" + soft_ver + '\'' +
                ", node_type=" + node_type +
                ", endpoint=" + endpoint +
                ", node_id=" + node_id +
                ", device_attr='" + device_attr + '\'' +
                ", hard_ver='" + hard_ver + '\'' +
                ", device_name='" + device_name + '\'' +
                ", address=" + address +
                ", create_time='" + create_time + '\'' +
                ", room_id=" + room_id +
                ", product_type='" + product_type + '\'' +
                ", isNew=" + isNew +
                ", serialNumber='" + serialNumber + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", type_id='" + type_id + '\'' +
                ", model='" + model + '\'' +
                '}';
    }

}
