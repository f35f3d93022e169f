package feature.greekportfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JLabel;

import ji18n.Language;

import veldaren.BasicPanel;

/**
 * Edits the quantity held of the selected option: a number typed is taken on Enter or when the
 * field loses the focus (negative for a sold option; zero takes it out of the portfolio).
 */
class QuantityEditor
{
	private final QuantityModel model;
	private final QuantityField field = new QuantityField(this);
	private final BasicPanel component = new BasicPanel();

	QuantityEditor(final QuantityModel model)
	{
		this.model = model;
		component.add(new JLabel(Language.get("Quantity")));
		component.add(field);
		field.addFocusListener(new FocusCommitListener(this));
		field.addActionListener(new ActionListener()
		{
			public void actionPerformed(final ActionEvent e)
			{
				field.commit();
			}
		});
		update();
	}

	QuantityField getField()
	{
		return field;
	}

	JComponent getComponent()
	{
		return component;
	}

	/** Shows the quantity of the selected option. */
	void update()
	{
		Integer value = model.getValue();
		field.setText(value == null ? "" : value.toString());
		field.setEnabled(value != null);
	}

	static QuantityModel getModel(final QuantityEditor editor)
	{
		return editor.model;
	}
}
