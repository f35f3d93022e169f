package feature.tape.search;

import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import feature.tape.navigation.TapeNavigationControl;

import veldaren.wintab.ContractModel;

/**
 * The tape's filter bar: a price range editor, the navigation whose filters it sets and the tape
 * model whose contract the editor follows. flag is a switch the filter code reads and never sets.
 */
public class TapeFilterBar extends JPanel {
    public static boolean flag;

    private final PriceRangeEditor editor = new PriceRangeEditor();
    private final TapeNavigationControl navigation;
    private final ContractModel source;

    protected TapeFilterBar(ContractModel source, TapeNavigationControl navigation) {
        super(new FlowLayout(FlowLayout.RIGHT, 2, 0));
        setOpaque(false);
        this.source = source;
        this.navigation = navigation;
        if (source != null) {
            editor.setContract(source.getContract());
        }
        add(editor);
    }

    public PriceRangeEditor getEditor() {
        return editor;
    }

    public TapeNavigationControl getNavigation() {
        return navigation;
    }

    static JComponent getEditor(TapeFilterBar bar) {
        return bar.editor;
    }

    static JComponent getEditorForApply(TapeFilterBar bar) {
        return bar.editor;
    }

    static JComponent getEditorToApply(TapeFilterBar bar) {
        return bar.editor;
    }

    static JComponent getEditorForReset(TapeFilterBar bar) {
        return bar.editor;
    }

    static JComponent getEditorToReset(TapeFilterBar bar) {
        return bar.editor;
    }

    static JComponent getEditorToResetValues(TapeFilterBar bar) {
        return bar.editor;
    }

    static JComponent getEditorOnNavigation(TapeFilterBar bar) {
        return bar.editor;
    }

    static JComponent getEditorToClear(TapeFilterBar bar) {
        return bar.editor;
    }

    static JComponent getEditorToUpdate(TapeFilterBar bar) {
        return bar.editor;
    }

    static Object getFilterTarget(TapeFilterBar bar) {
        return bar.navigation;
    }

    static Object getFilterTargetForApply(TapeFilterBar bar) {
        return bar.navigation;
    }

    static Object getFilterTargetForReset(TapeFilterBar bar) {
        return bar.navigation;
    }

    static ContractModel getTapeSource(TapeFilterBar bar) {
        return bar.source;
    }
}
