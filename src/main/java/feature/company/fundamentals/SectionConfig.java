package feature.company.fundamentals;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of the fundamentals display: its name, the ratio fields it shows, and whether it is
 * one of the built-in (default) sections.
 */
public class SectionConfig {
    private String name;
    private final boolean defaultSection;
    private final List<String> fields = new ArrayList<String>();

    public SectionConfig(String name, boolean defaultSection, List<String> fields) {
        this.name = name;
        this.defaultSection = defaultSection;
        this.fields.addAll(fields);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDefault() {
        return defaultSection;
    }

    public List<String> getFields() {
        return fields;
    }

    public void setFields(List<String> fields) {
        this.fields.clear();
        this.fields.addAll(fields);
    }

    public SectionConfig copy() {
        return new SectionConfig(name, defaultSection, fields);
    }

    @Override
    public String toString() {
        return name;
    }
}
