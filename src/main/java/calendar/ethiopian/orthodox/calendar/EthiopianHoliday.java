/*
 * Builds the list of holidays and fasts for one Ethiopian year, each with its reminder texts.
 * Every entry sits at a day offset either from month 1 day 1 or from the date
 * Holiday.neneweDateForYear computes. Holiday does the date arithmetic and text substitution; this
 * code only chooses offsets, titles and which reminders to attach. List order matters, because
 * Reminder.scheduleReminders derives alarm IDs from each holiday's position, and one extra fast is
 * inserted only in some years.
 */
package calendar.ethiopian.orthodox.calendar;

import android.content.Context;

import calendar.ethiopian.orthodox.AppEthiopianOrthodoxCalendar;
import calendar.ethiopian.orthodox.R;

import org.joda.time.DateTimeConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EthiopianHoliday {

    /**
     * Every call rebuilds all Holiday objects from scratch, so each caller gets its own mutable
     * list.
     */
    public static List<Holiday> holidaysForYear(int year) {
        Context context = AppEthiopianOrthodoxCalendar.getContext();

        //Fixed Holidays
        Holiday newYear = new Holiday(year, 0, false, 0, context.getString(R.string.new_year));
        // Fixed offsets count days after month 1 day 1 in 30-day months: 16 lands on month 1 day
        // 17, and 74 on month 3 day 15.
        Holiday meskel = new Holiday(year, 16, false, 0, context.getString(R.string.meskel));
        Holiday tsomeNebyat = new Holiday(year, 74, false, 0, context.getString(R.string.tsome_nebyat));
        // The -1 shift applies only when year % 4 is 0. Offset 118 gives month 4 day 29 in other
        // years and month 4 day 28 in those years.
        Holiday lidet = new Holiday(year, 118, false, -1, context.getString(R.string.lidet));
        // The sum is 130, which is month 5 day 11.
        Holiday timqet = new Holiday(year, 11 + 31 + 30 + 30 + 28, false, 0, context.getString(R.string.timqet));

        //Lent
        Holiday tsomeNenewe = new Holiday(year, 0, true, 0, context.getString(R.string.tsome_nenewe));
        // These offsets are added to the movable neneweDateForYear result, so they shift together
        // each year. Offset 0 is the Nenewe entry itself, and 14 falls two weeks after it.
        Holiday abiyTsom = new Holiday(year, 14, true, 0, context.getString(R.string.abiy_tsome));
        Holiday debreZeit = new Holiday(year, 41, true, 0, context.getString(R.string.debre_zeit));

        //Major Holidays
        Holiday hosaena = new Holiday(year, 62, true, 0, context.getString(R.string.hosaena));
        Holiday siqlet = new Holiday(year, 67, true, 0, context.getString(R.string.siqlet));
        Holiday tinsae = new Holiday(year, 69, true, 0, context.getString(R.string.tinsae));
        // rikbeKahnat never gets a reminder, so it appears in the list and month views but
        // schedules no alarm.
        Holiday rikbeKahnat = new Holiday(year, 93, true, 0, context.getString(R.string.rikbe_kahnat));
        Holiday erget = new Holiday(year, 108, true, 0, context.getString(R.string.erget));
        Holiday perqlitos = new Holiday(year, 118, true, 0, context.getString(R.string.peraqlitos));
        Holiday tsomeHawariat = new Holiday(year, 119, true, 0, context.getString(R.string.tsome_hawaryat));
        Holiday tsomeDihnet = new Holiday(year, 121, true, 0, context.getString(R.string.tsome_dihnet));

        //Other Holidays
        Holiday tsomeFilseta = new Holiday(year, 330, false, 0, context.getString(R.string.tsome_filseta));
        Holiday debreTabor = new Holiday(year, 342, false, 0, context.getString(R.string.debre_tabor));
        Holiday yeMebietachinErget = new Holiday(year, 345, false, 0, context.getString(R.string.yeemebietachin_erget));

        //New Year Reminder
        newYear.addEveReminder(context.getString(R.string.reminder_new_year));

        //Mesqel Reminder
        meskel.addEveReminder(context.getString(R.string.reminder_mesqel));

        //Tsome Nebiyat Reminder
        tsomeNebyat.addEveReminder(context.getString(R.string.reminder_tsome_nebyat));
        // Entries that also get a morning reminder carry two Reminder objects, eve first, so the
        // eve one has reminder index 0.
        tsomeNebyat.addMorningReminder(context.getString(R.string.reminder_tsome_nebyat_morning));

        //Lidet Reminder
        lidet.addEveReminder(context.getString(R.string.reminder_lidet));

        //Timqet Reminder
        timqet.addEveReminder(context.getString(R.string.reminder_timqet));

        //Tsome NeNewe Reminder
        tsomeNenewe.addEveReminder(context.getString(R.string.reminder_tsome_nenewe));

        //Abiy Tsom Reminder
        abiyTsom.addEveReminder(context.getString(R.string.reminder_abiy_tsome));
        abiyTsom.addMorningReminder(context.getString(R.string.reminder_abiy_tsom_morning));

        //Debre Zeit Reminder
        debreZeit.addEveReminder(context.getString(R.string.reminder_debre_zeit));

        //Hosaena Reminder
        hosaena.addEveReminder(context.getString(R.string.reminder_hosaena));

        //Siqlet Reminder
        siqlet.addEveReminder(context.getString(R.string.reminder_siqlet));

        //Tinsae Reminder
        tinsae.addEveReminder(context.getString(R.string.reminder_tinsae));

        //Erget Reminder
        erget.addEveReminder(context.getString(R.string.reminder_erget));

        //Perqlitos Reminder
        perqlitos.addEveReminder(context.getString(R.string.reminder_peraqlitos));

        //Tsome Hawariat Reminder
        tsomeHawariat.addEveReminder(context.getString(R.string.reminder_tsome_hawaryat));
        tsomeHawariat.addMorningReminder(context.getString(R.string.reminder_tsome_hawaryat_morning));

        //Tsome Dihnet Reminder
        tsomeDihnet.addEveReminder(context.getString(R.string.reminder_tsome_dihnet));
        tsomeDihnet.addMorningReminder(context.getString(R.string.reminder_tsome_dihnet_morning));

        //Tsome Filseta Reminder
        tsomeFilseta.addEveReminder(context.getString(R.string.reminder_filseta));
        tsomeFilseta.addMorningReminder(context.getString(R.string.reminder_filseta_morning));

        //Debre Tabor Reminder
        debreTabor.addEveReminder(context.getString(R.string.reminder_debre_tabor));

        //YeeMebietachin Erget Reminder
        yeMebietachinErget.addEveReminder(context.getString(R.string.reminder_yemebietachin_erget));

        // The fixed-size Arrays.asList result is copied into an ArrayList so the conditional
        // insertion below can grow it.
        List<Holiday> holidayList = new ArrayList<>(Arrays.asList(
                newYear, meskel, tsomeNebyat, lidet,
                timqet, tsomeNenewe, abiyTsom, debreZeit,
                hosaena, siqlet, tinsae, rikbeKahnat,
                erget, perqlitos, tsomeHawariat, tsomeDihnet,
                tsomeFilseta, debreTabor, yeMebietachinErget));

        //If timqet is on Wednesday or Friday we will have gad tsome
        if (timqet.getEthiopianDate().getEthiopianLocalDate().getDayOfWeek() == DateTimeConstants.WEDNESDAY ||
                timqet.getEthiopianDate().getEthiopianLocalDate().getDayOfWeek() == DateTimeConstants.FRIDAY) {
            // Offset 129 is month 5 day 10, the day before timqet; this entry exists only in years
            // where timqet falls on a Wednesday or Friday.
            Holiday gadTsome = new Holiday(year, 129, false, 0, context.getString(R.string.gad_tsome));
            gadTsome.addEveReminder(context.getString(R.string.reminder_timqet_gad));
            gadTsome.addMorningReminder(context.getString(R.string.reminder_timqet_gad_morning));
            // Inserting at timqet's index places gadTsome just before it. This shifts timqet and
            // every later entry up by one position, which changes the alarm IDs
            // Reminder.scheduleReminders builds from those positions.
            holidayList.add(holidayList.indexOf(timqet), gadTsome);
        }

        return holidayList;
    }
}
