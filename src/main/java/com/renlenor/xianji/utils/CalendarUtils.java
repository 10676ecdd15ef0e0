/*
 * Adds repayment reminders to the system calendar and finds or removes them by the accountNum
 * stored as each event's description. addCalendarEvent first resolves a calendar id, taking the
 * first calendar on the device or creating a local one. It then inserts the event and, only if
 * that insert returns a URI, an alert reminder row tied to the new event id.
 * selectCalendarIsChecked and deleteForAccountNumCalendarEvent both match description exactly, so
 * one accountNum can map to several events if added more than once.
 */
package com.renlenor.xianji.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * 还款提醒写入系统日历。每条事件的描述保存借款期次的 accountNum，用于查询和删除。
 */
public class CalendarUtils {
    /**
     * Account name for the local calendar this class creates when the device has none.
     */
    private static final String ACCOUNT_NAME = "xianji";
    private static final String CALENDAR_NAME = "还款提醒";

    public static void addCalendarEvent(Context context, String title, String accountNum, long start, long end) {
        // A negative id means no calendar was found and none could be created, so nothing is
        // written.
        long calendarId = getCalendarId(context);
        if (calendarId < 0) return;
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, accountNum);
        // DTSTART and DTEND are milliseconds since the epoch in UTC.
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        // HAS_ALARM marks the event as having reminders; the reminder row itself is inserted
        // below.
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The calendar provider rejects event inserts that lack a time zone.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        // insert returns null on failure, in which case no reminder is added.
        if (uri == null) return;
        ContentValues reminder = new ContentValues();
        // The new event's id is the numeric last segment of the returned URI, and the reminder row
        // points at it.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
        // Zero minutes makes the alert fire at the event's start time.
        reminder.put(CalendarContract.Reminders.MINUTES, 0);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    /**
     * 日历中是否已有这些期次中任一期的提醒
     */
    public static boolean selectCalendarIsChecked(Context context, String[] accountNums) {
        // Returns true at the first accountNum with any matching event; an empty array returns
        // false, and a null cursor skips that entry.
        for (String accountNum : accountNums) {
            Cursor cursor = queryEvents(context, accountNum);
            if (cursor == null) continue;
            try {
                // The finally block closes the cursor even on the early return.
                if (cursor.getCount() > 0) return true;
            } finally {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * 已还清的期次删除其提醒
     */
    public static void deleteForAccountNumCalendarEvent(Context context, String accountNum) {
        // Deletes every event in any calendar whose description equals accountNum, including
        // duplicates left by repeated adds.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.DESCRIPTION + "=?", new String[]{accountNum});
    }

    private static Cursor queryEvents(Context context, String accountNum) {
        // Only _ID is projected because callers need just the row count.
        return context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.DESCRIPTION + "=?", new String[]{accountNum}, null);
    }

    /**
     * 取第一个日历账户；没有时新建本地日历
     */
    private static long getCalendarId(Context context) {
        // No selection or sort order is given, so this picks whichever calendar the provider lists
        // first.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) return cursor.getLong(0);
            } finally {
                cursor.close();
            }
        }
        // Reached when the device has no calendar at all; this builds a visible local calendar
        // owned by ACCOUNT_NAME.
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider lets only sync adapters create calendars, so the URI carries
        // CALLER_IS_SYNCADAPTER together with the account name and type.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build();
        Uri created = context.getContentResolver().insert(uri, values);
        try {
            // parseId throws NumberFormatException when the last segment is not a number; that
            // case and a null URI both give -1.
            return created == null ? -1 : ContentUris.parseId(created);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
