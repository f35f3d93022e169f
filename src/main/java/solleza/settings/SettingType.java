package solleza.settings;

/**
 * A setting chosen in a combo box, with the values it offers.
 */
public enum SettingType
{
  SHOW_TYPE(ShowType.values());

  private final Object[] m_values;

  SettingType(Object[] values)
  {
    m_values = values;
  }

  public Object[] getValues()
  {
    return m_values.clone();
  }
}
