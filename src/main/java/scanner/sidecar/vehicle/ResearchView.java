package scanner.sidecar.vehicle;

import javax.swing.JComponent;

/**
 * The view that holds a template's column editors and keeps the one that has the focus.
 */
public interface ResearchView {

	void setFocusedEditor(JComponent editor);

	void addHandler(ComponentHandler handler);

	void removeHandler(ComponentHandler handler);
}
