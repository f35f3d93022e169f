package jtable.basic;

/**
 * A renderer that tells whether it draws its cell as selected: TextRenderer3D draws such a cell
 * raised, and sunken otherwise.
 */
public interface SelectableRenderer {
    boolean selected();
}
