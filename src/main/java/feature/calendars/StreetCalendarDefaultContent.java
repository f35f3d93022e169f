package feature.calendars;

public class StreetCalendarDefaultContent {
}
