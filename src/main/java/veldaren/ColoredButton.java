package veldaren;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import trader.common.tag.ColumnTag;

/**
 * A coloured button of a trading ticket (its tag's text on its colour), with a popup menu on the
 * right mouse button.
 */
public class ColoredButton extends JPanel {

    private final JButton button;
    private JPopupMenu popupMenu;

    public ColoredButton(ColumnTag tag, Color background, Color foreground, int alignment, Object icon) {
        this(tag, background, foreground, alignment, icon, 0);
    }

    /** With a margin of that many pixels around the text. */
    public ColoredButton(ColumnTag tag, Color background, Color foreground, int alignment, Object icon, int margin) {
        super(new BorderLayout());
        setOpaque(false);
        button = new JButton(tag.getText());
        button.setBackground(background);
        button.setForeground(foreground);
        button.setOpaque(true);
        button.setFocusPainted(false);
        if (alignment >= 0) {
            button.setHorizontalAlignment(alignment);
        }
        if (margin > 0) {
            button.setMargin(new java.awt.Insets(margin, margin, margin, margin));
        }
        add(button, BorderLayout.CENTER);
        button.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                showPopup(e);
            }

            public void mouseReleased(MouseEvent e) {
                showPopup(e);
            }
        });
    }

    private void showPopup(MouseEvent e) {
        if (e.isPopupTrigger() && popupMenu != null && button.isEnabled()) {
            popupMenu.show(button, e.getX(), e.getY());
        }
    }

    public JButton getButton() {
        return button;
    }

    public void addListener(ActionListener listener) {
        button.addActionListener(listener);
    }

    public void removeListener(ActionListener listener) {
        button.removeActionListener(listener);
    }

    public void setPopupMenu(JPopupMenu menu) {
        popupMenu = menu;
    }

    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    public void setColor(Color color) {
        button.setBackground(color);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);
        if (popupMenu != null) {
            popupMenu.setEnabled(enabled);
        }
    }

    /** Clicks the button as the user does. */
    public void doClick() {
        button.doClick();
    }
}
