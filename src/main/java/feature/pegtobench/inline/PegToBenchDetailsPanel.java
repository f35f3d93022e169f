/*
 * Lays out the peg-to-bench fields in the details view. showColumns binds every enabled,
 * filter-accepted attribute that has a control flag, then empties the order panel's shared JPanel.
 * If at least one attribute was bound, it rebuilds that panel as three rows of labels and fields
 * and shows it. Each row comes from createComponentPanel, and the fields come from the order
 * panel's getters, so the order panel's setupControls must run first or the getters return null.
 */
package feature.pegtobench.inline;

import feature.details.common.AttributeItem;
import feature.details.common.AttributeList;
import feature.details.common.OrderModel;
import feature.details.common.itr.RowData;

import feature.details.order.OrderItem;

import feature.details.order.ui.ColumnEntry;
import feature.details.order.ui.ControlFlags;
import feature.details.order.ui.FieldStyle;
import feature.details.order.ui.FinishFiltersTask;
import feature.details.order.ui.ShowColumnsTransition;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

import veldaren.SpringUtils;

import trader.common.tag.TagLabel;

/**
 * details panel that lays out the peg to bench fields
 */
class PegToBenchDetailsPanel extends ShowColumnsTransition {
    /**
     * The order panel supplies both the fields to place and the target panel that is rebuilt.
     */
    PegToBenchDetailsPanel(PegToBenchOrderPanel todPanel, String filterLabel, FieldStyle style) {
        super(filterLabel, style);
        m_todPanel = todPanel;
    }

    @Override
    protected boolean showColumns(OrderModel orderModel, ColumnEntry columnEntry, RowData rowData) {
        AttributeList attributeList = getSource().getAttributes();
        FinishFiltersTask finishTask = getFinishTask();
        boolean addedFormat = false;

        // The attribute item is cast to OrderItem for the filter and the binding, so it must also
        // be an OrderItem or the cast throws.
        for (int k = 0; k < attributeList.size(); k++) {
            AttributeItem attributeItem = attributeList.get(k);
            ControlFlags controlFlag = finishTask.lookup(attributeItem);

            if (controlFlag != ControlFlags.NONE) {
                if (attributeItem.isEnabled() && columnEntry.getFilter().accepts((OrderItem) attributeItem)) {
                    controlFlag.bind(orderModel, (OrderItem) attributeItem, columnEntry);
                    // Becomes true at the first bound attribute and never turns false again, so
                    // one bound attribute is enough to show the whole layout.
                    addedFormat = true;
                }
            }
        }

        // blank everything before it is filled again
        hideComponent(m_todPanel.getPanel());
        m_todPanel.getPanel().removeAll();

        if (addedFormat)
        {
            // The top row holds five components: the starting price field, the pegged change field
            // and the reference change field, with their labels.
            JPanel topPanel = createComponentPanel(new Component[]{new TagLabel("With_starting_price"),
                                                                  m_todPanel.getStartingPriceField().getComponent(),
                                                                  m_todPanel.getPeggedChangeField(),
                                                                  new TagLabel("For_every_increase_of"),
                                                                  m_todPanel.getReferenceChangeField().getComponent()});

            // The middle row holds the reference contract field and the starting reference price
            // field, with three labels.
            JPanel itemPanel = createComponentPanel(new Component[]{new TagLabel("in_reference_contract"),
                                                                   m_todPanel.getReferenceContractField().getComponent(),
                                                                   new TagLabel("Likewise_for_decrease"),
                                                                   new TagLabel("Starting_reference_price_is"),
                                                                   m_todPanel.getStockRefPriceField().getComponent()});

            // The bottom row holds four components, with the two range fields after their labels.
            JPanel bottomPanel = createComponentPanel(new Component[]
            {
                new TagLabel("Reference_price_between"), m_todPanel.getStockRangeLowerField().getComponent(),
                new TagLabel("and"), m_todPanel.getStockRangeUpperField().getComponent()
            });


            m_todPanel.getPanel().add(topPanel);
            // The 3-pixel struts separate the rows, which the panel's vertical BoxLayout stacks
            // from top to bottom.
            m_todPanel.getPanel().add(Box.createVerticalStrut(3));
            m_todPanel.getPanel().add(itemPanel);
            m_todPanel.getPanel().add(Box.createVerticalStrut(3));
            m_todPanel.getPanel().add(bottomPanel);

            showComponent(m_todPanel.getPanel());
        }

        // Tells the caller whether any attribute was bound, which is also whether the panel is
        // showing.
        return addedFormat;
    }

    /**
     * Builds one labelled row for the peg-to-bench layout.
     */
    public JPanel createComponentPanel(Component[] componentArray) {
        JPanel componentPanel = new JPanel();
        componentPanel.setLayout(new SpringLayout());

        for (Component component : componentArray) {
            componentPanel.add(component);
        }

        // BorderLayout.WEST keeps the grid at its preferred width on the left instead of
        // stretching it across the panel.
        JPanel packagingPanel = new JPanel(new BorderLayout());
        packagingPanel.add(componentPanel, BorderLayout.WEST);

        // arrange in a grid
        SpringUtils.makeGrid(componentPanel, 1, componentArray.length, 6, 0, 4, 0);

        return packagingPanel;
    }

    final PegToBenchOrderPanel m_todPanel;
}
