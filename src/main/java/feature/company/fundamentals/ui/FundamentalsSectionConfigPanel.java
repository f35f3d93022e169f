/*
 * Lets the user edit the ordered list of active fundamentals sections, shown in a table beside a
 * button panel supplied by the owner. Moves, renames, deletions and restores all act on the local
 * activeSections list. Moves, renames and restores then rebuild the table through refreshTable,
 * which reselects a section by name and returns focus to a button, both remembered just before the
 * edit. Edits reach the sections store only through saveSections. Key, mouse and selector
 * listeners are attached at construction; a store listener is added only when the panel is not
 * opened from the fundamentals tab.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.ActiveSections;
import feature.company.fundamentals.SectionColumns;
import feature.company.fundamentals.SectionConfig;
import feature.company.fundamentals.SectionsListener;
import feature.company.fundamentals.SectionsStore;
import feature.company.fundamentals.SectionsStoreListener;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import feature.configure.panels.generic.ConfigPanel;
import feature.selector.SelectorModel;
import jclient.ClientApplication;
import jtable.basic.GridTable;
import jtable.basic.TableCellModel;
import jutils.Logger;
import jutils.TextUtil;
import trader.common.Colors;
import trader.common.tag.DateTimeTags;

/**
 * Panel used to edit/maintain the fundamental sections of the company's fundamental display
 */
public class FundamentalsSectionConfigPanel extends ConfigPanel {
    private SectionsTableModel tableModel;
    private GridTable table;
    private final SectionButtonsPanel owner;
    /**
     * Local working list. setActiveSections refills it from the given sections instead of keeping
     * the caller's object, and saveSections hands it to the store.
     */
    private ActiveSections activeSections=new ActiveSections();
    /**
     * Name of the section to reselect on the next refreshTable; it is cleared after that refresh
     * whether or not a row matched.
     */
    private String pendingSectionName;
    /**
     * Button to focus after the next refreshTable, so focus returns to the control that started
     * the edit; it is cleared once used.
     */
    private JButton focusButton;
    /**
     * Passed as the last argument of SectionsStore.move and read by the sections dialog through
     * isShowDefaults.
     */
    private boolean showDefaults;

    private final SectionsListener sectionsListener=
            new SectionsChangeListener(this);
    private final SectionsStoreListener selectionListener=
            new SectionSelectionListener(this);

    /**
     * Instantiates a new FundamentalsSectionConfigPanel
     *
     * @param owner the owning component
     * @param startedFromFundamentalsTab if true, no listener is registered with the sections store
     */
    public FundamentalsSectionConfigPanel(SectionButtonsPanel owner,
                                      boolean startedFromFundamentalsTab) {
        super();
        this.owner=owner;

        // refreshTable later replaces this model with a new one, so getTableModel can return a
        // different object after each move, rename or restore.
        tableModel=new SectionsTableModel(this,SectionColumns.DEFAULT);
        table=new GridTable(tableModel,
                                                                tableModel.getColumns().getColumnConfig()) {
        };
        table.addKeyListener(new TableKeyListener(this));
        table.addMouseListener(new TableMouseListener(this));
        // Single-interval selection; the edit handlers read only the selected item or the selected
        // row.
        table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        getSelector().addSelectionListener(new SelectorListener(this));

        JScrollPane scrollPane=new JScrollPane(table);
        scrollPane.setPreferredSize(new Dimension(300,350));

        setLayout(new GridBagLayout());
        add(scrollPane,
            new GridBagConstraints(0,0,1,1,0.3,1,GridBagConstraints.WEST,GridBagConstraints.BOTH,Colors.PADDED_INSETS,0,0));
        // The owner's button panel takes the second grid column with the same weights and insets
        // as the table.
        add(owner,
            new GridBagConstraints(1,0,1,1,0.3,1,GridBagConstraints.WEST,GridBagConstraints.BOTH,Colors.PADDED_INSETS,0,0));
        // When the panel is opened from the fundamentals tab, store events are not listened to.
        if(!startedFromFundamentalsTab) {
            getSectionsStore().addStoreListener(selectionListener);
        }
    }

    /**
     * Sets the active sections
     *
     * @param sections the list of active sections
     */
    public void setActiveSections(ActiveSections sections) {
        activeSections.clear();
        activeSections.addAll(sections);
        refreshTable();
    }

    /**
     * Rebuilds the table model and restores the pending selection and focus
     */
    private void refreshTable() {
        tableModel=new SectionsTableModel(this,SectionColumns.DEFAULT);
        table.setModel(tableModel);
        // Rows are scanned from the top and the first matching name is selected. The pending name
        // is then cleared, so it never carries over to a later refresh.
        if(pendingSectionName!=null) {
            for(int i=0;
                i<tableModel.getRowCount();
                i++) {
                SectionConfig config=SectionsTableModel.getSection(tableModel,i);
                if(config.getName()==pendingSectionName) {
                    table.setRowSelectionInterval(i,i);
                    break;
                }
            }
            pendingSectionName=null;
        }
        // Focus is requested only after the model swap, so it lands on the button once the table
        // has been rebuilt.
        if(focusButton!=null) {
            focusButton.requestFocus();
            focusButton=null;
        }

    }

    /**
     * Moves the current selection down
     */
    public void onMoveDownSelected() {
        SectionConfig configuration=(SectionConfig)table.getSelectedItem();
        if(configuration==null) {
            return;
        }
        // Both remembered values are set before the move, so the closing refreshTable can reselect
        // the moved section. Here false is passed; onMoveUpSelected passes true.
        pendingSectionName=configuration.getName();
        focusButton=owner.getMoveDownButton();
        SectionsStore.move(activeSections,
                                      configuration.getName(),false,
                                      showDefaults
        );
        refreshTable();
    }

    /**
     * Moves the current selection up
     */
    public void onMoveUpSelected() {
        SectionConfig configuration=(SectionConfig)table.getSelectedItem();
        if(configuration==null) {
            return;
        }
        focusButton=owner.getMoveUpButton();
        pendingSectionName=configuration.getName();
        SectionsStore.move(activeSections,
                                      configuration.getName(),true,
                                      showDefaults
        );
        refreshTable();
    }

    /**
     * Restores the default sections
     */
    public void onRestoreDefaults() {
        // If the user declines, nothing changes. Otherwise the store resets the local list,
        // defaults are applied to it, and the table is rebuilt.
        if(!Logger.confirm(this,
                                            DateTimeTags.RESTORE_DEFAULTS_CONFIRM.text())) {
            return;
        }
        getSectionsStore().reset(activeSections);
        ActiveSections.applyDefaults(activeSections);
        refreshTable();
    }

    /**
     * Configures the current selection
     */
    public void onConfigure() {
        SectionConfig configuration=(SectionConfig)table.getSelectedItem();
        if(configuration==null) {
            return;
        }
        // The configurator is reached through the application instance rather than the panel
        // context; the outcome comes back through a ConfigureCallback bound to this panel.
        ClientApplication.getInstance()
                                   .getFeatures().getSectionConfigurator().configure(configuration,
                                                                   new ConfigureCallback(this));
    }

    /**
     * Deletes the current selection
     */
    public void onDeleteSelected() {
        int current=table.getSelectedRow();
        // A negative row means no selection, so nothing is deleted.
        if(current>=0) {
            deleteRow(current);
        }
    }

    /**
     * Renames a custom section
     */
    public void onRenameSelected() {
        SectionConfig selectedSection=(SectionConfig)table.getSelectedItem();
        if(selectedSection==null) {
            return;
        }
        String newName=Logger.promptText(this,
                                                               DateTimeTags.RENAME_SECTION_PROMPT.text(),
                                                               selectedSection.getName());
        // The checks run in order. A blank entry returns silently. A name with non-ASCII
        // characters, and then a name rejected by isInvalidName, each show an error over the
        // context window's frame. Only a name that passes all three checks is applied.
        if(!Logger.isNotBlank(newName)) {
            return;
        } else if(TextUtil.hasNonAscii(newName)) {
            Logger.showError(getContext()
                                            .getWindow().getFrame(),
                                            DateTimeTags.NON_ASCII_SECTION_NAME.text());
            return;
        } else if(Logger.isInvalidName(newName)) {
            Logger.showError(getContext().getWindow().getFrame(),
                    DateTimeTags.INVALID_SECTION_NAME.text());
            return;
        }
        focusButton=owner.getRenameButton();
        // The new name is kept as pending so the renamed row is reselected after the rebuild.
        pendingSectionName=newName;
        SectionsStore.rename(activeSections,
                                      selectedSection,
                                      newName);
        refreshTable();
    }

    /**
     * Starts editing the sections
     */
    public void onEdit() {
        getSectionsStore().edit(new SectionsEditListener(this));
    }

    /**
     * Saves any section changes
     */
    public void saveSections() {
        // Writes the local list to the store; the other edits change only the local copy.
        getSectionsStore().save(activeSections);
    }

    /**
     * Deletes the section at the given row after confirmation
     *
     * @param index table index of selection
     */
    public void deleteRow(int index) {
        Object obj = SectionsTableModel.getSection(tableModel, index);
        SectionConfig selectedSection = (SectionConfig) obj;
        // Asks for confirmation naming the section, for example the confirm text followed by "
        // Revenue?". After removal the current model is only told its data changed rather than
        // rebuilt, so no selection or focus is restored.
        if (obj != null) {
            boolean confirm = Logger.confirm(this, DateTimeTags.DELETE_SECTION_CONFIRM.text() + " " + selectedSection.getName() +
                    "?");

            if (!confirm) {
                return;
            }
            activeSections.remove(selectedSection);

            tableModel.fireTableDataChanged();
        }
    }

    /**
     * Removes the target section
     *
     * @param section the section
     * @return <i>true</i> if the section existed
     */
    public boolean removeSection(SectionConfig section) {
        // The section is looked up in the current model. A missing section returns false without
        // prompting. A found one returns true even if the user then declines the deletion.
        int index=tableModel.indexOf(section);
        if(index>=0) {
            deleteRow(index);
            return true;
        }
        return false;
    }

    /**
     * Sets the show default sections
     *
     * @param showDefaults default sections should be shown
     */
    public void setShowDefaults(boolean showDefaults) {
        this.showDefaults=showDefaults;
        // Only the current model is told to redraw; the new flag is read on later moves.
        tableModel.fireTableDataChanged();
    }

    /**
     * Gets the table model
     *
     * @return table model displaying the available sections
     */
    public TableCellModel getTableModel() {
        return tableModel;
    }

    /**
     * Gets the panel's row selector
     *
     * @return the row selector
     */
    public SelectorModel getSelector() {
        return getContext().getSelectorModel();
    }

    /**
     * Gets the sections store
     *
     * @return the sections store
     */
    public SectionsStore getSectionsStore() {
        return getContext().getFeatures()
                                .getSectionsStore();
    }

    /**
     * Package-level access for helpers such as OpenSectionsTask; it returns the live list that the
     * panel edits.
     */
    static ActiveSections getActiveSections(FundamentalsSectionConfigPanel panel) {
        return panel.activeSections;
    }

    static boolean isShowDefaults(FundamentalsSectionConfigPanel panel) {
        return panel.showDefaults;
    }
}
