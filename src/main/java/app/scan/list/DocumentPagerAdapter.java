/*
 * Supplies a pager with fragments and tab titles from two parallel public lists that outside code
 * fills; the page count follows only the fragment list.
 */
package app.scan.list;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DocumentPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList();
    /**
     * Indexed in step with fragments, so each added fragment needs its title at the same position,
     * or getPageTitle throws.
     */
    public final List<String> titles = new ArrayList();

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        return this.titles.get(pos);
    }

    @Override
    public Fragment getItem(int pos) {
        return this.fragments.get(pos);
    }

    public DocumentPagerAdapter(FragmentManager manager) {
        super(manager);
    }
}
