package com.calreren.sdk.actiondata;

/** The action's parameters in their order: each constant's ordinal is its parameter index. */
public enum JGOADAddToCalendar$Parameters {
    TITLE, START_DATE, END_DATE, IS_ALL_DAY, ALARM, LOCATION, NOTES, URL
}
