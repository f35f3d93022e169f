package jclient;

public class TimeZoneUtils {
}
