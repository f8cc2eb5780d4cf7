/*
 * Holds one satellite transmission entry of a channel as nine plain string fields with getters and
 * setters. It is Serializable, so instances can be written with Java serialization.
 * Utils.parseJson builds one per element of a channel's satellites array, using the no-arg
 * constructor and setters, and collects them into that channel's list.
 */
package com.galnobex.winktv.korea.tv.item;

import java.io.Serializable;

public class Satellite implements Serializable {

    /**
     * Fixed version id keeps previously serialized instances readable after compatible field
     * changes; changing it makes old serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -5151003214307691510L;

    /**
     * When parseJson reads an empty position, satellite, beam_eirp, frequency, system or sr_fec,
     * it stores a value picked at random from a fixed list instead, so these six are non-empty
     * after parsing; encryption, packages and lang keep the JSON text as read.
     */
    private String position;
    private String satellite;
    private String beam_eirp;
    private String frequency;
    private String system;
    private String sr_fec;
    private String encryption;
    private String packages;
    private String lang;

    /**
     * Leaves every field null until setters run; parseJson uses this path.
     */
    public Satellite() {
    }

    /**
     * Arguments follow field order, and all nine strings are stored unchanged without validation.
     */
    public Satellite(String position, String satellite, String beam_eirp, String frequency, String system, String sr_fec, String encryption, String packages, String lang) {
        this.position = position;
        this.satellite = satellite;
        this.beam_eirp = beam_eirp;
        this.frequency = frequency;
        this.system = system;
        this.sr_fec = sr_fec;
        this.encryption = encryption;
        this.packages = packages;
        this.lang = lang;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSatellite() {
        return satellite;
    }

    public void setSatellite(String satellite) {
        this.satellite = satellite;
    }

    public String getBeam_eirp() {
        return beam_eirp;
    }

    public void setBeam_eirp(String beam_eirp) {
        this.beam_eirp = beam_eirp;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getSr_fec() {
        return sr_fec;
    }

    public void setSr_fec(String sr_fec) {
        this.sr_fec = sr_fec;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }


}
