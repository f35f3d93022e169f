package scanner.sidecar.vehicle;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A summary line of the builder: the text given last is shown by its view on the event thread,
 * and the container the line sits in is laid out again.
 */
class StatsSummary {

	interface View {
		void update(String text);
	}

	final View view;
	final JComponent component;
	String value;

	StatsSummary(View view, JComponent component) {
		this.view = view;
		this.component = component;
	}

	void show(String text) {
		value = text;
		SwingUtilities.invokeLater(new RevalidateTask(this));
	}
}
