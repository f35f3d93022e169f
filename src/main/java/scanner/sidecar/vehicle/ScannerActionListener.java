/*
 * Action listener that passes every action to IndustryFilterPanel.onChangeFor for its panel and
 * ignores the event.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScannerActionListener
        implements ActionListener {

    final IndustryFilterPanel panel;

    ScannerActionListener(IndustryFilterPanel p) {
        this.panel = p;
    }

    public void actionPerformed(ActionEvent event) {
        IndustryFilterPanel.onChangeFor(panel);
    }

}
