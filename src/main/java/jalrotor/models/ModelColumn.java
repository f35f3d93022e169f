/*
 * Base table column tied to one model name and a display index. By itself it renders the model's
 * display name centered. Subclasses reuse its separator border, its background shift and its
 * ordering, which sorts by display name and then by display index. Equality and hashing use only
 * the column class and the model name, so two columns of one class and model match whatever their
 * index.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.awt.Color;
import java.awt.Component;
import java.util.Comparator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import jtable.basic.NonEditableColumn;
import jtable.basic.TableCellModel;
import jtable.basic.WidthAware;

import jutils.Logger;

import obtator.jutils.ColorUtils;

public class ModelColumn extends NonEditableColumn implements Comparable, WidthAware {
  private static Comparator modelComparator = new ModelComparator();

  /**
   * Reports getPreferredWidth, so a subclass override changes both widths.
   */
  public int getWidth() {
    return getPreferredWidth();
  }

  public String getModel() {
    return m_model;
  }

  public String getAccountName() {
    return AccountSpec.getDisplayName(m_model);
  }

  public String getHeaderText() {
    return null; // no header text
  }

  private final String m_model;
  private final int m_displayIndex;

  public ModelColumn(String model, int displayIndex) {
    m_model = model;
    m_displayIndex = displayIndex;
  }


  public void renderCell(ModelRenderState cell, ModelData accountRow, Component value,
      boolean isEditing, boolean isSelected) {
    JLabel jlabel = (JLabel)value;
    jlabel.setText(AccountSpec.getDisplayName(m_model));
    jlabel.setHorizontalAlignment(SwingConstants.CENTER);
    jlabel.setBorder(createBorder(jlabel));
  }

  /**
   * A one-pixel left line in a color derived from the component's foreground, with two pixels of
   * padding on each side inside it.
   */
  protected Border createBorder(Component c) {
    return BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, getBorderColor(c)),
        BorderFactory.createEmptyBorder(0, 2, 0, 2));
  }

  protected void applyBackground(Component value) {
    Color c = value.getBackground();
    value.setBackground(ColorUtils.derive(c));
    value.setBackground(ColorUtils.combine(c, ColorUtils.counterpart(c)));
  }

  protected Color getBorderColor(Component value) {
    return ColorUtils.derive(value.getForeground());
  }

  @Override
  public int getPreferredWidth() {
    return 80;
  }

  /**
   * When display names tie, the index difference decides. For the Core model, CashPctColumn (3)
   * against TotalPctColumn (4) gives 3 - 4 = -1, so the cash column sorts first.
   */
  public int compareColumns(ModelColumn o) {
    int c = modelComparator.compare(AccountSpec.getDisplayName(m_model), AccountSpec.getDisplayName(o.m_model));
    if (c != 0) {
      return c;
    }

    return m_displayIndex - o.m_displayIndex;
  }

  public int compareTo(Object o) {
    return compareColumns((ModelColumn)o);
  }

  @Override
  public int hashCode() {
    // Mixing in the class hash keeps different column types for the same model apart, matching the
    // class check in equals.
    return 37 * m_model.hashCode() + getClass().hashCode();
  }

  @Override
  public boolean equals(Object o) {
    if (o != null && o.getClass() == getClass()) {
      return matchesModel((ModelColumn)o);
    }

    return false;
  }

  private boolean matchesModel(ModelColumn o) {
    return Logger.areEqual(m_model, o.m_model);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "." + m_model;
  }

  public void renderCell(TableCellModel cell, Object accountRow, Component value,
      boolean isEditing, boolean isSelected) {
    renderCell((ModelRenderState)cell, (ModelData)accountRow, value, isEditing, isSelected);
  }

}
