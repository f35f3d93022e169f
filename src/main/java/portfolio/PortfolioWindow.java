package portfolio;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import jclient.ClientApplication;

import ji18n.Language;

import trader.tab.TradingTab;

/**
 * The portfolio window: the portfolio tab over the trades panel.
 */
public class PortfolioWindow extends JFrame {

  private final PortfolioContainer container;
  private final PortfolioPanel panel;
  private final OrdersPanel ordersPanel = new OrdersPanel();

  PortfolioWindow(boolean managed) {
    super(Language.get(managed ? "Account_Models" : "Portfolio"));
    setName(managed ? "managedPortfolio" : "portfolio");
    container = new PortfolioContainer(managed);
    panel = new PortfolioPanel(this, new TradingTab(getTitle(), container));
    container.add(panel, BorderLayout.CENTER);
    getContentPane().add(container, BorderLayout.CENTER);
    ordersPanel.setVisible(false);
    getContentPane().add(ordersPanel, BorderLayout.SOUTH);
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosed(WindowEvent e) {
        container.close();
      }
    });
  }

  /**
   * Opens a portfolio window: the positions of the session's account, or (managed) the models of
   * its managed accounts.
   */
  public static PortfolioWindow open(ClientApplication app, boolean managed) {
    PortfolioWindow window = new PortfolioWindow(managed);
    window.setSize(700, 450);
    window.setLocationRelativeTo(ClientApplication.getMainFrame());
    window.setVisible(true);
    window.container.reload(RefreshMode.DEFAULT);
    return window;
  }

  public PortfolioContainer getContainer() {
    return container;
  }

  public PortfolioPanel getPanel() {
    return panel;
  }

  OrdersPanel getOrdersPanel() {
    return ordersPanel;
  }

  /** Shows the trades under the portfolio, or hides them. */
  void onToggleOrdersPanel() {
    boolean show = !ordersPanel.isVisible();
    if (show) {
      ordersPanel.refresh();
    }
    ordersPanel.setVisible(show);
    getContentPane().revalidate();
  }
}
