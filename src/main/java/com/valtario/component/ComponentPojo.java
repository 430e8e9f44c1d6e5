package com.valtario.component;

import com.valtario.PojoObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.simple.JSONValue;

/**
 * 자주 사용되는 json 형태의 응답 전문<br>
 * 
 * {resultCode:, resultMessage:, ...} 의 형태로 응답 생성<br>
 *
 */
public class ComponentPojo extends PojoObject {

	private static final long serialVersionUID = -8951421097641796314L;

	/**
	 * 응답 전문 string
	 * @return
	 */
	public String toResultJsonString() {
		// LinkedHashMap keeps resultCode and resultMessage first in the JSON output, in insertion
		// order.
		Map<String,Object> map = new LinkedHashMap<String,Object>();
		map.put(StaticClass.RESULT_CODE, getResultCode());
		map.put(StaticClass.RESULT_MESSAGE, getResultMessage());
		return JSONValue.toJSONString(map);
	}

	
	/**
	 * 응답 전문 string
	 * result code 를 세팅해줄 수도 있다. 
	 * @return
	 */
	public String toResultJsonString(long resultCode) {
		// This overload stores the code on the object, so later calls without a code reuse it.
		setResultCode(new Long(resultCode));
		return toResultJsonString();
	}
	
	/**
	 * 응답 전문 string
	 * result message 를 세팅해줄수도 있다.
	 * @param resultMessage
	 * @return
	 */
	public String toResultJsonString(String resultMessage) {
		setResultMessage(resultMessage);
		return toResultJsonString();
	}
	
	/**
	 * 응답 전문 string
	 * result code & message 를 세팅해줄 수도 있다.
	 * @param resultCode
	 * @param resultMessage
	 * @return
	 */
	public String toResultJsonString(long resultCode,String resultMessage) {
		setResultCode(new Long(resultCode));
		setResultMessage(resultMessage);
		return toResultJsonString();
	}
	
	/**
	 * 응답 전문 string
	 * result 이외에 추가될 값만 넣어줄수 있다.
	 * @return
	 */
	public String toResultJsonStringAddition(String name,String value) {
		Map<String,Object> map = new LinkedHashMap<String,Object>();
		map.put(StaticClass.RESULT_CODE, getResultCode());
		map.put(StaticClass.RESULT_MESSAGE, getResultMessage());
		// If name is "resultCode" or "resultMessage", this replaces that result field's value.
		map.put(name, value);
		return JSONValue.toJSONString(map);
	}

	/**
	 * 응답 전문 string
	 * result 이외에 추가될 값만 넣어줄수 있다.
	 * @return
	 */
	public String toResultJsonStringAddition(Map<String,Object> addition) {
		Map<String,Object> map = new LinkedHashMap<String,Object>();
		map.put(StaticClass.RESULT_CODE, getResultCode());
		map.put(StaticClass.RESULT_MESSAGE, getResultMessage());
		
		for (Map.Entry<String, Object> entry : addition.entrySet()) {
			// Unlike the single-pair version, keys that collide with the result fields are
			// skipped, so the result code and message always win.
			if (!map.containsKey(entry.getKey())) {
				map.put(entry.getKey().toString(), entry.getValue());
			}
		}
		return JSONValue.toJSONString(map);
	}
	
}
