package feature.rss.research;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class ResearchTitleLabelTest {

    /** A panel's layout measures the label before any window shows it. */
    @Test
    void theLabelIsMeasuredBeforeItIsDisplayable() {
        JPanel panel = new JPanel();
        panel.add(new ResearchTitleLabel(new TitleLabelAccess()));
        Dimension size = panel.getPreferredSize();
        assertTrue(size.width > 10 && size.height > 10, size.toString());
    }
}
