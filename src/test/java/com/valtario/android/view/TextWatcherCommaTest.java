/*
 * Attaches TextWatcherComma to a plain EditText and types digits one at a time at the cursor. It
 * checks the grouping commas, the cursor position and the text size the watcher sets.
 */
package com.valtario.android.view;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextWatcherCommaTest {

    @Test
    public void typedDigitsGetThousandsCommasAndTheCursorStaysInPlace() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new TextWatcherComma(editText));
        for (char c : "1234567".toCharArray()) {
            editText.getText().insert(editText.getSelectionStart(), String.valueOf(c));
        }
        // Seven digits get two commas, giving nine characters, and the cursor ends after the last
        // one.
        assertEquals("1,234,567", editText.getText().toString());
        assertEquals(9, editText.getSelectionStart());
        assertEquals(18f, editText.getTextSize(), 0);
        // typing 9 after "1," keeps the seven characters "234,567" right of the cursor
        editText.setSelection(2);
        editText.getText().insert(2, "9");
        assertEquals("19,234,567", editText.getText().toString());
        // The new text has ten characters; ten minus the seven kept on the right gives 3.
        assertEquals(3, editText.getSelectionStart());
    }
}
