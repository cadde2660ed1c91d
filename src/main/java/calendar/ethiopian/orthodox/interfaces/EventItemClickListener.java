/*
 * Callback receiving a clicked item's list position and its Event object.
 */
package calendar.ethiopian.orthodox.interfaces;

import calendar.ethiopian.orthodox.models.Event;

public interface EventItemClickListener {
    void onEventItemClick(int position, Event event);
}
