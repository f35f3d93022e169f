package com.ib.chart.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.junit.jupiter.api.Test;

import com.ib.chart.TsAwareChart;
import com.ib.chart.charting.gui.ChartStopTarget;
import com.ib.chart.settings.gui.ToolSelectorMenu;

import belvalio.chart.TwsChartAnnotation$ArrowType;
import belvalio.chart.TwsChartSettings;
import jtoolbar.ToolbarControl;
import trader.common.tag.Tags;

class ToolbarActionGroupTest {

    static class Chart implements TsAwareChart, TsAwareChart.View, TsAwareChart.TradingPanel, TsAwareChart.Controls {
        final TwsChartSettings settings = new TwsChartSettings();
        final ChartStopTarget stopTarget = new ChartStopTarget();
        int arrowsAdded;
        int oks;
        boolean broken;

        public View getView() {
            if (broken)
                throw new IllegalStateException("no view");
            return this;
        }
        public TwsChartSettings getSettings() { return settings; }
        public Controls getControls() { return this; }
        public void onAddArrow() { arrowsAdded++; }
        public TradingPanel getTradingPanel() { return this; }
        public ChartStopTarget getStopTarget() { return stopTarget; }
        public Action getOkAction() {
            return new AbstractAction() {
                public void actionPerformed(ActionEvent e) { oks++; }
            };
        }
    }

    @Test
    void theArrowToolsSetTheArrowTypeAndTheControlsFollowIt() {
        Chart chart = new Chart();
        ArrowActionGroup group = new ArrowActionGroup(chart);
        ToolbarControl button = group.createButton();
        ToolSelectorMenu menu = (ToolSelectorMenu) group.createMenuItem();
        ChartToolAction line = (ChartToolAction) group.getItems().get(0);
        ChartToolAction solid = (ChartToolAction) group.getItems().get(1);
        assertSame(line.getSmallIcon(), button.getToolbarButton().getIcon());

        solid.actionPerformed(new ActionEvent(this, 0, ""));
        assertEquals(TwsChartAnnotation$ArrowType.SOLID, chart.getSettings().getArrowType());
        assertEquals(1, chart.arrowsAdded);
        assertSame(solid.getSmallIcon(), button.getToolbarButton().getIcon());
        assertSame(solid.getSmallIcon(), menu.getIcon());
        assertEquals(1, menu.getSelectedIndex());

        // the toggle button runs the tool it shows
        button.getToolbarButton().doClick();
        assertEquals(2, chart.arrowsAdded);

        // no arrow (the enum's first value) falls back to the first tool
        chart.getSettings().setArrowType(TwsChartAnnotation$ArrowType.NONE);
        assertEquals(-1, group.getDefaultIndex());
        assertEquals(0, ((ToolSelectorMenu) group.createMenuItem()).getSelectedIndex());
    }

    @Test
    void theStopTargetToolsFollowTheTradingPanelsTag() {
        Chart chart = new Chart();
        StopTargetActionGroup group = new StopTargetActionGroup(chart);
        ToolbarControl dropDown = group.createButton();
        assertNull(dropDown.getToolbarButton());
        assertEquals(0, group.getDefaultIndex());

        ((Action) group.getItems().get(2)).actionPerformed(new ActionEvent(this, 0, ""));
        assertSame(Tags.TP, chart.stopTarget.getTag());
        assertEquals(2, group.getDefaultIndex());
        assertSame(((ChartToolAction) group.getItems().get(2)).getSmallIcon(), dropDown.getMenuButton().getIcon());
        assertEquals(Tags.TP.getLabel(), dropDown.getMenuButton().getToolTipText());

        ((Action) group.getItems().get(1)).actionPerformed(new ActionEvent(this, 0, ""));
        assertEquals(1, group.getDefaultIndex());
        ((Action) group.getItems().get(0)).actionPerformed(new ActionEvent(this, 0, ""));
        assertEquals(1, chart.oks);

        chart.stopTarget.setTag(Tags.ADD_ARROW);
        assertEquals(-1, group.getDefaultIndex());
        chart.broken = true;
        assertEquals(0, group.getDefaultIndex());
    }

    @Test
    void anAnnotationToolAddsItsTypeAndBecomesTheShownTool() {
        Chart chart = new Chart();
        int[] added = { -1 };
        StatsSummary group = new StatsSummary(chart, (target, type) -> { assertSame(chart, target); added[0] = type; },
                new String[] { "Text", "Line", "Box" });
        ToolSelectorMenu menu = (ToolSelectorMenu) group.createMenuItem();
        assertEquals(0, menu.getSelectedIndex());

        ((Action) group.getItems().get(2)).actionPerformed(new ActionEvent(this, 0, ""));
        assertEquals(2, added[0]);
        assertEquals(2, group.getDefaultIndex());
        assertEquals(2, menu.getSelectedIndex());
        assertEquals("Box", ((Action) group.getItems().get(2)).getValue(Action.NAME));
    }

    @Test
    void enablingReachesEveryItemAndControlAndOnlyIndexesInRangeRefresh() {
        Chart chart = new Chart();
        ArrowActionGroup group = new ArrowActionGroup(chart);
        ToolbarControl button = group.createButton();
        ToolSelectorMenu menu = (ToolSelectorMenu) group.createMenuItem();

        group.setGroupEnabled(false);
        assertFalse(group.isGroupEnabled());
        assertFalse(((Action) group.getItems().get(1)).isEnabled());
        assertFalse(button.getToolbarButton().isEnabled());
        assertFalse(menu.isEnabled());
        // a new control takes the group's state
        assertFalse(group.createButton().getToolbarButton().isEnabled());
        group.setGroupEnabled(true);
        assertTrue(button.getMenuButton().isEnabled());

        Object shown = button.getToolbarButton().getIcon();
        group.refreshItemAt(2);
        group.refreshItemAt(-1);
        assertSame(shown, button.getToolbarButton().getIcon());
        assertEquals(0, menu.getSelectedIndex());

        // a list entry of the tool bar shows the control of the group registered under its id
        jhmds.settings.ActionRegistry registry = new jhmds.settings.ActionRegistry();
        ListChartAction list = new ListChartAction(7);
        assertTrue(list.isList());
        assertNull(list.createControl(registry));
        registry.register(7, group);
        assertSame(button.getToolbarButton().getIcon(), list.createControl(registry).getToolbarButton().getIcon());

        group.destroyControls();
        assertNull(button.getToolbarButton());
        assertEquals(0, menu.getItemCount());
        group.refreshItemAt(1);
    }
}
