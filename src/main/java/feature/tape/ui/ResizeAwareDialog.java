/*
 * A calendar picker that, when OK is pressed, detaches its component listener from the frame and
 * applies the selected date to the owning DateTimeField.
 */
package feature.tape.ui;

import java.awt.event.ComponentListener;

import javax.swing.JFrame;

class ResizeAwareDialog extends feature.date.CalendarPicker {

    ResizeAwareDialog(DateTimeField datetimefield, JFrame jframe, ComponentListener componentlistener) {
        owner = datetimefield;
        frame = jframe;
        listener = componentlistener;
    }

    @Override
    public void onOk() {
        // The listener is removed before the date is applied.
        frame.removeComponentListener(listener);
        DateTimeField.applyDateOf(owner, getSelectedDate());
    }

    final DateTimeField owner;
    final JFrame frame;
    final ComponentListener listener;
}
