package jcolumn.model;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import jclient.Order;
import jclient.OrderRow;

import jmarketrules.PriceFormat;

/**
 * What an order column works in: its id and title, the order of a row, how its cells look (an
 * editable cell is attached with a light background, a highlighted one shows in blue) and the
 * price format of its cells. The content set last is kept for the cell being edited.
 */
public class ColumnContext {
    public static final Color EDITABLE_BACKGROUND = new Color(255, 255, 230);
    public static final Color HIGHLIGHT_FOREGROUND = new Color(0, 0, 200);

    private final int id;
    private final String title;
    private String content;
    private Object contentValue;

    public ColumnContext(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Order getOrder(OrderRow row) {
        return row == null ? null : row.getOrder();
    }

    /** Marks a cell the user can edit. */
    public void attach(Component component) {
        if (component instanceof JComponent) {
            ((JComponent) component).setOpaque(true);
        }
        component.setBackground(EDITABLE_BACKGROUND);
    }

    /** Gets a cell ready to be edited. */
    public void prepareComponent(Component component) {
        attach(component);
    }

    public void highlight(Component component) {
        component.setForeground(HIGHLIGHT_FOREGROUND);
    }

    /** Sets the text of the cell being edited, with the value it stands for. */
    public void setContent(String text, Object value) {
        content = text;
        contentValue = value;
    }

    public String getContent() {
        return content;
    }

    public Object getContentValue() {
        return contentValue;
    }

    public void setContent(JTextComponent field) {
        if (content != null) {
            field.setText(content);
        }
    }

    public PriceFormat getPriceFormat() {
        return new PriceFormat(null, false);
    }
}
