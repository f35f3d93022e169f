package feature.tape.ui;

import java.util.Date;

import javax.swing.JFrame;

/**
 * The time list of a date and time field: a pick goes into the field, a cancel closes the list.
 */
class TimePickerPanel extends ResearchReportPanel {
    final DateTimeField owner;
    final JFrame frame;
    final TimeFrameListener frameListener;

    TimePickerPanel(DateTimeField owner, int rows, JFrame frame, TimeFrameListener frameListener) {
        super(rows);
        this.owner = owner;
        this.frame = frame;
        this.frameListener = frameListener;
    }

    @Override
    public void onTimeChosen(Date date) {
        frame.removeComponentListener(frameListener);
        DateTimeField.chooseTime(owner, date);
    }

    @Override
    public void onCanceled() {
        frame.removeComponentListener(frameListener);
        DateTimeField.cancelTimeSelect(owner);
    }
}
