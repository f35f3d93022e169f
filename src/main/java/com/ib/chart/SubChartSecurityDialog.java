/*
 * Dialog that chooses the security for a new sub-chart, with two check boxes: use the current
 * security (preselected) and hide the message. On OK it builds chart settings under the window's
 * key and applies them to the window. Unchecked gives default settings. Checked gives settings for
 * the main chart's primary when the current settings are unlinked, or for the link group's
 * security when linked.
 */
package com.ib.chart;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import jhmds.settings.SecurityBinder;

import ji18n.Language;

import belvalio.chart.ChartSettingsFactory;
import belvalio.chart.TwsChartSettings;

import jutils.BaseDialog;

class SubChartSecurityDialog extends BaseDialog {

    private final JCheckBox useCurrentSecurityBox;
    private final JCheckBox hideMsgCheckBox;
    final ChartWindow chartWindow;

    private SubChartSecurityDialog(ChartWindow owner) {
        super(owner);
        useCurrentSecurityBox = new JCheckBox(Language.translate("Sub_chart_use_current_security"));
        hideMsgCheckBox = new JCheckBox(Language.translate("Hide_Msg"));
        chartWindow = owner;
        setTitle(Language.translate("Sub_chart_security_selection"));
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.add(Box.createVerticalStrut(3));
        contentPanel.add(useCurrentSecurityBox);
        contentPanel.add(hideMsgCheckBox);
        contentPanel.add(Box.createVerticalStrut(3));
        contentPanel.setBorder(BorderFactory.createRaisedBevelBorder());
        // Preselecting this box makes OK use the current security unless the user clears it.
        useCurrentSecurityBox.setSelected(true);
        // The listener receives both this dialog and the owning window.
        hideMsgCheckBox.addActionListener(new HideMessageListener(this, owner));
        setContent(contentPanel);
        // pack runs before centerOnParent so the dialog's final size is known when it is centred.
        pack();
        centerOnParent();
    }

    @Override
    public boolean onOk() {
        TwsChartSettings chartSettings;
        // onOk returns true on every path shown.
        if (ChartWindow.state == 0 && useCurrentSecurityBox.isSelected()) {
            TwsChartSettings curChartSettings = chartWindow.getSettings();
            if (!curChartSettings.isLinked()) {
                // The unlinked path returns here, so SecurityBinder.bind is never called for it.
                chartSettings = ChartSettingsFactory.createFor(chartWindow.getContent().getMainChart().getPrimary(), chartWindow.getWindowKey());
                ChartWindow.applySettings(chartWindow, chartSettings);
                return true;
            }
            // For linked settings the link group's security is used rather than the main chart's
            // primary, and the new settings are then bound to that security.
            chartSettings = ChartSettingsFactory.createFor(chartWindow.getContent().getLinkGroup().getSecurity(), chartWindow.getWindowKey());
            SecurityBinder.bind(chartWindow.getContent().getLinkGroup().getSecurity(), chartSettings);
        } else {
            // Unchecked box: settings come from the factory default for this window's key.
            chartSettings = ChartSettingsFactory.createDefault(chartWindow.getWindowKey());
        }
        ChartWindow.applySettings(chartWindow, chartSettings);
        return true;
    }

    /**
     * The second argument is ignored; this constructor only delegates to the private one.
     */
    SubChartSecurityDialog(ChartWindow owner, ChartSettingsSaveListener unused) {
        this(owner);
    }

    /**
     * Static accessor that gives package code the hide-message check box of a given dialog.
     */
    static JCheckBox getHideMsgCheckBox(SubChartSecurityDialog dialog) {
        return dialog.hideMsgCheckBox;
    }
}
