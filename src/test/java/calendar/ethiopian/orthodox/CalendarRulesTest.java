/*
 * Robolectric tests of the calendar rules: conversion both ways between EthiopianDate and
 * GregorianDate, the Gregorian days that EthiopianHoliday gives to chosen holidays in chosen
 * years, and ConverterUtils' Ge'ez numerals. Holiday titles are compared as resource strings. They
 * are read through AppEthiopianOrthodoxCalendar.getContext, which holds a value only after the
 * application's onCreate has run under the test runner.
 */
package calendar.ethiopian.orthodox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import calendar.ethiopian.orthodox.calendar.EthiopianDate;
import calendar.ethiopian.orthodox.calendar.EthiopianHoliday;
import calendar.ethiopian.orthodox.calendar.GregorianDate;
import calendar.ethiopian.orthodox.calendar.Holiday;
import calendar.ethiopian.orthodox.utils.ConverterUtils;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarRulesTest {

    /**
     * Gives the Ethiopian LocalDate for an Ethiopian year, month and day, so it can be compared
     * with GregorianDate's result.
     */
    private static LocalDate ethiopian(int year, int month, int day) {
        return new EthiopianDate(year, month, day).getEthiopianLocalDate();
    }

    @Test
    public void gregorianDateIsTheExactInverseOfEthiopianDate() {
        // The fixed pairs include an Ethiopian new year, Pagume 6 (month 13, day 6) of 2015 and a
        // day in 1516.
        assertEquals(ethiopian(2019, 1, 1), new GregorianDate(2026, 9, 11).getEthiopianLocalDate());
        assertEquals(ethiopian(2015, 13, 6), new GregorianDate(2023, 9, 11).getEthiopianLocalDate());
        assertEquals(ethiopian(2016, 4, 28), new GregorianDate(2024, 1, 7).getEthiopianLocalDate());
        assertEquals(ethiopian(1509, 1, 1), new GregorianDate(1516, 9, 8).getEthiopianLocalDate());
        // Every Gregorian day from 1899-01-01 to 2100-12-31, converted to Ethiopian and back, must
        // give the starting day. The loop stops when the year reaches 2101. The date text is the
        // failure message.
        for (LocalDate gregorian = new LocalDate(1899, 1, 1); gregorian.getYear() < 2101; gregorian = gregorian.plusDays(1)) {
            LocalDate converted = new GregorianDate(gregorian.getYear(), gregorian.getMonthOfYear(),
                    gregorian.getDayOfMonth()).getEthiopianLocalDate();
            assertEquals(gregorian.toString(), new EthiopianDate(converted.getYear(), converted.getMonthOfYear(),
                    converted.getDayOfMonth()).getGregorianLocalDate().toString());
        }
    }

    @Test
    public void holidaysFallOnTheirKnownDays() {
        Map<String, String> known = new HashMap<>();
        // Each key joins the Ethiopian year and the resource id with a space, and the loop below
        // splits them apart again.
        known.put("2016 " + R.string.lidet, "2024-01-07");
        known.put("2016 " + R.string.timqet, "2024-01-20");
        known.put("2016 " + R.string.tinsae, "2024-05-05");
        known.put("2017 " + R.string.lidet, "2025-01-07");
        known.put("2017 " + R.string.timqet, "2025-01-19");
        known.put("2017 " + R.string.tinsae, "2025-04-20");
        known.put("2017 " + R.string.abiy_tsome, "2025-02-24");
        known.put("2018 " + R.string.tinsae, "2026-04-12");
        known.put("2018 " + R.string.siqlet, "2026-04-10");
        android.content.Context context = AppEthiopianOrthodoxCalendar.getContext();
        for (Map.Entry<String, String> entry : known.entrySet()) {
            String[] key = entry.getKey().split(" ");
            String title = context.getString(Integer.parseInt(key[1]));
            String found = null;
            for (Holiday holiday : EthiopianHoliday.holidaysForYear(Integer.parseInt(key[0]))) {
                if (holiday.getTitle().equals(title)) {
                    // A matching title sets found. When no holiday in the year has the title,
                    // found stays null and the assertion fails with the key as its message.
                    found = holiday.getEthiopianDate().getGregorianLocalDate().toString();
                }
            }
            assertEquals(entry.getKey(), entry.getValue(), found);
        }
        // Timqet on a Wednesday or Friday brings the fast of its eve
        boolean gadTsome2017 = false;
        // Each year's list is scanned for the gad_tsome title: 2017 must lack it and 2014 must
        // have it.
        for (Holiday holiday : EthiopianHoliday.holidaysForYear(2017)) {
            gadTsome2017 |= holiday.getTitle().equals(context.getString(R.string.gad_tsome));
        }
        assertFalse("Timqet 2017 was on a Sunday", gadTsome2017);
        boolean gadTsome2014 = false;
        for (Holiday holiday : EthiopianHoliday.holidaysForYear(2014)) {
            gadTsome2014 |= holiday.getTitle().equals(context.getString(R.string.gad_tsome));
        }
        assertTrue("Timqet 2014 was on a Wednesday", gadTsome2014);
    }

    @Test
    public void geezNumerals() {
        // Covers single units, tens, a hundred, a four-digit year and ten thousand.
        assertEquals("፩", ConverterUtils.convertToGeezNumber(1));
        assertEquals("፲", ConverterUtils.convertToGeezNumber(10));
        assertEquals("፴", ConverterUtils.convertToGeezNumber(30));
        assertEquals("፻", ConverterUtils.convertToGeezNumber(100));
        assertEquals("፳፻፲፱", ConverterUtils.convertToGeezNumber(2019));
        assertEquals("፼", ConverterUtils.convertToGeezNumber(10000));
    }
}
