package jutils;

import jtable.basic.NameShortener;

/**
 * A Unique name generator will try to append an integer to a given name to make
 * it unique. This is done with the use of a supposed unique check which should be overritten.
 */
public class UniqueNameGenerator {
    private final String baseName;
    private final int maxLength;
    private String suffix;

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Creates a new generator with given base name and max length.
     *
     * @param baseName  the base name to use
     * @param maxLength the maximum length
     */
    public UniqueNameGenerator(String baseName, int maxLength) {
        this.baseName = baseName;
        this.maxLength = maxLength;
    }

    /**
     * Indicates if the given name already exists
     *
     * @param name the name to check
     * @return if it is taken
     */
    public boolean isTaken(String name) {
        // The default never reports a name as taken, so generate returns the first candidate that
        // fits maxLength. Subclasses override this to check real names.
        return false;
    }

    /**
     * Generates a name which not yet exists
     *
     * @return the name
     */
    public String generate() {
        String name = baseName;
        // Initially, we just try the base name to check if it isn't taken
        int appender = 0;
        // An appender of 0 adds no number. With base "Report" and suffix "copy" this gives "Report
        // (copy)", and appender 2 gives "Report (copy2)".
        String uniqueName = buildName(name, appender);
        boolean shortened = false;

        if (uniqueName.length() > maxLength) {
            // If the name was already too long, we shorten it and start counting
            // with 0 so that on first try it will be exactly the shortened name.
            // We do this only once. After that, we increment the appender by 1
            name = shorten(name);
            appender = 0;
            uniqueName = buildName(name, appender);
            shortened = true;
        }
        // removeLastChar also trims, so a trailing space goes along with the last character.
        // maxLength must leave room for the suffix text, or the name empties and substring throws.
        if (uniqueName.length() > maxLength) {
            // Still too long: drop characters until it fits
            while (uniqueName.length() > maxLength) {
                name = removeLastChar(name);
                uniqueName = buildName(name, appender);
            }
        }

        // We increment the appender by one and make sure the new name doesn't become larger
        // than the maximum length. If it becomes larger, we shorten the name and restart
        // from basic name, but only once.
        appender = 1;
        while (isTaken(uniqueName)) {
            // The post-increment tries 1, 2, 3 in turn. Without a suffix, "Report" becomes
            // "Report1", then "Report2".
            uniqueName = buildName(name, appender++);

            // The first time a number makes the name too long, the name is shortened once.
            // Numbering then restarts from the plain shortened name.
            if (uniqueName.length() > maxLength && !shortened) {
                appender = 0;
                name = shorten(name);
                uniqueName = buildName(name, appender++);
                shortened = true;
            }
            if (uniqueName.length() > maxLength) {
                while (uniqueName.length() > maxLength) {
                    // Each dropped character restarts numbering at the plain name, so no number is
                    // skipped for the shorter name.
                    appender = 0;
                    name = removeLastChar(name);
                    uniqueName = buildName(name, appender++);
                }

            }
        }
        return uniqueName;
    }

    /**
     * Builds a name based on a base name and an appender. If the appender is
     * greater than 0, then the appender will be appended to the given name.
     *
     * @param name       the base name to use
     * @param appendTime the number to append
     * @return the generated name
     */
    private String buildName(String name, int appendTime) {
        StringBuilder sb = new StringBuilder(name);
        if (suffix != null) {
            sb.append(" (").append(suffix);
        }
        if (appendTime > 0) {
            sb.append(appendTime);
        }
        if (suffix != null) {
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * Shorten the given name
     *
     * @param name the name to shorten
     * @return the shortened name
     */
    private String shorten(String name) {
        return NameShortener.shorten(name);
    }

    /**
     * Removes the last character of the string.
     *
     * @param baseName the base name
     * @return the shortened string
     */
    private String removeLastChar(String baseName) {
        String shortenedName = baseName.substring(0, baseName.length() - 1);
        return shortenedName.trim();
    }
}
