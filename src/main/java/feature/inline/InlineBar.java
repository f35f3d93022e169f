package feature.inline;

import feature.details.common.OrderModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import jclient.Order;
import jclient.Report;

import jtoolbar.ToolbarButton;

import trader.common.Icons;

import veldaren.HotkeyButton;

/**
 * The row of buttons under the fields of an inline order: OK sends the order. Enter presses the
 * hotkey button when it is registered and enabled.
 */
public class InlineBar extends JPanel implements ActionListener {
    private static final KeyStroke ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);

    private final List m_buttons = new ArrayList();
    private final InlineOrderAction m_orderAction = new InlineOrderAction(this);
    private InlineController m_controller;
    private InlineAdapter m_adapter;
    private ToolbarButton m_defaultButton;

    void setParts(InlineController controller, InlineAdapter adapter) {
        m_controller = controller;
        m_adapter = adapter;
    }

    /** Creates and registers the default button; a subclass places it. */
    public void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        m_defaultButton = new ToolbarButton(new TransmitAction(this), Icons.OK, "OK");
        registerButton(m_defaultButton);
        registerKeyboardAction(this, ENTER, WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    public void cleanup() {
        unregisterButton(m_defaultButton);
        unregisterKeyboardAction(ENTER);
    }

    protected void registerButton(ToolbarButton button) {
        if (button != null && !m_buttons.contains(button)) {
            m_buttons.add(button);
        }
    }

    protected void unregisterButton(ToolbarButton button) {
        m_buttons.remove(button);
    }

    protected ToolbarButton getDefaultButton() {
        return m_defaultButton;
    }

    /** The button Enter presses. */
    protected HotkeyButton getHotkeyButton() {
        return m_defaultButton.getHotkeyButton();
    }

    public void actionPerformed(ActionEvent e) {
        HotkeyButton button = getHotkeyButton();
        if (button != null && m_buttons.contains(button) && button.isEnabled()) {
            button.doClick();
        }
    }

    /** The default button is enabled while the bar has an order. */
    protected void updateButtons() {
        enableButton(m_defaultButton, getOrderModel() != null);
    }

    /** Enables or disables the button; returns the report of the bar's order, null without one. */
    protected Report enableButton(ToolbarButton button, boolean enabled) {
        button.setEnabled(enabled);
        OrderModel model = getOrderModel();
        return model == null ? null : model.getOrder().getReport();
    }

    public OrderModel getOrderModel() {
        return m_controller == null ? null : m_controller.getOrderModel();
    }

    protected InlineAdapter getAdapter() {
        return m_adapter;
    }

    public InlineOrderAction getOrderAction() {
        return m_orderAction;
    }

    /** Shows the order in the bar's fields. */
    public void setOrder(Order order) {
        m_controller.setOrder(order);
        m_adapter.update();
        updateButtons();
    }
}
