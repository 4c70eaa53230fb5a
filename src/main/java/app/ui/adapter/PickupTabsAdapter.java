/*
 * Pager adapter with exactly three pages, building a new pickup detail fragment for positions 0, 1
 * and 2 and failing on any other position.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norvilia.shop.base.BaseFragment;
import com.norvilia.shop.ui.orderdetail.FMPickupDetailTab1;
import com.norvilia.shop.ui.orderdetail.FMPickupDetailTab2;
import com.norvilia.shop.ui.orderdetail.FMPickupDetailTab3;

import kotlin.jvm.internal.Intrinsics;

public final class PickupTabsAdapter extends FragmentPagerAdapter {
    public PickupTabsAdapter(FragmentManager fm) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
        // resumed.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return 3;
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public Fragment getItem(int position) {
        Object object = null;
        try {
            if (position == 0)
                object = new FMPickupDetailTab1();
            else if (position == 1)
                object = new FMPickupDetailTab2();
            else if (position ==2)
                object = new FMPickupDetailTab3();
            else
                throw new Exception("error");

        } catch(Exception e) {
            // rethrow throws e as it is, so a bad position escapes as the original Exception with
            // message "error"; the outer throw only satisfies the compiler.
            throw rethrow(e);
        }
        // The cast requires each tab fragment to be a BaseFragment.
        return (BaseFragment) object;
    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // -2 is POSITION_NONE, so after notifyDataSetChanged every page is treated as gone and
        // rebuilt.
        return -2;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
