package scanner.filter;

import java.util.List;

import scanner.filter.ui.FilterUi;

/**
 * A filter editor that also chooses the filter's type.
 */
public interface TypedFilterUi extends FilterUi
{
    Object getTypeComboBox();

    List getTypeOptions();
}
