package obtator.trader.common;

import feature.tape.ui.OkActionListener;
import jalrotor.AccountSelector;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.RootPaneContainer;
import jtable.basic.FocusTarget;
import scanner.sidecar.vehicle.ColumnSelectorDialog;

public class UiConstants {

	public Object COMBO_INSETS;
	public static Insets COMPACT_MARGIN;
	public Object DEFAULT_INSETS;
	public Object ERROR_BACKGROUND;
	public Object FIELD_INSETS;
	public static Dimension GAP;
	public Object INSETS;

	public Object J() {
		return null;
	}

	public void alignSizes(JTextField p0, JButton p1) {
	}

	public void apply(JLabel p0) {
	}

	public void applyColors(RootPaneContainer p0) {
	}

	public void applyTheme(RootPaneContainer p0) {
	}

	public static Color baseBackground() {
		return null;
	}

	public void bindCloseAction(RootPaneContainer p0, ActionListener p1) {
	}

	public Object createBorder() {
		return null;
	}

	public Object createGap() {
		return null;
	}

	public Object createGap(JProgressBar p0, int p1) {
		return null;
	}

	public JPanel createPanel(int p0) {
		return null;
	}

	public Object createRow(Component[] p0) {
		return null;
	}

	public JPanel createRow(int p0) {
		return null;
	}

	public static JSeparator createSeparator() {
		return null;
	}

	public Component createSpacer() {
		return null;
	}

	public Object createTopGap() {
		return null;
	}

	public Object deriveFont(Font p0, int p1) {
		return null;
	}

	public static FocusTarget findFocusTarget(Component p0, boolean p1) {
		return null;
	}

	public Object gap() {
		return null;
	}

	public Color getDefaultBackground() {
		return null;
	}

	public Object getFont(int p0) {
		return null;
	}

	public Object getInfoBackground() {
		return null;
	}

	public Object getPopupBackground() {
		return null;
	}

	public Object getTableFont() {
		return null;
	}

	public Object indent() {
		return null;
	}

	public void makeTranslucent(ColumnSelectorDialog p0) {
	}

	public void registerOkAction(JDialog p0, OkActionListener p1) {
	}

	public UiConstants resizeFont(Font p0, int p1) {
		return null;
	}

	public void style(AccountSelector p0) {
	}

	public void styleAll(Component[] p0) {
	}

	public void styleButton(JButton p0) {
	}

	public void styleToolButton(AbstractButton p0) {
	}

	public boolean supportsTranslucency(ColumnSelectorDialog p0) {
		return false;
	}

	public Object toHeaderFont(Font p0) {
		return null;
	}

	public Object withStyle(Font p0, int p1) {
		return null;
	}

	public Object wrap(Component p0) {
		return null;
	}

	public Object wrap(JLabel p0) {
		return null;
	}

	public Container wrapContent(Container p0) {
		return null;
	}
}
