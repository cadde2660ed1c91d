/*
 * Declares a utility class with no fields or methods.
 */
package calendar.ethiopian.orthodox.utils;

public class AdManager {
}
