/*
 * Holds one gateway's serial, address, alias, network settings, online state and privilege.
 * Because Gson maps JSON keys onto these field names, renaming a field such as net_mode leaves it
 * unfilled without any error, and an unfilled int reads as 0. Port, gateway, DNS, net mode and
 * netmask have only setters and privilege has only a getter, so those values pass through this
 * class in one direction.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

/** A gateway as the relay lists it (gateway_list) or as the LAN search finds it; Gson fills it by these field names. */
public class GatewayInfo implements Serializable {
    private String sn;
    private String ip;
    private String alias;
    private int port;
    private String gateway;
    private String dns;
    private int net_mode;
    private String netmask;
    private int online;
    private int privilege;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public void setNet_mode(int net_mode) {
        this.net_mode = net_mode;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getPrivilege() {
        return privilege;
    }
}
