package feature.company.fundamentals;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import jtable.basic.ColumnList;
import jtable.basic.IColumn;
import jtable.basic.TableCellModel;

/**
 * The columns of the section editor's table: the section's name (default sections marked) and its
 * fields.
 */
public class SectionColumns extends ColumnList {
    public static final SectionColumns DEFAULT = new SectionColumns();

    private SectionColumns() {
        add(new SectionColumn("Section", true));
        add(new SectionColumn("Fields", false));
    }

    private static class SectionColumn implements IColumn {
        private final String header;
        private final boolean name;
        private boolean shown = true;
        private final TableCellRenderer renderer = new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                return super.getTableCellRendererComponent(table, text(value), isSelected, hasFocus, row, column);
            }
        };

        SectionColumn(String header, boolean name) {
            this.header = header;
            this.name = name;
        }

        String text(Object row) {
            if (!(row instanceof SectionConfig))
                return "";
            SectionConfig section = (SectionConfig) row;
            if (!name)
                return String.join(", ", section.getFields());
            return section.isDefault() ? section.getName() + " (default)" : section.getName();
        }

        public String getHeaderText() {
            return header;
        }

        public int getPreferredWidth() {
            return 120;
        }

        public TableCellRenderer getCellRenderer(TableCellModel model) {
            return renderer;
        }

        public void customizeCell(TableCellModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
        }

        public String getToolTipText(TableCellModel model, Object row, MouseEvent event) {
            return text(row);
        }

        public boolean shown() {
            return shown;
        }

        public void setShown(boolean shown) {
            this.shown = shown;
        }
    }
}
