/*
 * Message panel above the price history that shows either the history content or a message
 * explaining why it cannot be shown, chosen from the current contract; whenever a message is shown
 * both tables are emptied.
 */
package feature.pricehistory.ui;

import feature.group.GroupWindow;
import feature.pricehistory.navigation.PriceHistoryNavigator;

import jclient.Contract2;
import jclient.InfoPanel;

import ji18n.Language;

import trader.common.tag.DateTimeTags;
import trader.common.ui.MessagePanel;
import trader.common.ui.MessageTexts;

class ContractInfoPanel extends MessagePanel {
    final PriceHistoryPanel panel;
    public ContractInfoPanel(PriceHistoryPanel panel, InfoPanel infoPanel)
    {
        super(infoPanel);
        this.panel = panel;
        // Left alignment (0) and a 10-pixel right margin around the info panel.
        infoPanel.setAlignmentX(0);
        infoPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 10));
    }

    public void refresh()
    {
        boolean debug = PriceHistoryActions.debugMode;
        // A disposed panel is left untouched.
        if (!debug && PriceHistoryPanel.isDisposed(panel)) {
            return;
        }
        Contract2 contract = PriceHistoryPanel.getContext(panel).getContractSource().getContract();
        boolean result = Contract2.isNull(contract);
        if (!debug) {
            if (result) {
                // With no contract, the default text is built from the panel title and the
                // enclosing GroupWindow, which is null if the panel sits in none.
                getMessageComponent().setText(
                        MessageTexts.DEFAULT.forGroup(PriceHistoryPanel.getContext(panel).getTitle(),
                   (GroupWindow) javax.swing.SwingUtilities.
                            getAncestorOfClass(GroupWindow.class, panel)
                        ));
                showMessage();
                return;
            }
            if (!PriceHistoryNavigator.isSupported(contract)) {
                getMessageComponent().setText(Language.getText("Price_History_not_supported_for_this_contract"));
                showMessage();
                return;
            }
            // Security types that need no permission, and contracts whose permission status is not
            // yet available, show the content directly.
            if (!contract.getSecurityType().requiresPermission()) {
                showContent();
                return;
            }
            if (!contract.getPermissions().isAvailable()) {
                showContent();
                return;
            }
            // Only here does the grant decide between the content and the no-permission message.
            result = contract.getPermissions().isGranted();
        }
        if (!result) {
            getMessageComponent().setText(DateTimeTags.NO_PERMISSION.getText());
            showMessage();
            if (!debug) {
                return;
            }
        }
        showContent();
    }

    @Override
    public void showMessage()
    {
        super.showMessage();
        // Both table models are emptied and refreshed so no old rows remain behind the message.
        PriceHistoryPanel.getModel(panel).clearRows();
        PriceHistoryPanel.getModel(panel).fireTableDataChanged();
        PriceHistoryPanel.getSideModel(panel).clearRows();
        PriceHistoryPanel.getSideModel(panel).fireTableDataChanged();
    }
}
