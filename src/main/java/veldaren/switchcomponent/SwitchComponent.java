package veldaren.switchcomponent;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import jutils.ArString;

/**
 * Shows the items of a switch item list as toggle buttons (check boxes when checkable); a click
 * toggles an item, a right click runs the item's handler; the buttons follow the list's selection.
 */
public class SwitchComponent extends JPanel {

	public static final Font FONT_DIALOG = Font.decode("Dialog-11");
	public static final Font FONT_VERDANA = Font.decode("Verdana-11");

	private SwitchItemList items;
	private final SwitchConfig config;
	private final JPanel buttons = new JPanel();
	private final Runnable view = new Runnable() {
		public void run() {
			updateButtons();
		}
	};

	public SwitchComponent(SwitchItemList items) {
		this(items, new SwitchConfig());
	}

	public SwitchComponent(SwitchItemList items, SwitchConfig config) {
		super(new BorderLayout());
		this.config = config;
		setOpaque(config.background);
		buttons.setOpaque(false);
		if (config.columns > 0) {
			buttons.setLayout(new GridLayout(0, config.columns, config.horizontalGap, config.verticalGap));
		} else {
			buttons.setLayout(new FlowLayout(FlowLayout.LEFT, config.horizontalGap, config.verticalGap));
		}
		if (config.title != null) {
			JLabel title = new JLabel(config.title);
			title.setFont(FONT_VERDANA);
			add(title, BorderLayout.NORTH);
		}
		if (config.border) {
			setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		}
		add(buttons, BorderLayout.CENTER);
		setItemSource(items);
	}

	public SwitchItemList getItemSource() {
		return items;
	}

	public void setItemSource(SwitchItemList items) {
		if (this.items != null) this.items.removeView(view);
		this.items = items;
		items.addView(view);
		buttons.removeAll();
		for (Iterator it = items.getItems().iterator(); it.hasNext();) {
			buttons.add(createButton((SwitchItem) it.next()));
		}
		updateButtons();
		revalidate();
		repaint();
	}

	/** Shows the items in place of the ones shown. */
	public void setSelection(SwitchItemList items) {
		setItemSource(items);
	}

	public ArString getSelectedNames() {
		return items.getSelection();
	}

	/** Shows the selection: the old one is dropped, the new one checked. */
	public void updateSelection(ArString oldSelection, ArString newSelection) {
		items.applySelection(newSelection);
	}

	private AbstractButton createButton(final SwitchItem item) {
		AbstractButton button = config.checkable ? new JCheckBox(item.getName()) : new JToggleButton(item.getName());
		button.setFont(FONT_VERDANA);
		button.setToolTipText(item.getLabel());
		button.setIcon(config.checkable ? null : item.getIcon());
		button.setFocusable(false);
		button.setOpaque(false);
		button.putClientProperty(SwitchItem.class, item);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				items.toggle(item);
				updateButtons();
			}
		});
		button.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				if (SwingUtilities.isRightMouseButton(e) && item.getHandler() != null) {
					item.getHandler().onClick(e);
				}
			}
		});
		return button;
	}

	private void updateButtons() {
		for (int i = 0; i < buttons.getComponentCount(); i++) {
			AbstractButton button = (AbstractButton) buttons.getComponent(i);
			SwitchItem item = (SwitchItem) button.getClientProperty(SwitchItem.class);
			button.setSelected(item.isSelected());
		}
	}
}
