package feature.rss.research;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jclient.StandInServer.onEventThread;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import feature.rss.newswire.NewswireItem;
import feature.rss.newswire.NewswireStory;

class ResearchSummaryPanelTest {

    private JFrame frame;

    @AfterEach
    void close() throws Exception {
        onEventThread(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
    }

    /** The link opens a window with the summaries of the items that have one; a list without summaries shows no link. */
    @Test
    void theLinkShowsOnlyTheItemsWithASummary() throws Exception {
        ResearchDetailDialog dialog = onEventThread(() -> {
            ResearchSummaryPanel panel = new ResearchSummaryPanel(Arrays.asList(
                    new NewswireItem("BRFUPDN", new NewswireStory("Upgrade for IBM", "Raised to buy.")),
                    new NewswireItem("BRFUPDN", new NewswireStory("Note without text", ""))));
            frame = new JFrame();
            frame.add(panel);
            frame.pack();
            frame.setVisible(true);
            JLabel link = (JLabel) panel.getComponent(0);
            link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            for (Window w : Window.getWindows()) {
                if (w instanceof ResearchDetailDialog && w.isShowing()) {
                    return (ResearchDetailDialog) w;
                }
            }
            return null;
        });
        assertEquals("Multiple Items", dialog.getTitle());
        assertEquals(1, ResearchSummaryPanel.accessShownCount(dialog.source));
        String body = ResearchSummaryPanel.accessBuildBody(dialog.source);
        assertTrue(body.startsWith("<html>") && body.contains("<b>Upgrade for IBM</b>") && body.contains("Raised to buy."));
        assertFalse(body.contains("Note without text"));

        assertEquals(0, (int) onEventThread(() -> new ResearchSummaryPanel(new NewswireItem("X", new NewswireStory("Plain", null))).getComponentCount()));
    }
}
