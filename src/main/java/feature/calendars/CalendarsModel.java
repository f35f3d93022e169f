package feature.calendars;

public class CalendarsModel {
}
