package feature.company.fundamentals;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The sections the fundamentals display shows, in their order.
 */
public class ActiveSections extends ArrayList<SectionConfig> {

    /** The built-in sections: valuation (price to earnings) and income (the dividend yield). */
    static SectionConfig[] defaults() {
        return new SectionConfig[] { new SectionConfig("Valuation", true, Arrays.asList("PEEXCLXOR")),
                new SectionConfig("Income", true, Arrays.asList("YIELD")) };
    }

    /** Puts back the built-in sections that are missing, at the top in their order. */
    public static void applyDefaults(ActiveSections sections) {
        SectionConfig[] defaults = defaults();
        int at = 0;
        for (SectionConfig section : defaults) {
            if (sections.find(section.getName()) == null)
                sections.add(at++, section);
        }
    }

    public SectionConfig find(String name) {
        for (SectionConfig section : this) {
            if (section.getName().equals(name))
                return section;
        }
        return null;
    }

    public ActiveSections copy() {
        ActiveSections copy = new ActiveSections();
        for (SectionConfig section : this)
            copy.add(section.copy());
        return copy;
    }
}
