package feature.configure.panels.custom;

import static jclient.StandInServer.onEventThread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import belvalio.NewswirePageContent;

import feature.rss.newswire.NewsContractsSupplier;
import feature.rss.newswire.NewsSource;
import feature.rss.newswire.NewswirePanel;
import feature.rss.newswire.SourceCapability;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

import veldaren.contract.ContractComboBox;

/**
 * A newswire page's settings: filtered mode keeps the checked sources, and one stays checked; an
 * unknown symbol in single mode picks no contract; the contract list editor's rows can be read.
 */
class NewswireConfigPanelTest {

    @BeforeAll
    static void sources() {
        ClientApplication.getInstance().getServices().getNewsSources()
                .add(new NewsSource("CFA", "Wire A", "A", EnumSet.of(SourceCapability.NEWS), true, true));
        ClientApplication.getInstance().getServices().getNewsSources()
                .add(new NewsSource("CFB", "Wire B", "B", EnumSet.of(SourceCapability.NEWS), true, true));
    }

    @Test
    void filteredModeKeepsTheCheckedSourcesAndTheLastOneCannotBeUnchecked() throws Exception {
        NewswirePageContent content = new NewswirePageContent(0);
        NewswirePanel page = onEventThread(() -> new NewswirePanel(content, null));
        JDialog dialog = onEventThread(page::configure);
        Thread.sleep(300);
        onEventThread(() -> {
            click(find(dialog, JRadioButton.class, "Filtered Mode"));
            JCheckBox a = find(dialog, JCheckBox.class, "Wire A");
            JCheckBox b = find(dialog, JCheckBox.class, "Wire B");
            assertTrue(a.isEnabled() && a.isSelected() && b.isSelected());
            click(a);
            assertTrue(!a.isSelected());
            // the last checked source stays checked
            click(b);
            assertTrue(b.isSelected());
            click(find(dialog, AbstractButton.class, "OK"));
            return null;
        });
        assertEquals(NewsContractsSupplier.Mode.FILTERED, content.getMode());
        assertEquals(Arrays.asList("CFB"), new ArrayList<String>(content.getSourceIds()));
        assertEquals(Arrays.asList("CFB"), new ArrayList<Object>(page.getContractsSupplier().getSourceCodes()));
        assertTrue(!dialog.isDisplayable());
    }

    @Test
    void anUnknownSymbolTypedInSingleModeLeavesThePageWithoutAContract() throws Exception {
        NewswirePageContent content = new NewswirePageContent(0);
        NewswirePanel page = onEventThread(() -> new NewswirePanel(content, null));
        JDialog dialog = onEventThread(page::configure);
        onEventThread(() -> {
            click(find(dialog, JRadioButton.class, "Single Mode"));
            JComboBox<?> box = find(dialog, ContractComboBox.class, null);
            JTextField editor = (JTextField) box.getEditor().getEditorComponent();
            editor.setText("ZZZZ");
            editor.postActionEvent();
            click(find(dialog, AbstractButton.class, "OK"));
            return null;
        });
        assertEquals(NewsContractsSupplier.Mode.SINGLE, content.getMode());
        assertNull(content.getContractConidExchange());
        assertTrue(!dialog.isDisplayable());
    }

    @Test
    void theListEditorsRowsAreDrawnInAColourThatStandsOutFromTheirBackground() throws Exception {
        NewswirePanel page = onEventThread(() -> new NewswirePanel(new NewswirePageContent(0), null));
        JDialog dialog = onEventThread(page::configure);
        onEventThread(() -> {
            click(find(dialog, JRadioButton.class, "Multi Mode"));
            click(find(dialog, AbstractButton.class, "Edit..."));
            return null;
        });
        JDialog editor = onEventThread(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w instanceof JDialog && "Contracts".equals(((JDialog) w).getTitle()) && w.isShowing()) {
                    return (JDialog) w;
                }
            }
            return null;
        });
        try {
            onEventThread(() -> {
                GridTable table = find(editor, GridTable.class, null);
                ErrorCodes ibm = new ErrorCodes();
                ibm.setSymbol("IBM");
                ((TableCellModel) table.getModel()).addRow(ibm);
                Component cell = table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0);
                assertEquals("IBM", ((JLabel) cell).getText());
                float[] text = Color.RGBtoHSB(cell.getForeground().getRed(), cell.getForeground().getGreen(), cell.getForeground().getBlue(), null);
                float[] back = Color.RGBtoHSB(cell.getBackground().getRed(), cell.getBackground().getGreen(), cell.getBackground().getBlue(), null);
                assertTrue(Math.abs(text[2] - back[2]) > 0.5, cell.getForeground() + " on " + cell.getBackground());
                return null;
            });
        } finally {
            onEventThread(() -> {
                editor.dispose();
                dialog.dispose();
                return null;
            });
        }
    }

    private static void click(AbstractButton button) {
        button.doClick();
    }

    private static <T extends Component> T find(Container parent, Class<T> type, String text) {
        List<Component> all = new ArrayList<Component>(Arrays.asList(parent.getComponents()));
        while (!all.isEmpty()) {
            Component c = all.remove(0);
            if (type.isInstance(c) && (!(c instanceof AbstractButton) || text == null || text.equals(((AbstractButton) c).getText()))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                all.addAll(Arrays.asList(((Container) c).getComponents()));
            }
        }
        throw new AssertionError("no " + text);
    }
}
