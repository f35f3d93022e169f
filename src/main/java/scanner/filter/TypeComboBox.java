package scanner.filter;

import java.awt.event.ItemListener;
import java.util.List;

/**
 * The choice of a filter's type (e.g. the kind of value a range is given in).
 */
public interface TypeComboBox
{
    void setTypes(List types);

    Object getSelectedType();

    void selectType(Object type);

    void addItemListener(ItemListener listener);
}
