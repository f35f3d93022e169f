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
  private final Portfolio models;

  PortfolioWindow(boolean managed) {
    super(Language.get(managed ? "Account_Models" : "Portfolio"));
    setName(managed ? "managedPortfolio" : "portfolio");
    container = new PortfolioContainer(managed);
    models = new Portfolio(container);
    panel = new PortfolioPanel(this, new TradingTab(getTitle(), container));
    container.add(panel, BorderLayout.CENTER);
    getContentPane().add(container, BorderLayout.CENTER);
    if (!managed && ClientApplication.getInstance().getAccountInfo().getRootName() != null) {
      ordersPanel.setAccount(new jalrotor.def.AccountSpec(ClientApplication.getInstance().getAccountInfo().getRootName()));
    }
    ordersPanel.setVisible(false);
    getContentPane().add(ordersPanel, BorderLayout.SOUTH);
    setJMenuBar(createModelsMenu());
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

  /** The model actions on the model row selected in the table. */
  private javax.swing.JMenuBar createModelsMenu() {
    javax.swing.JMenu menu = new javax.swing.JMenu(Language.get("Models"));
    menu.setName("models");
    menu.add(modelItem("Invest", "invest", row -> {
      String text = javax.swing.JOptionPane.showInputDialog(this, Language.get("Invest") + " " + row.getLabel(), getTitle(),
          javax.swing.JOptionPane.QUESTION_MESSAGE);
      if (text == null) {
        return;
      }
      try {
        double amount = Double.parseDouble(text.trim().replace(",", ""));
        if (amount > 0) {
          models.invest(row.getAccount().getModel(), amount);
        }
      } catch (NumberFormatException e) {
        javax.swing.JOptionPane.showMessageDialog(this, text + ": " + Language.get("not_a_number"));
      }
    }));
    menu.add(modelItem("Withdraw_Cash", "withdraw", row -> {
      if (row.getTotalCash() == Double.MAX_VALUE) {
        models.withdrawCash(row.getAccount().getModel());
      } else {
        models.withdrawCash(row.getAccount().getModel(), row.getTotalCash(), row.getTotalCash());
      }
    }));
    menu.add(modelItem("Transfer_Positions", "transfer", row -> feature.wizard.WizardLauncher.show(
        new portfolio.model.PositionsTransferWizard(row.getAccount().getModel()), this)));
    menu.add(modelItem("Delete_Model", "delete", row -> {
      if (javax.swing.JOptionPane.showConfirmDialog(this, Language.get("Delete_Model") + " " + row.getLabel() + "?", getTitle(),
          javax.swing.JOptionPane.OK_CANCEL_OPTION) == javax.swing.JOptionPane.OK_OPTION) {
        models.deleteModel(row.getAccount().getModel());
      }
    }));
    javax.swing.JMenuBar bar = new javax.swing.JMenuBar();
    bar.add(menu);
    return bar;
  }

  private javax.swing.JMenuItem modelItem(String key, String name, java.util.function.Consumer<jclient.ModelRow> action) {
    javax.swing.JMenuItem item = new javax.swing.JMenuItem(Language.get(key));
    item.setName(name);
    item.addActionListener(e -> {
      jclient.ModelRow row = getSelectedModel();
      if (row == null) {
        javax.swing.JOptionPane.showMessageDialog(this, Language.get("Select_a_model"));
      } else {
        action.accept(row);
      }
    });
    return item;
  }

  /** The model of the selected row, or null when no model row is selected. */
  jclient.ModelRow getSelectedModel() {
    ErrorCodesManager portfolio = container.getPortfolio();
    int index = portfolio.getTable().getSelectedRow();
    if (index < 0) {
      return null;
    }
    Object row = portfolio.getRowModel().getRowAt(portfolio.getTable().convertRowIndexToModel(index));
    return row instanceof jclient.ModelRow ? (jclient.ModelRow) row : null;
  }

  public Portfolio getModels() {
    return models;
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
