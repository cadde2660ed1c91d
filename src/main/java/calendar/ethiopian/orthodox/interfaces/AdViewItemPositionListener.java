/*
 * Callback reporting an item position together with whether it is visible.
 */
package calendar.ethiopian.orthodox.interfaces;

public interface AdViewItemPositionListener {
    void onAdViewItemPosition(int position, boolean isVisible);
}
