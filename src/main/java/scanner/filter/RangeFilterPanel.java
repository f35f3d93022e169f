/*
 * Builds one scanner filter row for a range filter: an optional type combo, a min field, a
 * separator label and a max field, plus a unit field and percent label when the scanner panel is
 * extended, all held in one inner grid. A mode combo in front of that grid decides which of these
 * are visible. Its item list depends on the scanner type and on whether the filter is market cap.
 * The constructor places the components, loads stored values or clears them, then adds a suffix
 * label or a dynamic decoration panel depending on the permission decoration settings. Only after
 * the row is finished and the context advanced does it choose the initial mode from the stored
 * filter data. Visibility changes are deferred through Logger.invokeLater.
 */
package scanner.filter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import veldaren.LabelComboBox;
import veldaren.LabelFactory;
import veldaren.spinner.SpinnerHost;

import jutils.Logger;
import jutils.ValueComponent;

import scanner.FilterData;
import scanner.ScannerType;
import scanner.filter.ui.DynamicDecorationPanel;
import scanner.filter.ui.FilterUi;
import scanner.permission.PermissionChecker;
import scanner.permission.PermissionEvent;

import trader.common.Colors;
import trader.common.PriceException;
import trader.common.document.DocumentTextField;
import trader.common.tag.DateTimeTags;

public class RangeFilterPanel extends BaseFilterPanel
{
    /**
     * Compared by identity in applyModeVisibility; the captured preferred size is reapplied only
     * when it is not this exact instance.
     */
    private static final Dimension EMPTY_SIZE = new Dimension(0, 0);
    private static final String MKTCAP_TYPE = new String("MKTCAP");
    /**
     * These are indices into the mode combo's item arrays: 0 shows the MAX_ONLY tag, 1 MIN_ONLY, 2
     * BETWEEN, 3 PERCENT and 4 SAME, so MODE_FIXED and MODE_MARKET exist only in the longer
     * arrays.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_MIN_ONLY = 1;
    private static final int MODE_MAX_ONLY = 2;
    private static final int MODE_FIXED = 3;
    private static final int MODE_MARKET = 4;
    /**
     * Used for the market scanner, so only indices 0 to 2 can be chosen there.
     */
    private static final String COMBO_ITEMS_SHORT[] = { DateTimeTags.MAX_ONLY.getText().toLowerCase(),
            DateTimeTags.MIN_ONLY.getText().toLowerCase(), DateTimeTags.BETWEEN.getText().toLowerCase() };
    private static final String COMBO_ITEMS_MEDIUM[] = { DateTimeTags.MAX_ONLY.getText().toLowerCase(),
            DateTimeTags.MIN_ONLY.getText().toLowerCase(), DateTimeTags.BETWEEN.getText().toLowerCase(),
            DateTimeTags.PERCENT.getText().toLowerCase(), };
    /**
     * Used only when isMarketCapFilter is true, which requires extended mode.
     */
    private static final String COMBO_ITEMS_FULL[] = { DateTimeTags.MAX_ONLY.getText().toLowerCase(),
            DateTimeTags.MIN_ONLY.getText().toLowerCase(), DateTimeTags.BETWEEN.getText().toLowerCase(),
            DateTimeTags.PERCENT.getText().toLowerCase(), DateTimeTags.SAME.getText().toLowerCase(), };
    private final FilterUi filterUi;
    private final LabelComboBox modeCombo;
    private final Component minField;
    private final Component maxField;
    private final Component captionLabel;
    /**
     * Both stay null unless the scanner panel is extended, which is why every use of them is
     * guarded by isExtended.
     */
    private Component percentLabel;
    private Component unitField;
    private final TypeComboBox typeCombo;
    /**
     * The inner grid; its preferred size is captured before each visibility change and set back
     * afterwards.
     */
    private final Component panel;
    /**
     * Set only when decoration is enabled; applyPermission forwards events to it only when it is
     * non-null.
     */
    private DynamicDecorationPanel dynamicPanel;

    /**
     * Read from filterUi on each call rather than cached, so it always returns the ui's current
     * filter.
     */
    private RangeFilter getRangeFilter()
    {
        return filterUi.getFilter();
    }

    public RangeFilterPanel(FilterContext tc, FilterUi filterUi)
    {
        super(tc, filterUi.getDescriptor(), null);
        this.filterUi = filterUi;
        minField = this.filterUi.getMinComponent().getComponent();
        maxField = this.filterUi.getMaxComponent().getComponent();
        // Each call shrinks a field to 3 columns, and only in compact mode.
        limitColumns(minField);
        limitColumns(maxField);
        // Only a TypedFilterUi supplies a type combo; with null the binding and the grid column
        // for the combo are skipped.
        typeCombo = (TypeComboBox) ((filterUi instanceof TypedFilterUi) ? ((TypedFilterUi) filterUi).getTypeComboBox() : null);

        // maxValue takes the min field's suffix and minValue takes its format when the min field
        // is a number field. Each falls back to the descriptor default when empty. minValue later
        // becomes the format of both fields, and maxValue becomes the text after them.
        String maxValue = getRangeFilter().getMinField().getSuffix();
        String minValue = (getRangeFilter().getMinField() instanceof AbstractNumberField)?
                ((AbstractNumberField) getRangeFilter().getMinField()).getFormat () :
                null;
        if(Logger.isEmpty(minValue))
        {
            minValue = getDefaultFormat(filterUi.getDescriptor());
        }
        if(Logger.isEmpty(maxValue))
        {
            maxValue = getDefaultSuffix(filterUi.getDescriptor());
        }
        ScannerType type = getScannerPanel().getSettings().getScanner().getScannerType();
        if (getScannerPanel().isExtended())
        {
            unitField = this.filterUi.getUnitComponent().getComponent();
        }

        if (typeCombo != null)
        {
            tc.bindTypeCombo(getRangeFilter().getId(), ((TypedFilterUi) this.filterUi).getTypeOptions(),typeCombo );
        }
        // The market scanner gets three modes; other scanners get four, or five for a market cap
        // filter.
        if (type == ScannerType.MARKET_SCANNER)
        {
            modeCombo = new LabelComboBox(COMBO_ITEMS_SHORT);
        }
        else
        {
            modeCombo = new LabelComboBox(isMarketCapFilter(getDefinition ().getCode()) ? COMBO_ITEMS_FULL : COMBO_ITEMS_MEDIUM);
        }
        modeCombo.addItemListener(new ItemChangeListener (this));
        captionLabel = new JLabel(DateTimeTags.RANGE_SEPARATOR.getText());

        JPanel combinedPanel = new JPanel(new GridBagLayout());
        combinedPanel.setOpaque(false);

        // Inner grid columns: type combo at 0, min field spanning 1 and 2, separator at 3, max
        // field spanning 4 and 5, and in extended mode the unit field spanning 6 to 8 and the
        // percent label at 9.
        int columnIndex = 0;
        if (typeCombo != null)
        {
            combinedPanel.add(
                    (Component) typeCombo,
                    new GridBagConstraints(columnIndex, 0, 1, 1, 0.2, 0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, Colors.COMBO_INSETS, 0, 0));
        }
        // Incremented even without a type combo, so the min field always starts at column 1 and
        // column 0 stays empty.
        columnIndex++;
        combinedPanel.add(minField, new GridBagConstraints(columnIndex, 0, 2, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, Colors.FIELD_INSETS, 0, 0));
        columnIndex += 2;
        combinedPanel.add(captionLabel, new GridBagConstraints(columnIndex++, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, Colors.FIELD_INSETS, 0, 0));
        combinedPanel.add(maxField, new GridBagConstraints(columnIndex, 0, 2, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, Colors.FIELD_INSETS, 0, 0));
        columnIndex += 2;

        if (getScannerPanel().isExtended())
        {
            percentLabel = new JLabel("%");
            combinedPanel.add(unitField, new GridBagConstraints(columnIndex, 0, 3, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, Colors.COMBO_INSETS, 0, 0));
            columnIndex += 3;
            combinedPanel.add(percentLabel, new GridBagConstraints(columnIndex++, 0, 1, 1, 0.2, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, Colors.COMBO_INSETS, 0, 0));
        }
        panel = combinedPanel;

        // Outer row: the mode combo goes at column 1 and the inner grid spans columns 2 to 4 of
        // the context's current row.
        int rowIndex = tc.getRow();
        columnIndex = 1;
        addComponent(modeCombo, new GridBagConstraints(columnIndex++, rowIndex, 1, 1, 0.2, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, Colors.COMBO_INSETS, 0, 0));
        addComponent(panel, new GridBagConstraints(columnIndex, rowIndex, 3, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        columnIndex += 3;

        // A format, with argument 4, is applied to both text fields only when some format string
        // was found.
        boolean hasMinValue = Logger.isNotEmpty(minValue);

        if (hasMinValue)
        {
            if (minField instanceof DocumentTextField)
            {
                ((DocumentTextField) minField).setFormat(minValue, 4);
            }
            if (maxField instanceof DocumentTextField)
            {
                ((DocumentTextField) maxField).setFormat(minValue, 4);
            }
        }
        // Stored values fill the fields from the filter's "min" and "max" properties; without them
        // both fields are emptied.
        if (tc.hasStoredValues())
        {
            bindRangeValues();
        }
        else
        {
            clearRangeFields();
        }

        // This leaves column 5 empty, so the suffix label or decoration panel lands at column 6.
        columnIndex++;
        PermissionChecker permissionChecker = getRangeFilter().getPermission();
        // The plain suffix label is used only when neither static nor dynamic decoration is on,
        // and is added only if the suffix is non-empty; otherwise the decoration panel shows the
        // suffix and follows permission changes.
        if (!permissionChecker.getDecorationSettings().decoration() && !permissionChecker.getDecorationSettings().dynamicDecoration(null))
        {
            String dynamicValue = maxValue;
            if (Logger.isNotEmpty(dynamicValue))
            {
                addComponent(LabelFactory.create(dynamicValue), new GridBagConstraints(columnIndex, rowIndex, 1, 1, 0.1, 0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, Colors.FIELD_INSETS, 0, 0));
            }
        }
        else
        {
            dynamicPanel = new DynamicDecorationPanel(maxValue, permissionChecker);
            addComponent(dynamicPanel, new GridBagConstraints(columnIndex, rowIndex, 1, 1, 0.1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, Colors.FIELD_INSETS, 0, 0));
        }

        columnIndex++;
        // Finishing the row and advancing the context gives the next filter panel a fresh row. The
        // mode is chosen last because it needs the combo and all fields in place.
        finishRow();
        tc.advanceRow();
        updateModeSelection();
    }

    @Override
    protected void onFilterSet(AbstractFilter filter)
    {
    }

    /**
     * Each field reads its own property name, "min" for the min field and "max" for the max field.
     */
    private void bindRangeValues()
    {
        applyFieldValue(getRangeFilter().getMinField(), minField, "min");
        applyFieldValue(getRangeFilter().getMaxField(), maxField, "max");
    }

    /**
     * A null or empty property leaves the component as it is, and only ValueComponent fields
     * receive the value, with argument 2.
     */
    private void applyFieldValue(AbstractField abstractField, Component field, String propertyName)
    {
        String value = abstractField.getProperty(propertyName);
        if (!Logger.isNotEmpty(value))
        {
            return;
        }
        if (field instanceof ValueComponent)
        {
            ((ValueComponent) field).setValue(value, 2);
        }
    }

    private void clearRangeFields()
    {
        clearComponent(minField);
        clearComponent(maxField);
    }

    /**
     * Only ValueComponent fields are cleared, by setting their text to null; other components are
     * left unchanged.
     */
    private void clearComponent(Component field)
    {
        if (field instanceof ValueComponent)
        {
            ((ValueComponent) field).setText(null);
        }
    }

    private void limitColumns(Component field)
    {
        if (!getScannerPanel().isCompact())
        {
            return;
        }
        if (field instanceof DocumentTextField)
        {
            ((DocumentTextField) field).setColumns(3);
        }
    }

    /**
     * Outside extended mode this does nothing. In extended mode it empties both the unit editor
     * and the unit component's text.
     */
    @Override
    protected void refreshFilter()
    {
        if (getScannerPanel().isExtended())
        {
            clearField(getRangeFilter().getUnitField());
            filterUi.getUnitComponent().clearText();
        }
    }

    /**
     * Scans the stored filter data for keys of the min, max and unit fields, then picks one mode
     * from a priority chain. For example, data holding both the min and max keys selects index 2,
     * showing both fields. Data holding only the max key selects index 0. A unit value other than
     * "SAME" selects index 3, except on the market scanner.
     */
    private void updateModeSelection()
    {
        List<FilterData> dataList = getScannerPanel().getFilterState().getData();
        boolean modeHasMin = false;
        boolean modeHasMax = false;
        boolean modeSimple = false;
        boolean marketScanner = getScannerPanel().getSettings().getScanner().getScannerType() == ScannerType.MARKET_SCANNER;

        for (int i = 0; i < dataList.size(); i++)
        {
            FilterData fd = dataList.get(i);
            // The else-if chain tests each entry against one key only, and min and max are each
            // flagged at most once; for the unit key, the last matching entry decides modeSimple.
            if (!modeHasMin && getRangeFilter().getMinField().getKey().equals(fd.getKey()))
            {
                modeHasMin = true;
            }
            else if (!modeHasMax && getRangeFilter().getMaxField().getKey().equals(fd.getKey()))
            {
                modeHasMax = true;
            }
            else if (getScannerPanel().isExtended() && getRangeFilter().getUnitField().getKey().equals(fd.getKey()))
            {
                modeSimple = !fd.getValue().equals("SAME");
            }
        }

        // When the standard component is not used, index 2 wins regardless of the data, and
        // applyModeVisibility then hides the mode combo.
        if ((modeHasMin && modeHasMax) || (!getScannerPanel().getOptions().useStandardComponent()))
        {
            modeCombo.setSelectedIndex(MODE_MAX_ONLY);
        }
        else if (modeHasMax)
        {
            modeCombo.setSelectedIndex(MODE_NONE);
        }
        else if (modeHasMin)
        {
            modeCombo.setSelectedIndex(MODE_MIN_ONLY);
        }
        else if (modeSimple && !marketScanner)
        {
            modeCombo.setSelectedIndex(MODE_FIXED);
        }
        else if (!marketScanner && isMarketCapFilter(getDefinition().getCode()))
        {
            modeCombo.setSelectedIndex(MODE_MARKET);
        }
        else if (getRangeFilter().prefersMax())
        {
            modeCombo.setSelectedIndex(MODE_NONE);
        }
        else if (getRangeFilter().prefersMin())
        {
            modeCombo.setSelectedIndex(MODE_MIN_ONLY);
        }
        else
        {
            modeCombo.setSelectedIndex(MODE_MIN_ONLY);
        }
        // The visibility pass is not run here but queued as a LayoutRunnable through
        // Logger.invokeLater.
        refreshLayout();
    }

    /**
     * A text editor is emptied and a spinner set to 0; any other editor is left untouched.
     */
    private void clearField(AbstractField field)
    {
        if (field.getEditor() instanceof JTextField)
        {
            ((JTextField) field.getEditor()).setText("");
        }
        else if (field.getEditor() instanceof SpinnerHost)
        {
            ((SpinnerHost) field.getEditor()).setValue(0);
        }
    }

    /**
     * For a text editor the value must be non-null, since toString is called on it.
     */
    private void setFieldValue(AbstractField field, Object value)
    {
        if (field.getEditor() instanceof JTextField)
        {
            ((JTextField) field.getEditor()).setText(value.toString());
        }
        else if (field.getEditor() instanceof SpinnerHost)
        {
            ((SpinnerHost) field.getEditor()).setValue(value);
        }
    }

    /**
     * Returns the text for a text editor and the spinner value for a spinner, and null for any
     * other editor.
     */
    private Object getFieldValue(AbstractField field)
    {
        if (field.getEditor() instanceof JTextField)
        {
            return ((JTextField) field.getEditor()).getText();
        }
        else if (field.getEditor() instanceof SpinnerHost)
        {
            return (((SpinnerHost) field.getEditor()).getValue());
        }
        return (null);
    }

    /**
     * Null, the empty string, or a Number whose intValue is 0 all count as empty. A spinner
     * holding 0.4 is empty, while the text "0" is a String and is not.
     */
    private boolean isFieldEmpty(AbstractField field)
    {
        Object obj = getFieldValue(field);
        boolean flag;
        if ((obj == null) || "".equals(obj))
        {
            flag = true;
        }
        else
        {
            flag = ((obj instanceof Number) && (((Number) obj).intValue() == 0));
        }
        return (flag);
    }

    /**
     * Does nothing outside extended mode; in extended mode it always clears the unit, and also
     * clears the reference field for a market cap filter.
     */
    private void syncFieldValues()
    {
        if (getScannerPanel().isExtended())
        {
            clearField(getRangeFilter().getUnitField());
            filterUi.getUnitComponent().clearText();
            if (isMarketCapFilter(getDefinition().getCode()))
            {
                clearField(getRangeFilter().getReferenceField());
                filterUi.getReferenceComponent().clearText();
            }
        }
    }

    private void refreshLayout()
    {
        Logger.invokeLater(new LayoutRunnable(this));
    }

    private void applyModeVisibility()
    {
        // Captured before any field is hidden, so the grid can be given back the size it had with
        // the previous mode.
        Dimension rangeSize = panel.getPreferredSize();
        AbstractField otherField;
        AbstractField abstractField;
        switch (modeCombo.getSelectedIndex())
        {
        // Only the max field is shown. If max is empty but min holds a value, that value moves
        // across before min is cleared: min 5 with max empty ends as max 5 with min blank.
        case MODE_NONE:
            syncFieldValues();
            if (isFieldEmpty(getRangeFilter().getMaxField()))
            {
                if (!isFieldEmpty(getRangeFilter().getMinField()))
                {
                    setFieldValue(getRangeFilter().getMaxField(), getFieldValue(getRangeFilter().getMinField()));
                }
                otherField = getRangeFilter().getMinField();
            }
            else
            {
                otherField = getRangeFilter().getMinField();
            }
            clearField(otherField);
            filterUi.getMinComponent().clearText();
            minField.setVisible(false);
            captionLabel.setVisible(false);
            maxField.setVisible(true);
            break;
        // The mirror of the case above: a lone max value is moved into the min field, then the max
        // field is cleared and hidden.
        case MODE_MIN_ONLY:
            syncFieldValues();
            if (isFieldEmpty(getRangeFilter().getMinField()))
            {
                if (!isFieldEmpty(getRangeFilter().getMaxField()))
                {
                    setFieldValue(getRangeFilter().getMinField(), getFieldValue(getRangeFilter().getMaxField()));
                }
                otherField = getRangeFilter().getMaxField();
            }
            else
            {
                otherField = getRangeFilter().getMaxField();
            }
            clearField(otherField);
            filterUi.getMaxComponent().clearText();
            minField.setVisible(true);
            captionLabel.setVisible(false);
            maxField.setVisible(false);
            break;
        // Both bounds and the separator are shown. The mode combo is hidden when the standard
        // component is not used, the same condition that forces this index in updateModeSelection.
        case MODE_MAX_ONLY:
            syncFieldValues();
            minField.setVisible(true);
            captionLabel.setVisible(true);
            maxField.setVisible(true);
            modeCombo.setVisible(getScannerPanel().getOptions().useStandardComponent());
            break;
        // Unlike the other modes, syncFieldValues is not called here, so the unit value survives
        // while the bound texts are cleared.
        case MODE_FIXED:
            filterUi.getMinComponent().clearText();
            filterUi.getMaxComponent().clearText();
            minField.setVisible(false);
            captionLabel.setVisible(false);
            maxField.setVisible(false);
            if (getScannerPanel().isExtended())
            {
                percentLabel.setVisible(true);
                unitField.setVisible(true);
            }
            break;
        // syncFieldValues runs after the bound texts are cleared and before "SAME" is written, so
        // that the reference clear does not erase it. The cast assumes the reference editor is a
        // JTextField.
        case MODE_MARKET:
            minField.setVisible(false);
            maxField.setVisible(false);
            captionLabel.setVisible(false);
            filterUi.getMinComponent().clearText();
            filterUi.getMaxComponent().clearText();
            syncFieldValues();
            abstractField = filterUi.getReferenceComponent().getField();
            ((JTextField) abstractField.getEditor()).setText("SAME");
            break;
        }
        if (rangeSize != EMPTY_SIZE)
        {
            panel.setSize(rangeSize);
            panel.setPreferredSize(rangeSize);
        }
        // A PriceException from refresh is swallowed, so the layout still reflects the new mode
        // even if the refresh failed.
        getScannerPanel().validate();
        try
        {
            getScannerPanel().refresh();
        }
        catch (PriceException exc)
        {
            // ignore
        }
    }

    /**
     * Always false outside extended mode; otherwise it needs an exact match with "MKTCAP", and
     * type must be non-null.
     */
    private boolean isMarketCapFilter(String type)
    {
        if (!getScannerPanel().isExtended())
        {
            return (false);
        }
        return (type.equals(MKTCAP_TYPE));
    }

    @Override
    public void applyPermission(PermissionEvent event)
    {
        // The base class handles the event first, then the decoration panel, when present, updates
        // from the same event.
        super.applyPermission(event);
        if (dynamicPanel != null)
        {
            dynamicPanel.update(event);
        }
    }

    // Package access for the listener and layout helper classes.
    static void scheduleRefresh(RangeFilterPanel rangePanel)
    {
        rangePanel.refreshLayout();
    }

    /**
     * Runs the visibility pass immediately on the caller's thread, unlike scheduleRefresh.
     */
    static void updateVisibility(RangeFilterPanel rangePanel)
    {
        rangePanel.applyModeVisibility();
    }

}
