/*
 * Screen size buckets; ordinals run SMALL, NORMAL, LARGE, XLARGE.
 */
package calendar.ethiopian.orthodox.enums;

public enum ScreenSize {
    SMALL,
    NORMAL,
    LARGE,
    XLARGE
}
