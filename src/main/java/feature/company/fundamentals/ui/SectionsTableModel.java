package feature.company.fundamentals.ui;

import java.util.ArrayList;
import java.util.List;

import feature.company.fundamentals.ActiveSections;
import feature.company.fundamentals.SectionColumns;
import feature.company.fundamentals.SectionConfig;

import jtable.basic.TableCellModel;

/**
 * The rows of the section editor: the panel's working sections as they are now, the default ones
 * only while they are shown.
 */
class SectionsTableModel extends TableCellModel {
    private final FundamentalsSectionConfigPanel panel;

    SectionsTableModel(FundamentalsSectionConfigPanel panel, SectionColumns columns) {
        super(columns);
        this.panel = panel;
    }

    private List<SectionConfig> rows() {
        List<SectionConfig> rows = new ArrayList<SectionConfig>();
        ActiveSections sections = FundamentalsSectionConfigPanel.getActiveSections(panel);
        boolean showDefaults = FundamentalsSectionConfigPanel.isShowDefaults(panel);
        for (SectionConfig section : sections) {
            if (showDefaults || !section.isDefault())
                rows.add(section);
        }
        return rows;
    }

    @Override
    public int getRowCount() {
        return rows().size();
    }

    @Override
    public Object getRowAt(int row, int column) {
        List<SectionConfig> rows = rows();
        return row >= 0 && row < rows.size() ? rows.get(row) : null;
    }

    @Override
    public int indexOf(Object row) {
        return rows().indexOf(row);
    }

    static SectionConfig getSection(SectionsTableModel model, int row) {
        return (SectionConfig) model.getRowAt(row, 0);
    }
}
