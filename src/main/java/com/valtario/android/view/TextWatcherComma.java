package com.valtario.android.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * EditText 에 실시간으로 콤마(,) 입력할 수 있도록 해주는 함수
 * 
 * 적용시 컨트롤에 android:inputType="number" <br>
 *
 */
public class TextWatcherComma implements TextWatcher {
    private boolean isEdit=true;   // 에디트 여부 ( afterTextChanged 에서 텍스트 입력시 함수 재호출을 방지하기 위해서 )
    private int cursorPosition;
    private EditText editText;
 
    public TextWatcherComma(EditText editText) {
        this.editText = editText;
    }
 
    /*
     *   텍스트 변화 전(non-Javadoc)
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        // Stores the number of characters to the right of the cursor, so the cursor can be
        // restored relative to the end after commas shift the text. For example, with "1234" and
        // the cursor at the end this is 0, and after "1,234" the selection is 5 - 0 = 5.
        cursorPosition =editText.getText().toString().length() - editText.getSelectionStart();            // 현재 커서의 오른쪽 글자수 체크
    }
 
    /*
     *   텍스트 변화 중
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
 
    }
 
    /*
     * 텍스트 변화 후
     */
    @Override
    public void afterTextChanged(Editable s) {

        try {
            if(isEdit) {
                // setText below calls afterTextChanged again. Clearing the flag makes that nested
                // call skip formatting.
                isEdit=false;
                
                String addComma = editText.getText().toString().trim();
                
                if(addComma.length()>0) {
                    // 콤마 추가한 결과 텍스트 set
                	addComma = String.format("%,d", Integer.parseInt(getCommalessNumber(addComma)));
                	
                	editText.setText(addComma);
                }
                
                isEdit=true;
            }
            
            // 커서 내 위치 정렬
            editText.setSelection(editText.getText().toString().length()-cursorPosition);

        	editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } catch(Exception ex) {
            isEdit=true;
            ex.printStackTrace();
        }
 
    }

    public String getCommalessNumber(String value) {
    	// Removes every comma by splitting on it and joining the pieces.
    	String[] strSplit = value.trim().split(",");
    	String result = "";
    	
    	for (int i=0; i<strSplit.length; i++) {
    		result = result + strSplit[i];
    	}
    	return result;
    }
}
