package feature.rss.research;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;

import feature.rss.newswire.NewsSource;
import feature.rss.newswire.SourceCapability;

class ProviderComboBoxTest {

    /** The box offers the research sources after the placeholder; the placeholder can't be chosen again and fires nothing. */
    @Test
    void researchSourcesOnlyAndThePlaceholderIsNeverChosen() {
        ClientApplication.getInstance().getServices().getNewsSources().add(new NewsSource("RS", "Research House", "", EnumSet.of(SourceCapability.RESEARCH), true, true));
        ClientApplication.getInstance().getServices().getNewsSources().add(new NewsSource("NW", "Wire", "", EnumSet.of(SourceCapability.NEWS), true, true));
        ProviderComboBox box = new ProviderComboBox();
        int[] fired = {0};
        box.addActionListener(e -> fired[0]++);

        assertEquals(2, box.getItemCount());
        assertSame(ResearchProvider.PLACEHOLDER, box.getSelectedItem());
        box.fireActionEvent();
        assertEquals(0, fired[0]);

        box.setSelectedItem(box.getItemAt(1));
        assertEquals("Research House", box.getSelectedItem().toString());
        box.setSelectedItem(ResearchProvider.PLACEHOLDER);
        assertEquals("Research House", box.getSelectedItem().toString());
        assertEquals(1, fired[0]);
    }
}
