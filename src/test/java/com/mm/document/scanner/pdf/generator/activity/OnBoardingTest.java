/*
 * Walks the first-run path from the launcher through the splash to onboarding, then pages through
 * the onboarding pager and finishes it. AppRun starts the launcher, advances time and returns the
 * screen that the previous one started, so each step depends on the one before. The checks cover
 * the page count, the indicator, which of skip or finish is visible, the page titles and the
 * stored first-run flag.
 */
package com.mm.document.scanner.pdf.generator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.mm.document.scanner.pdf.generator.AppRun;
import com.mm.document.scanner.pdf.generator.R;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Onboarding, reached as on a first run: launcher, splash, then OnBoarding. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    @Test
    public void threePagesMoveTheIndicatorAndFinishOnTheLastLeadsToPermissions() {
        ActivitySplash splash = (ActivitySplash) AppRun.launch();
        // Advances by 4340 before asking the splash which screen it started.
        AppRun.advance(4340);
        OnBoarding onBoarding = (OnBoarding) AppRun.next(splash);
        ViewPager pager = onBoarding.binding.viewPager;
        assertEquals(3, pager.getAdapter().getCount());

        Set<String> titles = new HashSet<>();
        // The order 1, 2, 1, 2 checks that the buttons switch back when the last page is left, not
        // only when it is reached.
        for (int page : new int[] {1, 2, 1, 2}) {
            pager.setCurrentItem(page);
            AppRun.frames(onBoarding, 400);
            // The indicator's private selection field is read by reflection and must match the
            // current page.
            assertEquals(page, (int) ReflectionHelpers.getField(onBoarding.binding.indicator, "selection"));
            boolean last = page == 2;
            assertEquals(last ? View.VISIBLE : View.GONE, onBoarding.binding.finishButton.getVisibility());
            assertEquals(last ? View.GONE : View.VISIBLE, onBoarding.binding.skipButton.getVisibility());
            // Titles come from every page view the pager holds at the moment, neighbours included,
            // and go into a set, so order and repeats don't count.
            for (int i = 0; i < pager.getChildCount(); i++) {
                titles.add(((TextView) pager.getChildAt(i).findViewById(R.id.tvTilee)).getText().toString());
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("Document Scanning", "OCR Scanning", "Scan,Search & Shop")), titles);

        onBoarding.binding.finishButton.performClick();
        assertTrue(onBoarding.isFinishing());
        assertTrue(AppRun.next(onBoarding) instanceof ActivityPermissions);
        // Finishing onboarding stores firstTimeRunBoarding as true in MyPrefsFile.
        assertTrue(onBoarding.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
                .getBoolean("firstTimeRunBoarding", false));
    }
}
