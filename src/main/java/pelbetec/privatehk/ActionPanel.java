package pelbetec.privatehk;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;

import trader.common.Colors;

import obtator.jutils.TextOutput;

/** A panel for displaying the different available private hotkey actions. */
class ActionPanel extends JPanel {
    /**
     * The context label shows the current contract when refreshContext runs.
     */
    private JLabel contextLabel = new JLabel();
    /**
     * The filter text is applied only when Enter fires the field's action, not on every keystroke.
     */
    private JTextField st = new JTextField(10);
    /**
     * The text of this field becomes the selected action's label, which serves as its argument.
     */
    private JTextField params = new JTextField();
    private JTable actionTable;
    private JTextArea outputArea = new JTextArea(5, 60);
    private ActionTableModel tableModel;
    /**
     * All action output goes through this writer into outputArea.
     */
    private final TextOutput messenger = new OutputAreaWriter(this);
    final SimulationMgr simulation;

    /**
     * Construct an actions panel.
     * @param simMgr the simulation manager
     * @param dialog the dialog this belongs to
     */
    public ActionPanel(final SimulationMgr simMgr, final FinishColumnsTask dialog) {
        super();
        simulation = simMgr;
        JPanel main = Colors.createBoxPanel(3);
        // create table model
        tableModel = new ActionTableModel(simMgr);

        // create table for the actions
        actionTable = new JTable(tableModel);
        // set selection mode
        actionTable.getSelectionModel()
                .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // add listener for selections
        actionTable.addMouseListener(new ActionTableMouseListener(this, simMgr));

        // preferred size of the visible table area
        actionTable.setPreferredScrollableViewportSize(new Dimension(500, 200));

        // create Context Panel
        JPanel contextPanel = Colors.createBoxPanel(2);
        //add label "Context"
        contextPanel.add(new JLabel("Context:"));
        // add label for the current context
        contextPanel.add(contextLabel);

        JPanel paramsPanel = Colors.createBoxPanel(2);
        paramsPanel.add(new JLabel("Params:"));
        paramsPanel.add(params);

        JPanel filterPanel = Colors.createBoxPanel(2);
        filterPanel.add(new JLabel("Filter:"));
        filterPanel.add(Colors.createSpacer());
        filterPanel.add(st);
        filterPanel.add(Colors.createSpacer());
        JButton reset = new JButton("Reset");
        filterPanel.add(reset);

        // add listener for reset filter
        reset.addActionListener(new ResetFilterListener(this, simMgr));
        // add listener for applying filter
        st.addActionListener(new ApplyFilterListener(this));
        // resize fields
        Colors.alignSizes(st, reset);

        // add filter panel and table to main panel
        main.add(filterPanel);
        main.add(new JScrollPane(actionTable));
        // add Context Panel to main panel
        main.add(contextPanel);
        // add Parameter Panel to main panel
        main.add(paramsPanel);

        // add output label
        main.add(new JLabel("Output:"));
        // add text area for output
        main.add(new JScrollPane(outputArea));

        // create buttons
        JButton startButton = new JButton("OK");
        // add listener
        startButton.addActionListener(new RunListener(this));
        JButton cancelButton = new JButton("Cancel");
        // Cancel is wired to the owning frame rather than to this panel.
        cancelButton.addActionListener(new CancelListener(this, dialog));
        JButton clearButton = new JButton("Clear");
        clearButton.addActionListener(new ClearListener(this, simMgr));

        // add to panel
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(startButton);
        buttonPanel.add(Colors.createSpacer());
        buttonPanel.add(cancelButton);
        buttonPanel.add(Colors.createSpacer());
        buttonPanel.add(clearButton);

        // add to main panel
        main.add(buttonPanel);

        setLayout(new BorderLayout());
        add(main);
    }

    /**
     * The label falls back to "no ec" when no current contract is set. The output area is always
     * cleared.
     */
    public void refreshContext() {
        // get context from ib-application
        ErrorCodes context = ClientApplication.getInstance().getContextManager()
                .getCurrentContract();
        // set text
        contextLabel.setText(context != null
                ? context.getSymbol() + " " + context.describe(false)
                : "no ec");

        // clear output area
        outputArea.setText("");
    }

    /**
     * The row index comes from the view, while the row list comes from the model. The two agree
     * only while the table is neither sorted nor re-filtered in between.
     */
    private void runSelected() {
        // get index of selected row
        int row = actionTable.getSelectedRow();
        // if a row is selected
        if (row >= 0) {
            // get action for selected row
            PrivateHotkeyAction action = (PrivateHotkeyAction) ActionTableModel
                    .getRows(tableModel).get(row);

            // set label
            action.setLabel(params.getText());

            // set target
            action.setTarget(messenger);

            // try to run action
            try {
                // Exceptions from the action are logged and their message is shown. A null message
                // appends null.
                action.perform(ClientApplication.getInstance(), SimulationController
                        .getTargetComponent(simulation));
            } catch (Exception exc) {
                // log the exception
                Logger.logError(exc);
                // print exceptions...
                messenger.append(exc.getMessage());
            } // catch
        } // if
        else {
            messenger.append("Please select action in the list above");
        } // else
    } // runSelected()

    private void applyFilter() {
        // Trimming means a blank entry counts as empty and shows all actions.
        tableModel.setFilter(st.getText().trim());
    }

    /**
     * Static accessors let the separate listener classes reach private members.
     */
    static JTextArea getOutputArea(ActionPanel panel) {
        return panel.outputArea;
    }

    static void runSelectedOf(ActionPanel panel) {
        panel.runSelected();
    }

    static JTextField getFilterField(ActionPanel panel) {
        return panel.st;
    }

    static void applyFilterOf(ActionPanel panel) {
        panel.applyFilter();
    }

    static void executeSelected(ActionPanel panel) {
        panel.runSelected();
    }

    static void refresh(ActionPanel panel) {
        panel.applyFilter();
    }
}
