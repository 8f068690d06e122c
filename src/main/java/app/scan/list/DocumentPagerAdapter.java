package app.scan.list;

import androidx.fragment.app.Fragment;

import c.o.b.r;
import c.o.b.w;

import java.util.ArrayList;
import java.util.List;

/**
 * Page i shows fragments.get(i) with title titles.get(i). Both lists must grow in step, or d
 * throws IndexOutOfBoundsException.
 */
public class DocumentPagerAdapter extends w {
    public final List<Fragment> fragments = new ArrayList();
    public final List<String> titles = new ArrayList();

    @Override
    public int c() {
        return this.fragments.size();
    }

    @Override
    public CharSequence d(int pos) {
        return this.titles.get(pos);
    }

    @Override
    public Fragment l(int pos) {
        return this.fragments.get(pos);
    }

    public DocumentPagerAdapter(r manager) {
        super(manager);
    }
}
