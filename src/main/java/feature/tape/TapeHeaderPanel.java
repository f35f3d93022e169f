package feature.tape;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.Contract;
import jclient.Session;

import veldaren.chart.ChartHeaderSettings;
import veldaren.contract.ContractPanel;
import veldaren.wintab.WintabEvent;

import feature.tape.navigation.TapeNavigationEvent;
import feature.tape.navigation.TapeNavigationEventHolder;

/**
 * The header of a tape: the contract line, which follows the tape's contract. The first tape
 * header shown tells the user how to use the tape in a hint.
 */
public class TapeHeaderPanel extends JPanel {

    private final TapeContext context;
    private final ContractPanel contractPanel = new ContractPanel();
    private final WintabListener tapeListener = new WintabListener(this);
    private final NavigationListener navigationListener = new NavigationListener(this);
    private final ChartHeaderSettings settings = new TapeChartOptions(this);

    public TapeHeaderPanel(TapeContext context) {
        super(new BorderLayout());
        setOpaque(false);
        this.context = context;
        add(contractPanel, BorderLayout.CENTER);
        context.getEventSupport().addListener(tapeListener);
        context.getNavigation().addListener(navigationListener);
        if (!getSession().getSettings().getPreferences().isTapeHintShown()) {
            SwingUtilities.invokeLater(new TapeHintPopup(this));
        }
    }

    public TapeContext getContext() {
        return context;
    }

    public ContractPanel getContractPanel() {
        return contractPanel;
    }

    public ChartHeaderSettings getSettings() {
        return settings;
    }

    public void destroy() {
        context.getNavigation().removeListener(navigationListener);
        context.getEventSupport().removeListener(tapeListener);
    }

    private void showContract() {
        Contract contract = context.getTapeModel().getRenderedContract();
        contractPanel.setContract(contract);
    }

    static Session getSession() {
        return Session.getInstance();
    }

    /** Where the hint points. */
    static Component anchorOf(TapeHeaderPanel panel) {
        return panel.contractPanel;
    }

    static void onTapeEvent(TapeHeaderPanel panel, WintabEvent event) {
        if (!(event instanceof TapeChangeEvent)) {
            return;
        }
        switch (((TapeChangeEvent) event).getType()) {
        case CONTRACT:
        case RENDERED_CONTRACT:
            panel.showContract();
            break;
        default:
            break;
        }
    }

    static void onNavigationChange(TapeHeaderPanel panel, TapeNavigationEventHolder holder) {
        if (holder.getEventType() == TapeNavigationEvent.EventType.CONTRACT) {
            panel.showContract();
        }
    }
}
