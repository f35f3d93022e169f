/*
 * Tool-tip host that keeps Swing's shared ToolTipManager off itself and drives its tip through a
 * TipMouseListener. On the first request it builds a ComponentToolTip from those descendants of a
 * given panel that are registered with the shared manager.
 */
package veldaren;

import java.awt.Component;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

import feature.ui.TipMouseListener;
import feature.ui.TipRenderer;
import feature.ui.TipWindow;
import trader.common.ToolTipStyle;

/**
 * Implements a tool-tip from pieces.
 * */
public class ToolTipComponent extends ToolTipBase {
    /**
     * One renderer shared by every instance.
     */
    private static final TipRenderer renderer = new DefaultTipRenderer();
    private final JPanel panel;
    private TipWindow toolTip;
    /**
     * Kept apart from the tool-tip text; package code reads it through getText.
     */
    private final String text;

    public ToolTipComponent(final String tooltipText, final String text,
            final JPanel panel) {
        super(ToolTipStyle.DEFAULT);
        this.panel = panel;
        this.text = text;
        setToolTipText(tooltipText);
        // setToolTipText registers this component with the shared manager, so it is unregistered
        // right after, leaving tip handling to the listener added below.
        ToolTipManager.sharedInstance().unregisterComponent(this);
        final TipMouseListener listener = new TipMouseListener();
        addMouseListener(listener);
        addMouseMotionListener(listener);
    }

    @Override
    public JToolTip createToolTip() {

        // Built on the first call and cached; later calls return the same tip even if the panel's
        // children have changed.
        if (BaseDialog.controlFlag == 0 && toolTip == null) {

            final ArrayList components = new ArrayList();
            components.addAll(collectTipComponents(panel));
            final JComponent[] children = (JComponent[]) components
                    .toArray(new JComponent[components.size()]);
            toolTip = new ComponentToolTip(this, this, renderer, children);
            
        }
        return toolTip;
    }

    // --------------------------------------------------------------------------------
    private ArrayList collectTipComponents(final JComponent c) {
        // Walks depth first, each parent before its children; this component itself is never
        // collected.
        final ArrayList components = new ArrayList();
        if (BaseDialog.controlFlag == 0
                && c != this && hasTipListener(c))
            components.add(c);
        for (final Component child : c.getComponents()) {
            if (BaseDialog.controlFlag != 0)
                break;
            if (child instanceof JComponent)
                components.addAll(collectTipComponents((JComponent) child));
        }
        return components;
    }

    // --------------------------------------------------------------------------------
    private boolean hasTipListener(final JComponent c) {
        for (final MouseListener l : c.getMouseListeners()) {
            if (BaseDialog.controlFlag != 0)
                break;
            // Identity check: ToolTipManager adds itself as a mouse listener to each component
            // registered with it.
            if (l == ToolTipManager.sharedInstance())
                return true;
        }
        return false;
    }

    // --------------------------------------------------------------------------------
    static String getText(final ToolTipComponent c) {
        return c.text;
    }

}
