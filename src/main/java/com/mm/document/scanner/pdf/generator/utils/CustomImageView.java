/*
 * Adds nothing to AppCompatImageView; the two-argument constructor is the one XML layout inflation
 * calls.
 */
package com.mm.document.scanner.pdf.generator.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the filters screen: the edited page and the seventeen filter previews.
 */
public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
