/*
 * Shows a list of Event objects as cards with each event's title, description and the hour:minute
 * part of its reminder time. A tap on a card goes to the EventItemClickListener with the bound
 * position and event. The adapter reads from the list given to its constructor, and addAll refills
 * that same list.
 */
package calendar.ethiopian.orthodox.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import calendar.ethiopian.orthodox.R;
import calendar.ethiopian.orthodox.interfaces.EventItemClickListener;
import calendar.ethiopian.orthodox.models.Event;

import java.util.List;

public class EventRecyclerViewAdapter extends RecyclerView.Adapter<EventRecyclerViewAdapter.ViewHolder> {

    private Context mContext;
    private List<Event> mEvents;
    private final EventItemClickListener mEventItemClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mTitleView;
        public final TextView mRemindTimeView;
        public final TextView mDescriptionView;
        public final CardView mEventContainerView;

        public ViewHolder(View view) {
            super(view);
            mEventContainerView = view.findViewById(R.id.cv_event_container);
            mTitleView = view.findViewById(R.id.tv_event_title);
            mRemindTimeView = view.findViewById(R.id.tv_event_time);
            mDescriptionView = view.findViewById(R.id.tv_event_description);
        }
    }


    /**
     * The list is kept by reference, not copied, so addAll later changes the caller's list too.
     */
    public EventRecyclerViewAdapter(Context context, List<Event> events, EventItemClickListener listener) {
        mContext = context;
        mEvents = events;
        mEventItemClickListener = listener;
    }

    @Override
    public EventRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EventRecyclerViewAdapter.ViewHolder holder, final int position) {
        final Event event = mEvents.get(position);
        holder.mTitleView.setText(event.getTitle());
        String remindDateTime = event.getRemindDateTime();
        // The reminder string needs a space, and a colon in its second token, or the indexing
        // below throws ArrayIndexOutOfBoundsException. A second token of "14:30:00" is shown as
        // "14:30", with seconds dropped.
        String[] splits = remindDateTime.split(" ");
        String time = splits[1].split(":")[0] + ":" + splits[1].split(":")[1];
        holder.mRemindTimeView.setText(time);
        holder.mDescriptionView.setText(event.getDescription());
        // The position handed to the listener is the one captured when this holder was bound.
        holder.mEventContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEventItemClickListener.onEventItemClick(position, event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mEvents.size();
    }

    public void addAll(List<Event> events) {
        // Observers are not notified here, so the caller must tell the RecyclerView that the data
        // changed. Passing the adapter's own list clears it before the copy and leaves it empty.
        mEvents.clear();
        mEvents.addAll(events);
    }
}
