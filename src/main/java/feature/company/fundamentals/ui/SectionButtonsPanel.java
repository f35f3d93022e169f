package feature.company.fundamentals.ui;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The buttons beside the section editor's table: add, move up and down, rename, delete, configure,
 * restore the defaults, and whether the default sections are shown.
 */
public class SectionButtonsPanel extends JPanel {
    private final JButton addButton = new JButton("Add...");
    private final JButton moveUpButton = new JButton("Move Up");
    private final JButton moveDownButton = new JButton("Move Down");
    private final JButton renameButton = new JButton("Rename...");
    private final JButton deleteButton = new JButton("Delete");
    private final JButton configureButton = new JButton("Configure...");
    private final JButton defaultsButton = new JButton("Restore Defaults");
    private final JCheckBox showDefaults = new JCheckBox("Show default sections");

    public SectionButtonsPanel() {
        super(new GridLayout(0, 1, 0, 4));
        add(addButton);
        add(moveUpButton);
        add(moveDownButton);
        add(renameButton);
        add(deleteButton);
        add(configureButton);
        add(defaultsButton);
        add(showDefaults);
    }

    /** The section editor with these buttons, its working sections those of the store. */
    public static FundamentalsSectionConfigPanel createEditor(boolean startedFromFundamentalsTab) {
        SectionButtonsPanel buttons = new SectionButtonsPanel();
        FundamentalsSectionConfigPanel panel = new FundamentalsSectionConfigPanel(buttons, startedFromFundamentalsTab);
        buttons.bind(panel);
        panel.setActiveSections(panel.getSectionsStore().load());
        return panel;
    }

    void bind(final FundamentalsSectionConfigPanel panel) {
        addButton.addActionListener(e -> panel.onEdit());
        moveUpButton.addActionListener(e -> panel.onMoveUpSelected());
        moveDownButton.addActionListener(e -> panel.onMoveDownSelected());
        renameButton.addActionListener(e -> panel.onRenameSelected());
        deleteButton.addActionListener(e -> panel.onDeleteSelected());
        configureButton.addActionListener(e -> panel.onConfigure());
        defaultsButton.addActionListener(e -> panel.onRestoreDefaults());
        showDefaults.addActionListener(e -> panel.setShowDefaults(showDefaults.isSelected()));
        // sections added by the add dialog show at once
        panel.addPropertyChangeListener("sections", e -> panel.getTableModel().fireTableDataChanged());
    }

    public JButton getMoveUpButton() {
        return moveUpButton;
    }

    public JButton getMoveDownButton() {
        return moveDownButton;
    }

    public JButton getRenameButton() {
        return renameButton;
    }
}
