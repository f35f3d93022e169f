package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trader.common.Colors;

/**
 * Applies the stored template to the presenter, then relays out its panel so the new content is
 * shown.
 */
class RefreshActionListener2 implements ActionListener {
    final SidecarScannerTemplate template;
    final SidecarPresenter presenter;

    RefreshActionListener2(SidecarPresenter presenter, SidecarScannerTemplate template) {
        this.presenter = presenter;
        this.template = template;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.presenter.applyTemplate(template);
        Colors.relayout(this.presenter.getPanel());
    }
}
