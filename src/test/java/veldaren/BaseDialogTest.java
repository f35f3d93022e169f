package veldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import obtator.veldaren.WindowName;

class BaseDialogTest {

    @Test
    void onTopChangeTellsListenersTheOldAndNewState() throws Exception {
        List<PropertyChangeEvent> events = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            BaseDialog dialog = new BaseDialog((Frame) null, (WindowName) null, false);
            dialog.addPropertyChangeListener("tws_ontop", events::add);
            dialog.setOnTop(true);
            assertTrue(dialog.onTop());
            dialog.dispose();
        });

        assertEquals(1, events.size());
        assertEquals(Boolean.FALSE, events.get(0).getOldValue());
        assertEquals(Boolean.TRUE, events.get(0).getNewValue());
    }

    @Test
    void modalDialogIsPutOnTop() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            BaseDialog dialog = new BaseDialog((Frame) null, (WindowName) null, true);
            assertTrue(dialog.onTop());
            dialog.dispose();
        });
    }
}
