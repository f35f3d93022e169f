package veldaren.chart;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jhmds.data.TimeFrame;

/**
 * A bar naming the span of time a window shows: live, or from a time to a time. A click on a past
 * span asks the listener to go back to live.
 */
public class ChartBar extends JPanel {

    private final ChartBarListener listener;
    private final JLabel label = new JLabel();
    private TimeFrame timeFrame = TimeFrame.DEFAULT;

    public ChartBar(ChartBarListener listener) {
        super(new BorderLayout());
        setOpaque(false);
        this.listener = listener;
        add(label, BorderLayout.CENTER);
        label.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (!TimeFrame.isDefault(timeFrame) && ChartBar.this.listener != null) {
                    ChartBar.this.listener.onTimeFrameSelected(TimeFrame.DEFAULT);
                }
            }
        });
        showTimeFrame();
    }

    public TimeFrame getTimeFrame() {
        return timeFrame;
    }

    public void setTimeFrame(TimeFrame timeFrame) {
        this.timeFrame = timeFrame == null ? TimeFrame.DEFAULT : timeFrame;
        showTimeFrame();
    }

    public String getText() {
        return label.getText();
    }

    private void showTimeFrame() {
        if (TimeFrame.isDefault(timeFrame)) {
            label.setText("Live");
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        label.setText(format.format(new Date(timeFrame.getStart())) + " - " + format.format(new Date(timeFrame.getEnd())));
    }
}
