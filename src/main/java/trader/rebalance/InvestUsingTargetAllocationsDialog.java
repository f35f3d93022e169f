/*
 * A modal dialog asks whether to invest in models using the saved targets or the positions in the
 * model. Both choice buttons share one DialogButtonListener, which sets the state, calls onOk and
 * disposes the dialog, while Cancel sets CANCEL. When the remember box is ticked, onOk turns the
 * prompt off and stores the choice. Callers read getState once the dialog has closed.
 */
package trader.rebalance;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.messages.MessageFactory;

import ji18n.Language;

import jutils.BaseDialog;
import jutils.Logger;

import trader.common.Colors;
import trader.common.tag.DateTimeTags;
import trader.common.tag.TagButton;
import trader.common.tag.TagCheckBox;

public class InvestUsingTargetAllocationsDialog extends BaseDialog {

    private final JLabel investLabel = new JLabel(Logger.toHtml(Language.translate("Invest_In_Models_using_Target_Allocations_msg")));

    private final JButton targetsButton = new TagButton("Saved_Targets");

    private final JButton positionsButton = new TagButton("Positions_in_Model");

    private final JCheckBox checkBox = new TagCheckBox(DateTimeTags.REMEMBER_CHOICE);

    /**
     * Null until a choice button or onCancel sets it.
     */
    private InvestUsingTargetAllocationsDlg$State state;

    public InvestUsingTargetAllocationsDlg$State getState() {
        return state;
    }

    public InvestUsingTargetAllocationsDialog(JFrame parent) {
        super(parent, true);
        addListeners();
        setTitle(Language.translate("Invest_In_Models_using_Target_Allocations"));
        setMainComponent(createContentPanel());
        pack();
        centerOnOwner();
    }

    @Override
    public void setMainComponent(JComponent mainPanel) {
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        // Pressing Enter fires the targets button, so the default answer is TARGET.
        getRootPane().setDefaultButton(targetsButton);
    }

    /**
     * One listener instance serves both buttons and tells them apart by the event source.
     */
    private void addListeners() {
        DialogButtonListener proxy = new DialogButtonListener(this);
        targetsButton.addActionListener(proxy);
        positionsButton.addActionListener(proxy);
    }

    private JComponent createContentPanel() {
        JPanel panel = Colors.createBoxPanel(BoxLayout.Y_AXIS);
        panel.setBorder(Colors.createFramedBorder(""));
        panel.add(Colors.wrapInPanel((Component) investLabel));
        panel.add(Box.createVerticalStrut(10));
        panel.add(createButtonPanel());
        return panel;
    }

    private Component createButtonPanel() {
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        buttons.add(checkBox);
        buttons.add(Box.createHorizontalStrut(10));
        buttons.add(targetsButton);
        buttons.add(positionsButton);
        // Cancel comes from BaseDialog and leads to onCancel, not to the shared button listener.
        buttons.add(getCancelButton());
        JPanel outer = Colors.createBoxPanel(BoxLayout.X_AXIS);
        outer.add(buttons);
        outer.add(Box.createHorizontalGlue());
        return outer;
    }

    @Override
    public void onCancel() {
        // CANCEL lets callers tell a dismissal from a choice; onOk is not run, so nothing is
        // remembered.
        state = InvestUsingTargetAllocationsDlg$State.CANCEL;
        dispose();
    }

    @Override
    public boolean onOk() {
        // Only a ticked box stores the choice: the prompt is disabled and the choice saved as 0
        // for TARGET and 1 for anything else, so POSITION is stored as 1.
        if (checkBox.isSelected()) {
            MessageFactory.INVEST_USING_TARGETS.setEnabled(false);
            MessageFactory.INVEST_USING_TARGETS.setChoice(state == InvestUsingTargetAllocationsDlg$State.TARGET ? 0 : 1);
        }
        // Always true; the button listener disposes the dialog after this returns.
        return true;
    }

    /**
     * Static accessor through which DialogButtonListener writes the private state; it returns the
     * value it set.
     */
    static InvestUsingTargetAllocationsDlg$State setState(InvestUsingTargetAllocationsDialog arg0, InvestUsingTargetAllocationsDlg$State arg1) {
        arg0.state = arg1;
        return arg1;
    }

    /**
     * Lets the listener compare an event's source with the targets button.
     */
    static JButton getTargetsButton(InvestUsingTargetAllocationsDialog arg0) {
        return arg0.targetsButton;
    }
}
