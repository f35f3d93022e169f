package feature.tape.ui;

import java.awt.BorderLayout;
import java.awt.Font;


import feature.tape.TapeContext;

/**
 * The body of a tape: its time and sales table panel, whose Home key takes the tape back to its
 * newest ticks.
 */
public class TapeContentPanel extends TapeNavigationPanel {

    private final TapeTimeSalesPanel panel;

    public TapeContentPanel(TapeContext context) {
        super(context.getContextMenu());
        setLayout(new BorderLayout());
        setOpaque(false);
        panel = new TapeTimeSalesPanel(context);
        add(panel, BorderLayout.CENTER);
    }

    /** Shows the tape's rows again. */
    public void reload() {
        TapeTimeSalesPanel.updateRowsOf(panel);
    }

    /** Shows no rows until the next reload. */
    public void clear() {
        TapeTimeSalesPanel.getDataModel(panel).clearRows();
    }

    public void setContentFont(Font font) {
        panel.applyFont(font);
    }

    public void destroy() {
        panel.destroy();
    }
}
