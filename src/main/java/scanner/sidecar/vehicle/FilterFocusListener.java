/*
 * When the editor gains focus, marks it as the focused editor in its template's container.
 */
package scanner.sidecar.vehicle;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FilterFocusListener extends FocusAdapter {
	final FilterEditor panel;

	FilterFocusListener(final FilterEditor editor) {
		super();
		this.panel = editor;
	}

	@Override
	public void focusGained(final FocusEvent event) {
		FilterEditor.getTemplateOf(this.panel).getContainer().setFocusedEditor(this.panel);
	}

}
