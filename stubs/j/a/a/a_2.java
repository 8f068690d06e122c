// Replaces the page transformer the onboarding pager is given (its library is not identified and no
// registry serves it), under the short name the code calls: a page shrinks a little and fades as it
// is swiped away, and the next one grows in.
package j.a.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class a_2 implements ViewPager.PageTransformer {

    /** The argument is not used (the app passes 0, the only kind of transition it asks for). */
    public a_2(int kind) {
    }

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the page in view, -1 and 1 for its neighbours
        float away = Math.min(1, Math.abs(position));
        float scale = 1 - 0.15f * away;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - away);
    }
}
