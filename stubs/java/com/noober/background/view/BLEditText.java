// Stand-in for BackgroundLibrary's (com.noober.background) BLEditText: a plain AppCompatEditText.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Background attributes in attrs are ignored here, unlike the library's view, which applies them.
 */
public class BLEditText extends AppCompatEditText {
    public BLEditText(Context context) {
        super(context);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
