package jfa;

/**
 * An advisor entry known by its name: a group, a profile or a model.
 */
public interface Name {

    public String getName();

    public void setName(String name);
}
