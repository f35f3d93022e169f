/*
 * Abstract panel that shows a list of times, one Date per row from HalfHourListModel, in a scroll
 * pane sized to a fixed number of rows. Subclasses decide what happens when a time is chosen or
 * the choice is cancelled, and the key and mouse handlers built with this panel drive those calls.
 * selectTime finds the row for a given time of day, selects it and scrolls it near the middle of
 * the view.
 */
package feature.tape.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import veldaren.plaf.ListPanel;

import jutils.MarketCalendar;

/**
 * Scrollable list for picking a time of day.
 */
public abstract class TimeSelectionPanel extends JPanel {
    
    private final static String TIME_FORMAT = "HH:mm";
    private final static String PLACEHOLDER_TIME = "99:99";
    private final static int ITEM_HEIGHT = 48;
    
    private final TimeCellRenderer renderer = new TimeCellRenderer();
    private final JList list = new JList();
    private final JScrollPane scrollPane = new JScrollPane(list);
    /**
     * Sets both the viewport height in setFont and the rows kept around the selection when
     * scrolling.
     */
    private final int visibleRows;
    
    private final KeyListener keyListener = new TimeListKeyHandler(this);
    private final MouseListener mouseListener = new TimeListMouseHandler(this);
    
    public TimeSelectionPanel(int rows) {
        visibleRows = rows;
        list.setCellRenderer(renderer);
        list.setModel(new HalfHourListModel());
        list.addKeyListener(keyListener);
        list.addMouseListener(mouseListener);
        list.setBorder(null);
        scrollPane.setBackground(ListPanel.current().listBackground());
        scrollPane.setForeground(ListPanel.current().listForeground());
        setLayout(new BorderLayout());
        add(scrollPane, BorderLayout.CENTER);
        setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
    }

    @Override
    public void setFont(Font f) {
        super.setFont(f);
        // setFont can run while JPanel is still being constructed, before renderer is assigned;
        // the null check skips sizing until then.
        if (renderer != null) {
            renderer.setFont(f);
            list.setFont(f);
            // set preferred view size 
            Dimension dim = renderer.getPreferredSize();
            // The viewport holds exactly visibleRows cells, e.g. a 20-pixel cell and 8 rows give a
            // 160-pixel-high view.
            Dimension dim1 = new Dimension(dim.width, dim.height * visibleRows);
            scrollPane.getViewport().setPreferredSize(dim1);
        }
    }
    
    /**
     * Callback when a time is selected
     */
    public abstract void onTimeChosen(Date date);

    /**
     * Called when the selection is cancelled.
     */
    public abstract void onCanceled();
    
    /**
     * Selects the row most relevant to the given time.
     */
    public void selectTime(Calendar time) {
        Calendar cal = new MarketCalendar();
        // Times are compared as minutes since midnight, so only the hour and minute count and the
        // date is ignored.
        int min = time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
        int j = -1;
        for (int i = 0; i < list.getModel().getSize(); i++) {
            cal.setTime((Date)list.getModel().getElementAt(i));
            int min1 = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
            // Selects the row before the first one later than the given time. Example: rows 09:00,
            // 09:30, 10:00 and 09:45 (585) hit 10:00 (600) at i=2, so row 1 is chosen. If the
            // first row is already later, or no row is later, j stays -1 and the last row is
            // selected; an empty list gives -1, which clears the selection.
            if (min1 > min) {
                j = i-1;
                break;
            }
        }
        if (j == -1)
            j = list.getModel().getSize() - 1;
        list.setSelectedIndex(j);
        scrollToIndex(j);
    }
    
    private void scrollToIndex(int idx) {
        // Asks for the range from half the visible rows before the index to half after it, e.g.
        // index 10 with 7 rows gives 7 to 13; if no bounds come back the view is left as it is.
        Rectangle bounds = list.getCellBounds(idx - visibleRows / 2, idx + visibleRows / 2);
        if (bounds != null)
            scrollPane.getViewport().scrollRectToVisible(bounds);
    }
}
