package trader.option.combo;

import jfix.SecurityType;

import jsecdef.ComboDefinition;

import jutils.Logger;

/**
 * Identifier for an option combo type, compared and ordered by its key.
 */
class ComboKey implements Comparable
{
  /**
   * Key that identifies the combo.
   */
  private final String key;

  /**
   * Text shown to the user for the combo.
   */
  private final String label;

  public ComboKey(ComboDefinition definition)
  {
    this.key = definition.getKey();
    this.label = SecurityType.getDisplayName(definition);
  }

  /**
   * Without a definition, the UNASSIGNED name serves as both key and label.
   */
  public ComboKey()
  {
    this.label = (this.key = SecurityType.UNASSIGNED.getName());
  }

  /**
   * Ordering uses only the key. A null argument sorts before this key.
   */
  public int compareKeys(ComboKey other)
  {
    return other == null ? 1 : this.key
      .compareTo(other.key);
  }

  @Override
  public String toString()
  {
    return this.label;
  }

  @Override
  public int hashCode()
  {
    return this.key.hashCode();
  }

  /**
   * Equality and hash use only the key, so keys that differ only in label are equal.
   */
  @Override
  public boolean equals(Object other)
  {
    return (other != null) &&
      ( (other instanceof ComboKey) ) &&
      (Logger.areEqual(this.key,
      ( (ComboKey)other).key));
  }

  public String getKey()
  {
    return this.key;
  }

  /**
   * Any argument that is not a ComboKey throws ClassCastException.
   */
  public int compareTo(Object other)
  {
    return compareKeys((ComboKey)other);
  }
}
