package feature.inline;

import feature.details.order.OrderItem;
import feature.details.order.ui.ColumnEntry;
import feature.details.order.ui.ControlFlags;
import feature.details.order.ui.FinishFiltersTask;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/**
 * Joins the order panel of a controller to the container it is edited in.
 */
public abstract class InlineAdapter {
    private final InlineController m_controller;
    private final FinishFiltersTask m_controls = new FinishFiltersTask();

    protected InlineAdapter(InlineController controller) {
        m_controller = controller;
    }

    /** Creates the controls of the order panel in the task. */
    protected abstract void initControls(FinishFiltersTask finishTask);

    /** Whether an order item belongs to another panel than this adapter's. */
    protected abstract boolean isUnrelated(OrderItem orderItem);

    /** Binds the controls the column entry asks for; those bound are added to columnsNeedRepaint. */
    protected abstract void collectColumns(ColumnEntry columnEntry, List columnsWithData, List columnsNeedRepaint);

    public InlineController getController() {
        return m_controller;
    }

    public FinishFiltersTask getControls() {
        return m_controls;
    }

    public Container getEditor() {
        return m_controls.getEditor();
    }

    /** Creates the controls for the container they are edited in. */
    public void install(Container editor) {
        m_controls.setEditor(editor);
        initControls(m_controls);
    }

    /** Shows the order of the controller in the controls. */
    public void update() {
        List repaint = new ArrayList();
        collectColumns(new ColumnEntry(m_controller.getAttributeFilter()), new ArrayList(), repaint);
        for (Object o : repaint) {
            ((ControlFlags) o).repaint();
        }
    }

    /** An order can be sent once the panel holds values for it. */
    public boolean isValid() {
        return m_controller.getOrderModel() != null && m_controller.hasData();
    }

    /** Writes the edited values into the order of the controller. */
    public void apply() {
        if (m_controller.getOrderModel() != null) {
            m_controls.applyTo(m_controller.getOrderModel().getOrder());
        }
    }
}
