package veldaren.contract;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import ji18n.Language;

import jfix.ContractSpec;

import jutils.Logger;

import trader.common.data.SecDefProcessor;

/**
 * A symbol field: the symbol typed is looked up at the server and the contract found (or the one
 * picked of several) goes to the listener. It shows the symbol of the contract it was given.
 */
public class ContractSelector extends JTextField {

    /** Told of the contract the user picked. */
    public interface Listener {
        void onContractSelected(ErrorCodes contract);
    }

    private final Listener listener;
    private ErrorCodes contract;

    public ContractSelector(Listener listener) {
        super(8);
        this.listener = listener;
        addActionListener(e -> lookUp(getText().trim().toUpperCase()));
    }

    /** The component in a panel of its own, so it keeps its size in a border layout. */
    public static JPanel wrap(Component component) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.add(component, BorderLayout.CENTER);
        return panel;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    /** Shows the contract's symbol; an empty contract clears the field. */
    public void setContract(ErrorCodes contract) {
        this.contract = contract;
        setText(ErrorCodes.isEmpty(contract) ? "" : contract.getSymbol());
    }

    private void lookUp(String symbol) {
        if (symbol.length() == 0) {
            return;
        }
        ContractSpec spec = new ContractSpec();
        spec.setSymbol(symbol);
        spec.setExchange("SMART");
        ClientApplication.getInstance().getSecDefRequester().request(spec, new SecDefProcessor(null,
                contracts -> SwingUtilities.invokeLater(() -> picked(contracts)),
                () -> Logger.showMessage(this, Language.format("RStkSDefReg_Inf", new String[] { symbol }))));
    }

    private void picked(ErrorCodes[] contracts) {
        ErrorCodes picked = contracts[0];
        if (contracts.length > 1) {
            String[] names = new String[contracts.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = contracts[i].getSymbol() + " " + contracts[i].getSecurityType() + " " + contracts[i].getExchange() + " (" + contracts[i].getConid() + ")";
            }
            Object name = JOptionPane.showInputDialog(this, "Contract", "Select contract", JOptionPane.QUESTION_MESSAGE, null, names, names[0]);
            if (name == null) {
                return;
            }
            picked = contracts[java.util.Arrays.asList(names).indexOf(name)];
        }
        setContract(picked);
        listener.onContractSelected(picked);
    }
}
