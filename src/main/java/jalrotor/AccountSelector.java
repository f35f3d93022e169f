package jalrotor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Combo box model for choosing one account from the accounts the client knows.
 * With showAll the list starts with an "All" entry. Its listeners hear each account picked.
 */
public class AccountSelector extends JPanel {

  public static final String ALL = "All";

  private final List<String> accounts = new ArrayList<String>();
  private final boolean showAll;
  private final List<AccountChangeAdapter> listeners = new ArrayList<AccountChangeAdapter>();
  private JComboBox combo;

  public AccountSelector(Object accounts) {
    this(accounts, false);
  }

  public AccountSelector(Object accounts, boolean showAll) {
    super(new BorderLayout());
    this.showAll = showAll;
    if (accounts instanceof Collection) {
      for (Object a : (Collection) accounts) this.accounts.add(String.valueOf(a));
    } else if (accounts instanceof Object[]) {
      for (Object a : (Object[]) accounts) this.accounts.add(String.valueOf(a));
    }
  }

  public void init() {
    if (combo != null) return;
    combo = new JComboBox();
    if (showAll) combo.addItem(ALL);
    for (String a : accounts) combo.addItem(a);
    // a pick tells the listeners the account chosen
    combo.addActionListener(e -> {
      AccountInfo info = getAccountInfo();
      for (AccountChangeAdapter l : listeners) l.accountChanged(info);
    });
    add(combo, BorderLayout.CENTER);
  }

  public void addAccountChangeListener(AccountChangeAdapter listener) {
    listeners.add(listener);
  }

  public JComboBox getComboBox() {
    return combo;
  }

  public JComponent getSelectorComponent() {
    init();
    return combo;
  }

  public String getAccountId() {
    return getSelectedAccount();
  }

  /** The selected account, or null when none is. */
  public AccountInfo getAccountInfo() {
    String account = getSelectedAccount();
    return account == null ? null : new AccountInfo(account);
  }

  public String getSelectedAccount() {
    return combo == null ? null : (String) combo.getSelectedItem();
  }

  public void setBorder(Border border) {
    // the panel's look and feel sets a border while the panel is built, before the list exists
    if (accounts == null) {
      super.setBorder(border);
      return;
    }
    getSelectorComponent().setBorder(border);
  }

  public void setEnabled(boolean enabled) {
    if (combo != null) combo.setEnabled(enabled);
  }

  public void dispose() {
    if (combo != null) combo.removeAllItems();
  }

  public void destroy() {
    dispose();
    combo = null;
  }
}
