package feature.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.tag.ColumnTag;

/**
 * A titled section of a window: a header with the section's name over its content. A click on the
 * header collapses the section to its header and opens it again. The mode is 0 for a collapsed
 * section; any other mode shows the content.
 */
public class ResizablePanel extends JPanel {

    public static final int COLLAPSED = 0;
    public static final int EXPANDED = 1;

    private final JLabel header;
    private final Component content;
    private final boolean primary;
    private int mode = EXPANDED;
    private int openMode = EXPANDED;

    public ResizablePanel(ColumnTag tag, boolean primary, Component content) {
        super(new BorderLayout());
        this.primary = primary;
        this.content = content;
        header = new JLabel(tag == null ? "" : tag.getText());
        header.setBorder(BorderFactory.createEmptyBorder(1, 4, 1, 4));
        header.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        header.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                setMode(isCollapsed() ? openMode : COLLAPSED);
            }
        });
        add(header, BorderLayout.NORTH);
        if (content != null) {
            add(content, BorderLayout.CENTER);
        }
    }

    public boolean isPrimary() {
        return primary;
    }

    public Component getContent() {
        return content;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        if (mode != COLLAPSED) {
            openMode = mode;
        }
        if (content != null) {
            content.setVisible(mode != COLLAPSED);
        }
        revalidate();
        repaint();
    }

    public boolean isCollapsed() {
        return mode == COLLAPSED;
    }
}
