package portfolio;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import ji18n.Language;

/**
 * Shows or hides the trades beside the portfolio.
 */
class ShowTradesPanelAction extends AbstractAction {

  final PortfolioPanel owner;

  ShowTradesPanelAction(PortfolioPanel owner, String key) {
    super(Language.get(key));
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    PortfolioConfig config = PortfolioPanel.getConfig(owner);
    boolean show = !config.isShowTrades();
    config.setShowTrades(show);
    // setTradesExpanded acts only when its argument equals the current state: false expands.
    owner.setTradesExpanded(!show);
    owner.onToggleOrdersPanel();
    owner.updateToggles();
  }
}
