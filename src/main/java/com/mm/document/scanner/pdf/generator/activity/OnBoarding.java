/*
 * Shows a full-screen, three-page onboarding pager through a data-binding layout, with a page
 * indicator kept in step with the selected page. The skip button shows on the first two pages and
 * the finish button only on the last. Each button hands off to its own listener class, and the
 * skip listener also receives the preferences opened here.
 */
package com.mm.document.scanner.pdf.generator.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.mm.document.scanner.pdf.generator.R;

import app.binding.IntroBindingBase;
import app.scan.list.OnBoardPagerAdapter;
import app.ui.handlers.FinishOnBoardingListener;
import app.ui.handlers.SkipOnBoardingListener;

public class OnBoarding extends AppCompatActivity {
    public IntroBindingBase binding;
    public boolean firstTimeRun = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before the content view is set, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = (IntroBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_on_board2);

        binding.viewPager.setAdapter(new OnBoardPagerAdapter(this));
        binding.viewPager.setPageTransformer(true, new j.a.a.a_2(0));
        // The indicator count of 3 goes with the check in onPageSelected below, which treats index
        // 2 as the final page.
        binding.indicator.setCount(3);

        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // firstTimeRunBoarding reads as false when the key has never been written.
        firstTimeRun = sharedPreferences.getBoolean("firstTimeRunBoarding", false);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the third page, where finish replaces skip. Any other index shows
                // skip again, so swiping back from the end restores it.
                if (position == 2) {
                    binding.finishButton.setVisibility(View.VISIBLE);
                    binding.skipButton.setVisibility(View.GONE);
                } else {
                    binding.finishButton.setVisibility(View.GONE);
                    binding.skipButton.setVisibility(View.VISIBLE);
                }

                binding.indicator.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.finishButton.setOnClickListener(new FinishOnBoardingListener(this));

        binding.skipButton.setOnClickListener(new SkipOnBoardingListener(this, sharedPreferences));
    }
}
