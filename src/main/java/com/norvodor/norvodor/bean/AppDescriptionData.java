/*
 * Describes an installable app package by id, version text, numeric version, name, file,
 * description, size and a separate real file name, and can be passed through Java serialization.
 */
package com.norvodor.norvodor.bean;

import java.io.Serializable;

public class AppDescriptionData implements Serializable {
    /**
     * Text fields start as empty strings and aversion at zero, so an instance that was never
     * filled in prints no nulls.
     */
    public String appid ="";
    public String appversion="";
    public int aversion = 0;
    public String appname = "";
    public String appfile = "";
    public String appdescription = "";
    public String appsize = "";

    public String appRealfile = "";



    @Override
    public String toString() {
        return "AppDescriptionData{" +
                "appid='" + appid + '\'' +
                ", appversion='" + appversion + '\'' +
                ", aversion=" + aversion +
                ", appname='" + appname + '\'' +
                ", appfile='" + appfile + '\'' +
                ", appdescription='" + appdescription + '\'' +
                ", appsize='" + appsize + '\'' +
                ", appRealfile='" + appRealfile + '\'' +
                '}';
    }


}
