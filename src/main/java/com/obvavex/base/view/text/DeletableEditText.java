/*
 * Wraps the soft keyboard's input connection. A request to delete exactly one character before the
 * cursor becomes a DEL key press and release sent through sendKeyEvent, so key handling on the
 * view sees backspace from soft keyboards. Every other call goes straight to the wrapped
 * connection.
 */
package com.obvavex.base.view.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * @Description: 软键盘退格
 */
public class DeletableEditText extends AppCompatEditText {
    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeletableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // mutable true allows the wrapper's target to be replaced later through setTarget.
        return new DeleteInputConnection(connection, true);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }

    private class DeleteInputConnection extends InputConnectionWrapper {
        public DeleteInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            if (beforeLength == 1 && afterLength == 0) {
                // The release is sent only if the press was accepted, and the result is true only
                // when both were; deletions of other sizes, such as text after the cursor, take
                // the normal path.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public interface OnSelectionChangeListener {

    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {

    }

}
