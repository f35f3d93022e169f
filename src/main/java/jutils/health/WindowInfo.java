/*
 * Takes a snapshot of a window for the health report: a title, visibility and active flags, and a
 * TabInfo per tab when the window is a TabbedWindow. toString prints the title, then v or i and a
 * or i, then the tab list on an indented line when there are tabs.
 */
package jutils.health;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;

import jutils.Logger;

import trader.tab.TabbedWindow;

public class WindowInfo {
	private final String title;
	private boolean visible;
	private boolean active;
	private final ArrayList tabs;

	public WindowInfo(Window raw) {
		tabs = new ArrayList();
		title = titleOf(raw);

		// In beta mode the tabs stay empty and both flags stay false, so the line reads "i/i".
		if (DeadlockMonitor.betaMode == 0) {
			if ((raw instanceof TabbedWindow)) {
				TabbedWindow dlg = (TabbedWindow) raw;
				for (int tabIndex = 0; tabIndex < dlg.getTabs().getTabCount(); tabIndex++) {
					tabs.add(new TabInfo(dlg.getTabs().getTab(tabIndex)));
				}
			}

			this.visible = raw.isVisible();
			this.active = raw.isActive();
		}
	}

	private String titleOf(Window raw) {
		String answer = null;

		if ((raw instanceof Dialog) || (raw instanceof Frame)) {
			answer = (raw instanceof Dialog) ? ((Dialog) raw)
					.getTitle() : ((Frame) raw).getTitle();
		}
		// A null or empty title, including any window that is neither Dialog nor Frame, falls back
		// to the class string, such as "class javax.swing.JDialog".
		if (Logger.isEmpty(answer)) {
			answer = raw.getClass().toString();
		}

		return answer;
	}

	@Override
	public String toString() {
		StringBuilder answer = new StringBuilder();

		answer.append(title);

		answer.append(" ");
		answer.append(visible ? "v" : "i");

		answer.append("/");
		answer.append(active ? "a" : "i");

		if (!tabs.isEmpty()) {
			answer.append("\n\tTabs: ");
			answer.append(tabs.toString());
		}

		return answer.toString();
	}
}
