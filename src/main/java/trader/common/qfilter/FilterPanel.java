package trader.common.qfilter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A quick filter: a text field whose every change tells the filter listeners, Escape in it tells
 * the escape listeners, and a clear button beside it empties it.
 */
public class FilterPanel extends JPanel {
	private final JTextField field;
	private final List<FilterListener> filterListeners = new ArrayList<FilterListener>();
	private final List<ActionListener> escapeListeners = new ArrayList<ActionListener>();

	public FilterPanel(JTextField field, String tooltip) {
		super(new BorderLayout());
		this.field = field;
		field.setToolTipText(tooltip);
		add(field, BorderLayout.CENTER);
		JComponent clear = createClearButton();
		if (clear != null)
			add(clear, BorderLayout.EAST);
		field.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				fireFilterChanged();
			}

			public void removeUpdate(DocumentEvent e) {
				fireFilterChanged();
			}

			public void changedUpdate(DocumentEvent e) {
				fireFilterChanged();
			}
		});
		field.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
					fireEscape();
			}
		});
	}

	/**
	 * The button that empties the field; subclasses give their own.
	 */
	protected JComponent createClearButton() {
		JButton button = new JButton("x");
		button.addActionListener(e -> clearFilter());
		return button;
	}

	public void setFieldBackground(Color color) {
		field.setBackground(color);
	}

	public String getFilterText() {
		return field.getText();
	}

	public void clearFilter() {
		field.setText("");
	}

	public void addFilterListener(FilterListener listener) {
		filterListeners.add(listener);
	}

	public void addEscapeListener(ActionListener listener) {
		escapeListeners.add(listener);
	}

	private void fireFilterChanged() {
		FilterEvent event = new FilterEvent(this);
		for (FilterListener l : new ArrayList<FilterListener>(filterListeners))
			l.filterChanged(event);
	}

	private void fireEscape() {
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "escape");
		for (ActionListener l : new ArrayList<ActionListener>(escapeListeners))
			l.actionPerformed(event);
	}
}
