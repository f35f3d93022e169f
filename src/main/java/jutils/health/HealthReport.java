/*
 * Takes a snapshot when constructed: used and total memory from LoadMetricKeys, a WindowInfo for
 * each frame and for each of its owned windows, and a StatsSummary built from the monitor.
 * toString formats that fixed snapshot as a memory line, the stats block and one line per window,
 * so repeated calls show the same data.
 */
package jutils.health;

import java.awt.Frame;
import java.awt.Window;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.JWindow;

public class HealthReport {
	private static final DecimalFormat FORMAT;
	private final double totalMemory;
	private final double usedMemory;
	private final ArrayList windows;
	private final StatsSummary statsSummary;

	static {
		// Groups thousands and drops fractions, e.g. 1234567.8 becomes "1,234,568".
		FORMAT = new DecimalFormat("###,###");
	}

	public HealthReport(DeadlockMonitor owner) {
		totalMemory = LoadMetricKeys.totalMemory();

		usedMemory = LoadMetricKeys.usedMemory();

		windows = new ArrayList();
		for (Frame curr : Arrays.asList(Frame.getFrames())) {
			WindowInfo dlgInfo = new WindowInfo(curr);

			// JOptionPane's shared root frame is left out itself, but its owned windows are still
			// walked below; owned JWindows are always skipped.
			if (curr != JOptionPane.getRootFrame()) {
				windows.add(dlgInfo);
			}

			for (Window rootChild : Arrays.asList(curr.getOwnedWindows()))
				if (!(rootChild instanceof JWindow))
					windows.add(new WindowInfo(rootChild));
		}
		statsSummary = new StatsSummary(owner);
	}

	@Override
	public String toString() {
		StringBuilder answer = new StringBuilder();

		answer.append("Mem: ");
		answer.append(FORMAT.format(usedMemory));
		answer.append("/");
		answer.append(FORMAT.format(totalMemory));
		answer.append("\n");

		answer.append(statsSummary);
		answer.append("\n");

		answer.append(windowsText(windows));

		return answer.toString();
	}

	private String windowsText(ArrayList windows) {
		StringBuilder answer = new StringBuilder();

		// The newline is appended after every window, including the last.
		for (Iterator i = windows.iterator(); i.hasNext(); answer.append("\n")) {
			answer.append((WindowInfo) i.next());
		}

		return answer.toString();
	}
}
