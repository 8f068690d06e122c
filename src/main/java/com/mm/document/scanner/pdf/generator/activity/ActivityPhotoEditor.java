/*
 * Shows the photo editor layout; the activity adds no listeners or state of its own.
 */
package com.mm.document.scanner.pdf.generator.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mm.document.scanner.pdf.generator.R;

public class ActivityPhotoEditor extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);
    }
}
