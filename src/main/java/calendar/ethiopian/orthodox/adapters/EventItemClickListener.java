/*
 * Single-method callback that receives an Event together with its integer position.
 */
package calendar.ethiopian.orthodox.adapters;

import calendar.ethiopian.orthodox.models.Event;

public interface EventItemClickListener {
    void onEventItemClick(int position, Event event);

}
