package jclient;

public class StreetCalendar {
	public <R> R open(Object a0) {
		return null;
	}
}
