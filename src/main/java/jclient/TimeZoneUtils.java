package jclient;

import java.util.Date;
import java.util.TimeZone;

public class TimeZoneUtils {
	public boolean isSameZone(TimeZone a0, TimeZone a1) {
		return false;
	}

	public <R> R zoneLabel(TimeZone a0, Date a1, int a2) {
		return null;
	}
}
