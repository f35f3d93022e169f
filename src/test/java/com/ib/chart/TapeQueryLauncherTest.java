package com.ib.chart;

import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import feature.selector.menu.ChartLaunchObserver;
import jclient.ClientApplication;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import obtator.jutils.MessageLog;

/**
 * The console's tape query: "clientId;kinds;conid;exchange;b|f;time;count[;filter]" looks the
 * conid up and logs the ticks the server computed for the range.
 */
class TapeQueryLauncherTest {

	@Test
	void aQueryByConidLogsTheTicksOfTheKindsAskedAndEndsTheLaunch() throws Exception {
		if (ClientApplication.getInstance().getSettings() == null) {
			ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
		}
		try (StandInServer server = new StandInServer()) {
			ControlConnection control = server.connect();
			ServiceConnection md = control.startMarketData();
			waitUntil(md::hasActiveConnection, 10000);
			List<String> lines = new CopyOnWriteArrayList<String>();
			MessageLog log = new MessageLog() {
				public void write(String line) {
					lines.add(line);
				}
			};
			final boolean[] ended = new boolean[2];
			ChartLaunchObserver observer = new ChartLaunchObserver() {
				public void onOK() {
					ended[0] = true;
				}

				public void onCancel() {
					ended[1] = true;
				}
			};
			SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
			f.setTimeZone(TimeZone.getTimeZone("GMT"));
			String now = f.format(new Date());
			TapeQueryLauncher.openTapeQuery("1;B,L;8314;SMART;b;" + now + ";120", 0, log, observer);
			waitUntil(() -> ended[0] || ended[1], 15000);
			assertTrue(ended[0], lines.toString());
			assertTrue(lines.stream().anyMatch(l -> l.startsWith("Last:")), lines.toString());
			assertTrue(lines.stream().anyMatch(l -> l.startsWith("Bid:")), lines.toString());
			assertFalse(lines.stream().anyMatch(l -> l.startsWith("Ask:")), "no asks asked for");

			lines.clear();
			ended[0] = false;
			TapeQueryLauncher.openTapeQuery("1;L;999999;SMART;b;" + now + ";120", 1, log, observer);
			waitUntil(() -> lines.stream().anyMatch(l -> l.startsWith("Rejected:")), 15000);
		}
	}
}
