/*
 * Toolbar panel that lays out an account selector's combo box in a row, fixed at width 110 and
 * followed by a 5-pixel gap, enabling the selector with setActive and disposing of it with
 * destroy.
 */
package veldaren.wintab;

import jalrotor.AccountSelector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import jclient.ClientApplication;

import veldaren.contract.ComboLayout;
import veldaren.plaf.ThemeColors;
import veldaren.plaf.ToolbarComponent;

public class WintabComboPanel
    extends JPanel
    implements ToolbarComponent
{

    private final AccountSelector model;

    public WintabComboPanel() {
        this(new AccountSelector(getApp().getAccountModel().getAccounts(), true));
    }

    public WintabComboPanel(AccountSelector model) {
        super();
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBackground(ThemeColors.background());
        this.model = model;
        // init runs before getComboBox, so the combo is read only after the selector has been set
        // up.
        model.init();
        final JComboBox combo = model.getComboBox();
        add(ComboLayout.withWidth(combo, 110));
        add(Box.createHorizontalStrut(5));
    }

    protected AccountSelector getModel() {
        return model;
    }

    public boolean isConnected() {
        return getApp().isConnected();
    }

    public void setActive(boolean active) {
        model.setEnabled(active);
    }

    public void destroy() {
        model.dispose();
        final JComboBox combo = model.getComboBox();
        // The selector is disposed of first; when it has no combo box there is no UI to uninstall,
        // so teardown stops here.
        if (combo == null) {
            return;
        }
        combo.getUI().uninstallUI(combo);
    }

    protected static ClientApplication getApp() {
        return ClientApplication.getInstance();
    }

}
