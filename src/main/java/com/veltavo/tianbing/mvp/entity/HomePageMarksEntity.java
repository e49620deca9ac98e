/*
 * Holds four strings that are set and read as a group: the chosen home tab and a separate order
 * type for each of three content lists. It implements Serializable without declaring
 * serialVersionUID, so the JVM derives the ID from the class shape. Adding, removing or retyping a
 * field therefore makes earlier serialized copies fail to deserialize.
 */
package com.veltavo.tianbing.mvp.entity;

import java.io.Serializable;

public class HomePageMarksEntity implements Serializable {

    private String home_tab;
    private String pastry_order_type;
    private String shred_order_type;
    private String audio_order_type;

    public String getHome_tab() {
        return home_tab;
    }

    public void setHome_tab(String home_tab) {
        this.home_tab = home_tab;
    }

    public String getPastry_order_type() {
        return pastry_order_type;
    }

    public void setPastry_order_type(String pastry_order_type) {
        this.pastry_order_type = pastry_order_type;
    }

    public String getShred_order_type() {
        return shred_order_type;
    }

    public void setShred_order_type(String shred_order_type) {
        this.shred_order_type = shred_order_type;
    }

    public String getAudio_order_type() {
        return audio_order_type;
    }

    public void setAudio_order_type(String audio_order_type) {
        this.audio_order_type = audio_order_type;
    }
}
