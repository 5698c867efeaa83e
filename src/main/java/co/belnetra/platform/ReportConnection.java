/*
 * Network kind recorded in a ReportView through its connection field.
 */
package co.belnetra.platform;

/**
 * Connection types.
 */
public enum ReportConnection {
    WIFI
    ,
    DATA4G
    ,
    DATA3G
    ,
    DATA
    ,
    ETHERNET
    ,
    VPN
    ,
    WIMAX
    ,
    BLUETOOTH
}
