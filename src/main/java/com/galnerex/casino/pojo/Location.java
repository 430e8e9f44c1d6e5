/*
 * Serializable record of a location with its sequence id, name, code, input date and the sequence
 * id of its nation; it holds no logic beyond get and set.
 */
package com.galnerex.casino.pojo;

import com.valtario.component.ComponentPojo;

import java.io.Serializable;

public class Location extends ComponentPojo implements Serializable {
	/**
	 * Java serialization checks this value when reading, so changing it makes earlier serialized
	 * Location objects unreadable.
	 */
	private static final long serialVersionUID = -8679027159333397779L;
	
    private Long locationSeq;
    private String name;
    private String code;
    private String inputDate;
    private Long nationSeq;

    
	public Long getLocationSeq() {
		return locationSeq;
	}
	
	public void setLocationSeq(Long locationSeq) {
		this.locationSeq = locationSeq;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public String getInputDate() {
		return inputDate;
	}
	
	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}

	public Long getNationSeq() {
		return nationSeq;
	}

	public void setNationSeq(Long nationSeq) {
		this.nationSeq = nationSeq;
	}
	
}
