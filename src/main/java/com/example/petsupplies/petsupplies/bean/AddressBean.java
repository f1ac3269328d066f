/*
 * One address entry as plain data: the ids and zt as ints, and the name, phone, address texts and
 * time as strings, with a getter and a setter for each and no checks. Serializable lets it be put
 * in an Intent extra or a Bundle.
 */
package com.example.petsupplies.petsupplies.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    /**
     * Defaults to 0 when never set, as do user_id and zt.
     */
    private int id;
    private int user_id;
    private String user_name;
    private String user_phone;
    private String user_address;
    private String user_add;
    /**
     * time is kept as text and never parsed here.
     */
    private String time;
    private int zt;

    /**
     * The empty constructor lets reflection-based tools create it and fill it through the setters.
     */
    public AddressBean() {
    }

    /**
     * Takes every field in declaration order; strings are stored as given, null included.
     */
    public AddressBean(int id, int user_id, String user_name, String user_phone, String user_address, String user_add, String time, int zt) {
        this.id = id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.user_phone = user_phone;
        this.user_address = user_address;
        this.user_add = user_add;
        this.time = time;
        this.zt = zt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getUser_add() {
        return user_add;
    }

    public void setUser_add(String user_add) {
        this.user_add = user_add;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getZt() {
        return zt;
    }

    public void setZt(int zt) {
        this.zt = zt;
    }
}
