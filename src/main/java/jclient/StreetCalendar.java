package jclient;

import feature.calendars.StreetCalendarDefaultContent;

public class StreetCalendar {
	public <R> R open(StreetCalendarDefaultContent a0) {
		return null;
	}
}
