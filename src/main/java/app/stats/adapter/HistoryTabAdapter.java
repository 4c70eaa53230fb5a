/*
 * Supplies ViewPager2 with the five statistics history tab fragments, building a new fragment
 * whenever the pager asks for a position. getItemCount fixes the page count at five, and
 * createFragment maps positions 0 to 4 onto the five tab classes in order, so the two must change
 * together. Any other position raises an exception that is rethrown unchecked through sneakyThrow.
 */
package app.stats.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norvilia.shop.base.BaseFragment;
import com.norvilia.shop.ui.statistics.FMStatisticsHistoryTab1;
import com.norvilia.shop.ui.statistics.FMStatisticsHistoryTab2;
import com.norvilia.shop.ui.statistics.FMStatisticsHistoryTab3;
import com.norvilia.shop.ui.statistics.FMStatisticsHistoryTab4;
import com.norvilia.shop.ui.statistics.FMStatisticsHistoryTab5;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryTabAdapter extends FragmentStateAdapter {
    
    public HistoryTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }

    @Override
    public int getItemCount() {
        // Must match the cases in createFragment; for example, position 2 builds
        // FMStatisticsHistoryTab3.
        return 5;
    }

    @Override
    public Fragment createFragment(int position) {
        try {
            BaseFragment f = null;
                switch(position) {
                    case 0: f = new FMStatisticsHistoryTab1();
                    break;
                    case 1: f = new FMStatisticsHistoryTab2();
                    break;
                    case 2: f = new FMStatisticsHistoryTab3();
                    break;
                    case 3: f = new FMStatisticsHistoryTab4();
                    break;
                    case 4: f = new FMStatisticsHistoryTab5();
                    break;
                    // Reached only for a position outside 0 to 4; the checked Exception goes to
                    // sneakyThrow instead of being wrapped.
                    default: throw new Exception("error index check itemCount ");
                }
           
            return f;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
