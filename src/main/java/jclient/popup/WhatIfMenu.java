package jclient.popup;

import jclient.ErrorCodes;
import jclient.Report;

public class WhatIfMenu {

	public static boolean isWhatIfActive() {
		return false;
	}

	public static void openForErrorCodes(String p0, ErrorCodes p1, Object p2) {
	}

	public static void openForReport(String p0, Report p1, Object p2) {
	}
}
