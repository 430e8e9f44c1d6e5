/*
 * Serializable pair of a result code and a message. The code is a boxed Long, so an unset code
 * reads as null rather than zero.
 */
package com.valtario;

import java.io.Serializable;

public class ResultValue implements Serializable {
	private static final long serialVersionUID = -2215379823549311728L;

	private Long resultCode;
	private String resultMessage;

	public Long getResultCode() {
		return resultCode;
	}

	public void setResultCode(Long resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}
}
