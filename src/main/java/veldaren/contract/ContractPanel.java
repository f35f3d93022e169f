package veldaren.contract;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import belvalio.chart.TwsChartSettings;

import jclient.Contract;

/**
 * Header line naming the contract a window shows.
 */
public class ContractPanel extends JPanel {

    private final JLabel label = new JLabel(" ");
    private Contract contract = Contract.EMPTY;

    public ContractPanel() {
        super(new BorderLayout());
        setOpaque(false);
        label.setBorder(BorderFactory.createEmptyBorder(1, 4, 1, 4));
        add(label, BorderLayout.CENTER);
    }

    public Contract getContract() {
        return contract;
    }

    /** An empty contract leaves the header blank. */
    public void setContract(Contract contract) {
        this.contract = contract == null ? Contract.EMPTY : contract;
        label.setText(Contract.isEmpty(this.contract) ? " " : TwsChartSettings.getDescription(this.contract));
    }

    public String getText() {
        return label.getText();
    }

    /** The component in a panel of its own, so it keeps its size in a border layout. */
    public static JPanel wrap(Component component) {
        return ContractSelector.wrap(component);
    }
}
