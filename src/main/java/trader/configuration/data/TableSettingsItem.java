package trader.configuration.data;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import jclient.ApplicationMode;

import belvalio.IContentProvider;

import trader.common.tag.DateTimeTags;

/**
 * The table page of a window's settings: row height, grid lines and header.
 */
public class TableSettingsItem extends SettingsItem {

	private final TableSettings m_table;

	public TableSettingsItem(TableSettings table) {
		super(DateTimeTags.TABLE, null, ApplicationMode.TRADING);
		m_table = table;
	}

	@Override
	public JComponent createContent(IContentProvider cp) {
		final JSpinner height = new JSpinner(new SpinnerNumberModel(m_table.getRowHeight(), 8, 64, 1));
		height.addChangeListener(e -> m_table.setRowHeight(((Number) height.getValue()).intValue()));
		final JCheckBox grid = new JCheckBox("Show grid", m_table.isShowGrid());
		grid.addActionListener(e -> m_table.setShowGrid(grid.isSelected()));
		final JCheckBox header = new JCheckBox("Show header", m_table.isShowHeader());
		header.addActionListener(e -> m_table.setShowHeader(header.isSelected()));
		JPanel fields = new JPanel(new GridLayout(0, 2));
		fields.add(new JLabel("Row height"));
		fields.add(height);
		fields.add(grid);
		fields.add(header);
		ConfigPanel panel = new ConfigPanel(this);
		panel.add(fields, BorderLayout.CENTER);
		return panel;
	}
}
