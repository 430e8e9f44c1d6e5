package com.galnerex.casino.pojo;

import com.valtario.component.ComponentPojo;
import com.valtario.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaccaratTableGame extends ComponentPojo implements Serializable{
	private static final long serialVersionUID = -8679027159333397779L;
	
	/**
	 * 시리얼 NO
	 */
	private Long tableGameSeq;
	
	/**
	 * 테이블 
	 */
	private Long baccaratTableSeq;
	
	/**
	 * 부가 설정
	 */
	private String setting;
	
	private String model;
	
	/**
	 * 예측 값
	 */
	private String predictValue;
	
	/**
	 * 플레이어 개수
	 */
	private Long playerCount;
	
	/**
	 * 뱅커 개수
	 */
	private Long bankerCount;
	
	/**
	 * 타이 개수
	 */
	private Long tieCount;
	
	/**
	 * 플레이어 페어 개수
	 */
	private Long playerPairCount;
	
	/**
	 * 뱅커 페어 개수
	 */
	private Long bankerPairCount;
	
	/**
	 * 시작 시간
	 */
	private String startTime;
	
	/**
	 * 바카라 테이블
	 */
	private BaccaratTable baccaratTable;
	
	/**
	 * 바카라 테이블 넘버들
	 */
	private List<BaccaratTableNumber> baccaratTableNumbers;

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getPredictValue() {
		return predictValue;
	}

	public void setPredictValue(String predictValue) {
		this.predictValue = predictValue;
	}

	public Long getPlayerCount() {
		return playerCount;
	}

	public void setPlayerCount(Long playerCount) {
		this.playerCount = playerCount;
	}

	public Long getBankerCount() {
		return bankerCount;
	}

	public void setBankerCount(Long bankerCount) {
		this.bankerCount = bankerCount;
	}

	public Long getTieCount() {
		return tieCount;
	}

	public void setTieCount(Long tieCount) {
		this.tieCount = tieCount;
	}

	public Long getPlayerPairCount() {
		return playerPairCount;
	}

	public void setPlayerPairCount(Long playerPairCount) {
		this.playerPairCount = playerPairCount;
	}

	public Long getBankerPairCount() {
		return bankerPairCount;
	}

	public void setBankerPairCount(Long bankerPairCount) {
		this.bankerPairCount = bankerPairCount;
	}

	public Long getTableGameSeq() {
		return tableGameSeq;
	}

	public void setTableGameSeq(Long tableGameSeq) {
		this.tableGameSeq = tableGameSeq;
	}

	public Long getBaccaratTableSeq() {
		return baccaratTableSeq;
	}

	public void setBaccaratTableSeq(Long baccaratTableSeq) {
		this.baccaratTableSeq = baccaratTableSeq;
	}
	
	public String getSetting() {
		return setting;
	}

	public void setSetting(String setting) {
		this.setting = setting;
	}
	
	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	@Override
	public String toString() {
		// Returns startTime passed through DateUtils.convertFormat with a Korean year/month/day
		// hour/minute/second pattern, so the object prints as its start time rather than as its
		// fields.
		return DateUtils.convertFormat(startTime, "yyyy년 MM월 dd일 HH시 mm분 ss초");
	}

	public List<BaccaratTableNumber> getBaccaratTableNumbers() {
		return baccaratTableNumbers;
	}

	public void setBaccaratTableNumbers(List<BaccaratTableNumber> baccaratTableNumbers) {
		this.baccaratTableNumbers = baccaratTableNumbers;
	}
	
	

	public BaccaratTable getBaccaratTable() {
		return baccaratTable;
	}

	public void setBaccaratTable(BaccaratTable baccaratTable) {
		this.baccaratTable = baccaratTable;
	}

	/**
	 * 커미션 여부
	 * @return
	 */
	public String getSettingCommission(){
		// Parses setting on every call. Any exception is swallowed, so a null or unparsable
		// setting, a missing commission key or a non-string value all return "Y".
		String value = "Y";
		if(setting != null) {
			try {
				JSONObject object = new JSONObject(setting);	
				return (String) object.get("commission");
			} catch (Exception e) {
			}
		}
		return value;
	}	
	
	public void setSettingCommission(String commission) {
		// A null or blank setting starts a fresh JSON object; otherwise the existing keys are kept
		// and only commission is replaced. If the existing text is not valid JSON, the
		// JSONException is swallowed, setting stays unchanged and the new value is dropped. Every
		// setSetting* method below follows this same pattern.
		if(setting == null || setting.trim().length() == 0) {
			try {
				JSONObject object = new JSONObject();
				object.put("commission", commission);
				this.setting = object.toString();
			} catch (JSONException e) {
			}
		}else {
			try {
				JSONObject object = new JSONObject(this.setting);
				object.put("commission", commission);
				this.setting = object.toString();
			} catch (JSONException e) {
			}
		}
	}
	
	public int getSettingBettingUnit(){
		// Returns 1 when setting is null, unparsable or lacks betting_unit. setSettingBettingUnit
		// stores the value as a JSON string, and org.json getInt converts a numeric string such as
		// "5" to 5. A non-numeric string throws, and the default is kept.
		int value = 1;
		if(setting != null) {
			try {
				JSONObject object = new JSONObject(setting);	
				value = object.getInt("betting_unit");
			} catch (Exception e) {
			}
		}
		return value;
	}
	public void setSettingBettingUnit(String bettingUnit) {
		if(setting == null || setting.trim().length() == 0) {
			try {
				JSONObject object = new JSONObject();
				object.put("betting_unit", bettingUnit);
				this.setting = object.toString();
			} catch (JSONException e) {
			}
		}else {
			try {
				JSONObject object = new JSONObject(this.setting);
				object.put("betting_unit", bettingUnit);
				this.setting = object.toString();
			} catch (JSONException e) {
			}
		}
	}
	
	/**
	 * 설정 시작 위치
	 * @return
	 */
	public int getSettingStartPosition(){
		// Returns 7 when start_position cannot be read. As in the other setting getters, no
		// failure escapes the method.
		int value = 7;
		if(setting != null) {
			try {
				JSONObject object = new JSONObject(setting);	
				value = object.getInt("start_position");
			} catch (Exception e) {
			}
		}
		return value;
	}
	
	public void setSettingStartPosition(int startPosition) {
		if(setting == null || setting.trim().length() == 0) {
			try {
				JSONObject object = new JSONObject();
				object.put("start_position", startPosition);
				this.setting = object.toString();
			} catch (JSONException e) {
			}
		}else {
			try {
				JSONObject object = new JSONObject(this.setting);
				object.put("start_position", startPosition);
				this.setting = object.toString();
			} catch (JSONException e) {
			}
		}
	}
	
	/**
	 * PSP 위치
	 * @return
	 */
	public int getSettingPspPosition(){
		// Returns 4 when psp_position is missing or unreadable.
		int value = 4;
		if(setting != null) {
			try {
				JSONObject object = new JSONObject(setting);	
				value = object.getInt("psp_position");
			} catch (Exception e) {
			}
		}
		return value;
	}
	
	public void setSettingPspPosition(int pspPosition) {
		if(setting == null || setting.trim().length() == 0) {
			try {
				JSONObject object = new JSONObject();
				object.put("psp_position", pspPosition);
				this.setting = object.toString();
			} catch (JSONException e) {
			}
		}else {
			try {
				JSONObject object = new JSONObject(this.setting);
				object.put("psp_position", pspPosition);
				this.setting = object.toString();
			} catch (JSONException e) {
			}
		}
	}
	
	
	/**
	 * 예측 방식 설정 값
	 * @return
	 */
	public String getSettingPredictionMethod(){
		// Returns "N" when prediction_method is missing or setting cannot be parsed.
		String value = "N";
		if(setting != null) {
			try {
				JSONObject object = new JSONObject(setting);	
				value = object.getString("prediction_method");
			} catch (Exception e) {
			}
		}
		return value;
	}
	
	public void setSettingPredictionMethod(String predictionMethod) {
		if(setting == null || setting.trim().length() == 0) {
			try {
				JSONObject object = new JSONObject();
				object.put("prediction_method", predictionMethod);
				this.setting = object.toString();
			} catch (JSONException e) {
			}
		}else {
			try {
				JSONObject object = new JSONObject(this.setting);
				object.put("prediction_method", predictionMethod);
				this.setting = object.toString();
			} catch (JSONException e) {
			}
		}
	}
	
	public int getSettingStepLength() {
		// Returns 6 when step_length is missing or setting cannot be parsed.
		int value = 6;
		if(setting != null) {
			try {
				JSONObject object = new JSONObject(setting);	
				value = object.getInt("step_length");
			} catch (Exception e) {
			}
		}
		return value;
	}
	public void setSettingStepLength(int stepLength) {
		if(setting == null || setting.trim().length() == 0) {
			try {
				JSONObject object = new JSONObject();
				object.put("step_length", stepLength);
				this.setting = object.toString();
			} catch (JSONException e) {
			}
		}else {
			try {
				JSONObject object = new JSONObject(this.setting);
				object.put("step_length", stepLength);
				this.setting = object.toString();
			} catch (JSONException e) {
			}
		}
	}

	private List<BaccaratTableNumber> getTableNumberWithoutTie(){
		// Builds a new list of the same BaccaratTableNumber objects with ties left out, in their
		// original order. A null baccaratTableNumbers throws NullPointerException.
		List<BaccaratTableNumber> newNumbers = new ArrayList<BaccaratTableNumber>();
		for(BaccaratTableNumber number: baccaratTableNumbers){
			if(!number.getValue().equals("T")) {
				newNumbers.add(number);
			}
		}
		return newNumbers;
	}
	
	/**
	 * 모든 카운트 계산함 합계 구하는 메소드
	 * @return
	 */
	public BaccaratTableNumber calculateTotalCount(){
		// Walks the results in order, keeping running totals, and stamps the totals so far onto
		// each number, so every entry holds counts up to and including itself. For P, T, B the
		// last entry ends with player 1, tie 1 and banker 1. Pair flags are counted independently
		// of the result letter, and a letter other than T, P or B adds to no side count. Returns
		// the last number, or null for an empty list. The game's own Long count fields are not
		// touched.
		BaccaratTableNumber number = null;
		int playerCount = 0;
		int bankerCount = 0;
		int playerPairCount = 0;
		int bankerPairCount = 0;
		int tieCount = 0;
		for(int i =0; i < baccaratTableNumbers.size(); i++){
			number = baccaratTableNumbers.get(i);
			String value = number.getValue();
			if(value.equals("T")){
				tieCount++;
			}else if(value.equals("P")){
				playerCount++;
			}else if(value.equals("B")){
				bankerCount++;
			}
			
			if(number.getPpair() != null && number.getPpair().equals("Y")){
				playerPairCount++;
			}
			
			if(number.getBpair() != null && number.getBpair().equals("Y")){
				bankerPairCount++;
			}
			
			number.setPlayerCount(playerCount);
			number.setBankerCount(bankerCount);
			number.setPlayerPairCount(playerPairCount);
			number.setBankerPairCount(bankerPairCount);
			number.setTieCount(tieCount);
		}
		return number;
	}
	
	/**
	 * 범위 데이터 생성
	 * 
	 * @return
	 */
	public List<List<BaccaratTableNumber>> generateDatas() {
		// Splits the results into runs. A new run starts only when a non-tie result differs from
		// the last non-tie result, so ties stay in whichever run is open. Example: T,P,P,T,B,B,P
		// gives [T,P,P,T], [B,B], [P]. The inner lists are new, but they hold the same
		// BaccaratTableNumber objects as baccaratTableNumbers.
		List<List<BaccaratTableNumber>> datas = new ArrayList<List<BaccaratTableNumber>>();
		if(baccaratTableNumbers == null || baccaratTableNumbers.size() == 0){
			return datas;
		}
		List<BaccaratTableNumber> sub = new ArrayList<BaccaratTableNumber>();
		// Stays empty until the first non-tie result, so leading ties never trigger a split and
		// join the first run.
		String before = "";
		for(int i = 0; i < baccaratTableNumbers.size(); i++) {
			BaccaratTableNumber n = baccaratTableNumbers.get(i);
			String value = n.getValue();
			if(before.length() > 0) {
				if(!before.equals(value) && !value.equals("T")) {
					datas.add(sub);
					sub = new ArrayList<BaccaratTableNumber>();
				}
			}
			sub.add(n);
			if(!value.equals("T")) {
				before = value;
			}
		}
		// Appends the final open run. The list has at least one element at this point, so this run
		// is never empty.
		if(sub != null) {
			datas.add(sub);
		}
		return datas;
	}
	
	public List<List<BaccaratTableNumber>> generateDatasWithoutTie(){
		// Takes the runs from generateDatas and folds the ties out. Each number first has its
		// tieCount reset to 0, then every tie adds one to the previous kept number in the same
		// run. Example: [T,P,P,T] becomes [P,P] with tie counts 0 and 1. A tie with no earlier
		// number in its run is dropped uncounted, and a run left empty is omitted. Because
		// tieCount is written on the shared objects, this overwrites the cumulative tie totals
		// stored by calculateTotalCount.
		List<List<BaccaratTableNumber>> datas = generateDatas();
		List<List<BaccaratTableNumber>> newDatas = new ArrayList<List<BaccaratTableNumber>>();
		for(List<BaccaratTableNumber> subDatas: datas){
			List<BaccaratTableNumber> newSubDatas = new ArrayList<BaccaratTableNumber>();
			for(int i = 0; i < subDatas.size(); i++){
				BaccaratTableNumber n = subDatas.get(i);
				String value = n.getValue();
				n.setTieCount(0);
				if(value.equals("T")){
					if(newSubDatas.size() > 0){
						newSubDatas.get(newSubDatas.size() - 1).setTieCount(newSubDatas.get(newSubDatas.size() - 1).getTieCount() + 1);
					}
					
				}else{
					newSubDatas.add(n);
				}
			}
			if(newSubDatas.size() > 0){
				newDatas.add(newSubDatas);
			}
		}
		return newDatas;
	}
	
	public List<List<BaccaratTableNumber>> generateDatasSub(List<BaccaratTableNumber> baccaratTableNumbers) {
		// Same run splitting as generateDatas, applied to the given list instead of the field; the
		// parameter shadows the field's name.
		List<List<BaccaratTableNumber>> datas = new ArrayList<List<BaccaratTableNumber>>();
		if(baccaratTableNumbers == null || baccaratTableNumbers.size() == 0){
			return datas;
		}
		List<BaccaratTableNumber> sub = new ArrayList<BaccaratTableNumber>();
		String before = "";
		for(int i = 0; i < baccaratTableNumbers.size(); i++) {
			BaccaratTableNumber n = baccaratTableNumbers.get(i);
			String value = n.getValue();
			if(before.length() > 0) {
				if(!before.equals(value) && !value.equals("T")) {
					datas.add(sub);
					sub = new ArrayList<BaccaratTableNumber>();
				}
			}
			sub.add(n);
			if(!value.equals("T")) {
				before = value;
			}
		}
		if(sub != null) {
			datas.add(sub);
		}
		return datas;
	}
	
	public List<List<BaccaratTableNumber>> generateDatasSubWithoutTie(List<BaccaratTableNumber> baccaratTableNumbers){
		// Same tie folding as generateDatasWithoutTie, applied to generateDatasSub of the given
		// list. tieCount is still rewritten on the passed objects.
		List<List<BaccaratTableNumber>> datas = generateDatasSub(baccaratTableNumbers);
		List<List<BaccaratTableNumber>> newDatas = new ArrayList<List<BaccaratTableNumber>>();
		for(List<BaccaratTableNumber> subDatas: datas){
			List<BaccaratTableNumber> newSubDatas = new ArrayList<BaccaratTableNumber>();
			for(int i = 0; i < subDatas.size(); i++){
				BaccaratTableNumber n = subDatas.get(i);
				String value = n.getValue();
				n.setTieCount(0);
				if(value.equals("T")){
					if(newSubDatas.size() > 0){
						newSubDatas.get(newSubDatas.size() - 1).setTieCount(newSubDatas.get(newSubDatas.size() - 1).getTieCount() + 1);
					}
					
				}else{
					newSubDatas.add(n);
				}
			}
			if(newSubDatas.size() > 0){
				newDatas.add(newSubDatas);
			}
		}
		return newDatas;
	}
	
	/**
	 * 원하는 배열로 생성한다.
	 * 
	 * @return
	 */
	public List<List<BaccaratTableNumber>> generateDataArray(int columnSize) {
		// Cuts the results into consecutive rows of columnSize in their original order. Example: 7
		// numbers with columnSize 3 give rows of 3, 3 and 1. The final row is always appended, so
		// an empty list yields one empty row. A columnSize of zero makes the modulo throw
		// ArithmeticException once a second number is reached.
		List<List<BaccaratTableNumber>> numbers = new ArrayList<List<BaccaratTableNumber>>();
		
		List<BaccaratTableNumber> subNumbers = new ArrayList<BaccaratTableNumber>();
		for(int i = 0; i < baccaratTableNumbers.size(); i++){
			BaccaratTableNumber number = baccaratTableNumbers.get(i);
			if(i > 0 && i % columnSize == 0){
				numbers.add(subNumbers);
				subNumbers = new ArrayList<BaccaratTableNumber>();
			}
			subNumbers.add(number);
		}
		numbers.add(subNumbers);
		return numbers;
	}
	
	/**
	 * 차이나 데이터에 대한 값을 불러옴
	 * @param betweenOption 비교할 이전 열과의 간격
	 * @return
	 */
	public List<List<Boolean>> generateChina(int betweenOption) {
		// Produces a true/false mark for each non-tie result from run index betweenOption onward
		// by comparing run lengths, then groups consecutive equal marks into lists. Ties are
		// removed only from the run lists returned by generateDatas, which are new lists, so
		// baccaratTableNumbers keeps its ties. With fewer than betweenOption + 1 runs, the result
		// is empty.
		List<List<BaccaratTableNumber>> originalNumbers = generateDatas();
		List<List<Boolean>> chinaDatas = new ArrayList<List<Boolean>>();
		List<Boolean> subElementBooleans = new ArrayList<Boolean>();
		Boolean before = null;
		for(int rowChinaDataNumber = betweenOption; rowChinaDataNumber < originalNumbers.size(); rowChinaDataNumber++) {
			List<BaccaratTableNumber> rowDataSet1 = originalNumbers.get(rowChinaDataNumber);
			Iterator<BaccaratTableNumber> it = rowDataSet1.iterator();
			while(it.hasNext()) {
				BaccaratTableNumber next = it.next();
				String value = next.getValue();
				if(value.equals("T")) {
					it.remove();
				}
			}
			List<BaccaratTableNumber> rowDataSet2 = originalNumbers.get(rowChinaDataNumber - betweenOption);
			Iterator<BaccaratTableNumber> it2 = rowDataSet2.iterator();
			while(it2.hasNext()) {
				BaccaratTableNumber next = it2.next();
				String value = next.getValue();
				if(value.equals("T")) {
					it2.remove();
				}
			}
			
			for(int elementChinaDataNumber = 0; elementChinaDataNumber < rowDataSet1.size(); elementChinaDataNumber++) {
				// The first result of run betweenOption has no earlier pair of runs to compare
				// against, so it gets no mark.
				if(rowChinaDataNumber == betweenOption && elementChinaDataNumber == 0)
					continue;
				boolean fr = true;
				// The first result of a run is marked true when the two runs at index r-1 and
				// r-betweenOption-1 have equal tie-free lengths, and false otherwise.
				if(elementChinaDataNumber == 0) {
					List<BaccaratTableNumber> rowDataSet3 = originalNumbers.get(rowChinaDataNumber - 1);
					Iterator<BaccaratTableNumber> it3 = rowDataSet3.iterator();
					while(it3.hasNext()) {
						BaccaratTableNumber next = it3.next();
						String value = next.getValue();
						if(value.equals("T")) {
							it3.remove();
						}
					}
					List<BaccaratTableNumber> rowDataSet4 = originalNumbers.get(rowChinaDataNumber - (betweenOption + 1));
					Iterator<BaccaratTableNumber> it4 = rowDataSet4.iterator();
					while(it4.hasNext()) {
						BaccaratTableNumber next = it4.next();
						String value = next.getValue();
						if(value.equals("T")) {
							it4.remove();
						}
					}
					if(rowDataSet3.size() != rowDataSet4.size()) {
						fr = false;
					}else {
						fr = true;
					}
				}else if(elementChinaDataNumber + 1 > rowDataSet2.size() && elementChinaDataNumber - rowDataSet2.size() == 0){
					fr = false;
				}else {
					fr = true;
				}
				
				// The Boolean is unboxed here, so values are compared; a change of mark closes the
				// current group.
				if(before != null && before != fr) {
					chinaDatas.add(subElementBooleans);
					subElementBooleans = new ArrayList<Boolean>();
				}
				subElementBooleans.add(fr);
				before = fr;
			}
		}
		// Avoids adding an empty group when no mark was produced at all.
		if(subElementBooleans.size() > 0) {
			chinaDatas.add(subElementBooleans);
		}
		return chinaDatas;
	}
	
	/**
	 * 개수에 따른 라벨 값 제공
	 * @return
	 */
	public String label(int seq){
		// Returns "0" followed by ",1" through ",seq". Example: seq 3 gives "0,1,2,3", and seq 0
		// or less gives "0".
		StringBuffer label = new StringBuffer("0");
		for(int i = 1; i < seq + 1; i++){
			label.append("," + i);
		}
		return label.toString();
	}
	
	public String label(){
		// Same sequence with seq equal to the number of results, so n results give n+1 labels from
		// 0 to n. A null list throws NullPointerException.
		StringBuffer label = new StringBuffer("0");
		for(int i = 1; i < baccaratTableNumbers.size() + 1; i++){
			label.append("," + i);
		}
		return label.toString();
	}
	
	/**
	 * 테이블 넘버를 Json 배열로 변환
	 * @return
	 */
	private JSONArray generateDataNumbersJson() {
		JSONArray jsonArray = new JSONArray();
		// Null or empty results give an empty array.
		if(this.getBaccaratTableNumbers() == null || this.getBaccaratTableNumbers().size() == 0) {
			return jsonArray;
		}
		try {
			String[] predictions = null;
			if(this.getPredictValue() != null) {
				// predictValue is read by position, one comma-separated entry per result.
				// String.split drops trailing empty entries, so "P,B,," yields two predictions.
				predictions = this.getPredictValue().split(",");
			}
			
			
			
			for(int i = 0; i < this.getBaccaratTableNumbers().size(); i++){
				BaccaratTableNumber number = this.getBaccaratTableNumbers().get(i);
				String value = number.getValue();
				int vv = 0;
				// v code: 1 for B, 2 for T, and 0 for P or any other letter.
				if(value.equals("B")){
					vv = 1;
				}else if(value.equals("T")) {
					vv = 2;
				}
				String ppair = number.getPpair();
				String bpair = number.getBpair();
				int pp = 0;
				// p code: 3 when both pair flags are Y, 1 for a player pair only, 2 for a banker
				// pair only, and 0 otherwise.
				if(ppair != null && bpair != null && ppair.equals("Y") && bpair.equals("Y")){
					pp = 3;
				}else if(ppair != null && ppair.equals("Y") ){
					pp = 1;
				}else if(bpair != null && bpair.equals("Y") ){
					pp = 2;
				}
				
				int pre = 1; //1: 뱅커 예측, 0: 플레이어 예측, -1: 예측 없음
				// d stays 1 for any prediction entry other than P, including an empty one from
				// consecutive commas. It becomes -1 when predictValue is null or has fewer entries
				// than there are results. Example: with predictValue "P,B" and three results, the
				// d codes are 0, 1 and -1.
				if(predictions != null && i < predictions.length) {
					if(predictions[i].equals("P")) {
						pre = 0;
					}
				}else {
					pre = -1;
				}
				
				JSONObject object = new JSONObject();
				object.put("v", vv);
				object.put("p", pp);
				object.put("d", pre);
				jsonArray.put(object);
			}
		} catch (JSONException e) {
			// The exception is printed, and the array built up to the failing result is returned.
			e.printStackTrace();
		}
		return jsonArray;
	}
	
	/**
	 * 테이블 넘버를 이용해서 배열을 생성한다.
	 * @return
	 */
	public String generateTableNumbersJavascript(){
		// Serializes the encoded results as JSON array text, such as [{"v":1,"p":0,"d":-1}] for
		// one banker result without predictions. JSONObject does not fix the key order inside each
		// object.
		return generateDataNumbersJson().toString();
	}
	
}
