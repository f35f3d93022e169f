package veldaren.spinner;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.Document;

import jmarketrules.PriceRule;

/**
 * A price field with up and down buttons that step its value by the price rule's increment. It
 * remembers whether the user typed the value (edited), can be shown inactive, and shows a hint
 * text while it is empty.
 */
public class SpinnerField extends JPanel {

	private final JTextField field = new JTextField(7);
	private PriceRule priceRule;
	private boolean edited;
	private boolean active = true;
	private String hintText = "";

	public SpinnerField(PriceRule rule) {
		super(new BorderLayout());
		this.priceRule = rule;
		field.setHorizontalAlignment(JTextField.RIGHT);
		add(field, BorderLayout.CENTER);
		JPanel arrows = new JPanel(new GridLayout(2, 1));
		arrows.add(stepButton("\u25b2", 1));
		arrows.add(stepButton("\u25bc", -1));
		add(arrows, BorderLayout.EAST);
	}

	private JButton stepButton(String text, final int direction) {
		JButton button = new JButton(text);
		button.setMargin(new java.awt.Insets(0, 2, 0, 2));
		button.setFocusable(false);
		button.setPreferredSize(new Dimension(16, 9));
		button.setFont(button.getFont().deriveFont(6f));
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				step(direction);
			}
		});
		return button;
	}

	/** Moves the value one increment up (1) or down (-1); the value counts as typed by the user. */
	public void step(int direction) {
		double value = getDoubleValue();
		if (value == Double.MAX_VALUE) {
			value = 0;
		}
		double tick = priceRule == null ? 0.01 : priceRule.getIncrement(value);
		BigDecimal next = BigDecimal.valueOf(value).add(BigDecimal.valueOf(tick).multiply(BigDecimal.valueOf(direction)));
		edited = true;
		field.setText(next.stripTrailingZeros().toPlainString());
	}

	public Document getTextDocument() {
		return field.getDocument();
	}

	public JTextField getTextField() {
		return field;
	}

	public String getText() {
		return field.getText();
	}

	public void setText(String text) {
		field.setText(text);
	}

	/** The value typed, Double.MAX_VALUE while the text is not a number. */
	public double getDoubleValue() {
		try {
			return Double.parseDouble(field.getText().trim());
		} catch (NumberFormatException e) {
			return Double.MAX_VALUE;
		}
	}

	public void setValue(double value) {
		field.setText(value == Double.MAX_VALUE ? "" : BigDecimal.valueOf(value).stripTrailingZeros().toPlainString());
	}

	public PriceRule getPriceRule() {
		return priceRule;
	}

	public void setPriceRule(PriceRule rule) {
		this.priceRule = rule;
	}

	public boolean isEdited() {
		return edited;
	}

	public void setEdited(boolean edited) {
		this.edited = edited;
	}

	public boolean isActive() {
		return active;
	}

	/** An inactive field is shown greyed; it can still be typed in. */
	public void setActive(boolean active) {
		this.active = active;
		field.setForeground(active ? Color.BLACK : Color.GRAY);
	}

	public String getHintText() {
		return hintText;
	}

	public void setHintText(String text) {
		this.hintText = text == null ? "" : text;
		repaint();
	}

	@Override
	protected void paintChildren(Graphics g) {
		super.paintChildren(g);
		if (field.getText().length() == 0 && hintText.length() > 0) {
			g.setColor(Color.GRAY);
			g.drawString(hintText, field.getX() + 4, field.getY() + field.getHeight() - 5);
		}
	}
}
