package com.norvitix.vpnproxy.turbovpn.model;

/**
 * One VPN server: its country, flag, OpenVPN config text and the config's user and password.
 */
public class ServerModel {
    public String name;
    public String flag;
    public String ovpn;
    public String ovpnUserName;
    public String ovpnUserPassword;

    public ServerModel(String country, String flag, String ovpn, String ovpnUserName, String ovpnUserPassword) {
        this.name = country;
        this.flag = flag;
        this.ovpn = ovpn;
        this.ovpnUserName = ovpnUserName;
        this.ovpnUserPassword = ovpnUserPassword;
    }

    public String getName() {
        return name;
    }
}
