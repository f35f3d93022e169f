/*
 * Action listener that, on any action, makes the presenter show the template fixed at
 * construction, then relays out the presenter so the new content is sized and painted.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trader.common.Colors;

class RefreshActionListener2 implements ActionListener {
    final SidecarScannerTemplate template;
    final TemplateListPanel presenter;

    RefreshActionListener2(TemplateListPanel presenter, SidecarScannerTemplate template) {
        this.presenter = presenter;
        this.template = template;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.presenter.showTemplate(template);
        Colors.relayout(this.presenter);
    }
}
