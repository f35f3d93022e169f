package feature.company.fundamentals.ui;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import feature.company.fundamentals.logic.FundamentalsLogic;

/**
 * The sections of the fundamentals display in a grid, each a title and its value, in as many
 * columns as the logic's layout asks. A change of layout makes the titles grow in (or shrink out)
 * before the grid takes its new form; a resize lays it out again shortly after.
 */
class FundamentalsGridPanel extends JPanel {
    private final FundamentalsLogic logic;
    private final List<SectionLabel> labels = new ArrayList<SectionLabel>();
    private final List<JLabel> values = new ArrayList<JLabel>();
    private PreferredSizeAnimator animator;
    private boolean animationPending;
    private boolean animating;
    private int columns = 1;
    final Timer resizeTimer;

    FundamentalsGridPanel(FundamentalsLogic logic) {
        this.logic = logic;
        resizeTimer = new Timer(150, e -> SwingUtilities.invokeLater(new RepaintTask(this)));
        resizeTimer.setRepeats(false);
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent e) {
                if (!animating)
                    resizeTimer.restart();
            }
        });
        applyLayout(logic.getLayouts().get(logic.getLayoutKey()));
    }

    /** Shows a section: its title and value. */
    void addSection(String title, String value) {
        SectionLabel label = new SectionLabel(title);
        labels.add(label);
        values.add(new JLabel(value));
        updateLayout();
    }

    void clearSections() {
        labels.clear();
        values.clear();
        updateLayout();
    }

    List<SectionLabel> getLabels() {
        return labels;
    }

    /** Animates the titles for a change of layout: forward they grow in, in reverse they shrink out. */
    void animateLabels(boolean forward) {
        if (animator != null)
            animator.stop();
        animator = new PreferredSizeAnimator(this, this);
        animator.setForward(forward);
        for (SectionLabel label : labels)
            animator.recordPreferredSize(label);
        animationPending = true;
        animating = true;
        SwingUtilities.invokeLater(new DeferredRefreshTask(this));
    }

    /** Takes the layout's column count (one when it has none). */
    void applyLayout(Integer layout) {
        columns = layout == null || layout.intValue() < 1 ? 1 : layout.intValue();
        updateLayout();
        revalidate();
        repaint();
    }

    int getColumns() {
        return columns;
    }

    /** Gives every title the width of the widest one. */
    void updateColumnWidths() {
        int width = 0;
        for (SectionLabel label : labels)
            width = Math.max(width, label.getPreferredSize().width);
        for (SectionLabel label : labels)
            label.setMinimumSize(new Dimension(Math.min(width, label.getPreferredSize().width), label.getPreferredSize().height));
    }

    /** Lays the titles and values out again in the grid's columns. */
    void updateLayout() {
        removeAll();
        setLayout(new GridLayout(0, columns * 2, 6, 2));
        for (int i = 0; i < labels.size(); i++) {
            add(labels.get(i));
            add(values.get(i));
        }
    }

    static PreferredSizeAnimator getAnimator(FundamentalsGridPanel panel) {
        return panel.animator;
    }

    static void setAnimator(FundamentalsGridPanel panel, PreferredSizeAnimator animator) {
        panel.animator = animator;
    }

    static void setAnimationPending(FundamentalsGridPanel panel, boolean pending) {
        panel.animationPending = pending;
    }

    static boolean isAnimationPending(FundamentalsGridPanel panel) {
        return panel.animationPending;
    }

    static void setAnimating(FundamentalsGridPanel panel, boolean animating) {
        panel.animating = animating;
    }

    static FundamentalsLogic getLogic(FundamentalsGridPanel panel) {
        return panel.logic;
    }

    static String getLayoutKey(FundamentalsGridPanel panel) {
        return panel.logic.getLayoutKey();
    }
}
