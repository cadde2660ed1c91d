package calendar.ethiopian.orthodox.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that hands everything on to the adapter it wraps, and passes that adapter's change
 * notifications on as its own. Subclasses add rows of their own around the wrapped ones.
 */
public class RecyclerViewAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions and view types pass to this adapter unchanged.
     */
    private final RecyclerView.Adapter mWrapped;

    public RecyclerViewAdapterWrapper(RecyclerView.Adapter wrapped) {
        mWrapped = wrapped;
        // A subclass may place its own rows between the wrapped ones, so wrapped positions are not
        // the positions shown: any change redraws the whole list.
        mWrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A subclass adding rows must use view types the wrapped adapter never returns.
        return mWrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A subclass adding rows must turn shown positions into wrapped ones before calling this.
        mWrapped.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A subclass adding rows must add their count to this.
        return mWrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mWrapped.getItemViewType(position);
    }
}
