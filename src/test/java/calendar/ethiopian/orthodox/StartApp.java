/*
 * Starts MainActivity under Robolectric, runs pending main-thread work, then prints the toolbar
 * title, the drawer header's month and date texts, and the name shown on each month card. The
 * month names come from binding every adapter position by hand, not from reading the list's
 * laid-out children.
 */
package calendar.ethiopian.orthodox;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: the README's start command. It creates the launcher activity through the app's own
 * Application class under Robolectric and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks posted to the main looper during setup, so texts set by posted work are in
        // place before they are read.
        ShadowLooper.idleMainLooper();
        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Drawer header: " + ((TextView) activity.findViewById(R.id.today_header_month_view)).getText()
                + " " + ((TextView) activity.findViewById(R.id.today_header_date_view)).getText());
        RecyclerView months = activity.findViewById(R.id.recycler_view_months);
        List<CharSequence> names = new ArrayList<>();
        for (int i = 0; i < months.getAdapter().getItemCount(); i++) {
            // A fresh holder is created and bound for each position, so every item is read,
            // including items a sized list would not lay out on screen.
            RecyclerView.ViewHolder holder = months.getAdapter().createViewHolder(months, months.getAdapter().getItemViewType(i));
            months.getAdapter().bindViewHolder(holder, i);
            TextView name = holder.itemView.findViewById(R.id.tv_ethiopian_month);
            // Items whose layout has no month-name view are skipped instead of failing.
            if (name != null) {
                names.add(name.getText());
            }
        }
        System.out.println("Month cards: " + String.join(", ", names));
    }
}
