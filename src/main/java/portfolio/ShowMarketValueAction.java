package portfolio;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import ji18n.Language;

/**
 * Turns the portfolio's market value on or off.
 */
class ShowMarketValueAction extends AbstractAction {

  final PortfolioPanel owner;

  ShowMarketValueAction(PortfolioPanel owner, String key) {
    super(Language.get(key));
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    PortfolioConfig config = PortfolioPanel.getConfig(owner);
    config.setShowMarketValue(!config.isShowMarketValue());
    ((PortfolioContainer) owner.getView()).reload(RefreshMode.DEFAULT);
    owner.updateToggles();
  }
}
