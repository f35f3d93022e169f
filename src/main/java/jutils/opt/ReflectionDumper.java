/*
 * Turns objects into indented text dumps by reflection and keeps per-class-name caches of wrapped
 * declared fields, method lookups and class hierarchies. A dump walks the object's classes from
 * the topmost one below Object down to its own class and prints each eligible declared field;
 * primitives, strings and nulls go inline, and other values are dumped recursively one indentation
 * level deeper. A per-thread identity set of the objects on the current dump path turns cycles
 * into an "(already dumped)" marker instead of endless recursion. One shared instance is reachable
 * through getInstance.
 */
package jutils.opt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jutils.Logger;

public class ReflectionDumper {
    /**
     * Empty parameter-type array used to look up a no-argument readResolve.
     */
    private static final Class[] NO_PARAMS = new Class[0];
    private static final String READ_RESOLVE = "readResolve";
    private static final String INDENT = "  ";
    /**
     * The constructor is private, so this is the only instance; the dump code also reaches the
     * caches through it.
     */
    private static final ReflectionDumper INSTANCE = new ReflectionDumper();
    /**
     * Class name to FieldWrapper array, filled lazily by getFields; keys are names, so same-named
     * classes from different class loaders share one entry.
     */
    private final Hashtable fieldCache = new Hashtable<>(3000);
    /**
     * Class name to the MethodCache that answers getMethod for that class.
     */
    private final Hashtable methodCache = new Hashtable<>(3000);
    /**
     * Class name to the list built by getHierarchy; the stored list itself is handed to every
     * caller.
     */
    private final Hashtable hierarchyCache = new Hashtable<>(100);
    /** Objects on the current thread's dump path, compared by identity. */
    private final ThreadLocal<Set> dumping = new ThreadLocal<Set>() {
        @Override
        protected Set initialValue() {
            // Each thread gets its own empty set the first time it dumps, so dumps on different
            // threads never see each other's objects.
            return Collections.newSetFromMap(new IdentityHashMap<>());
        }
    };
    /**
     * Several methods here, in ExpiringCache and in MethodKey read this at entry; the behaviour
     * described in these comments is the one taken while it is 0.
     */
    public static int generation;

    private ReflectionDumper() {}

    public static ReflectionDumper getInstance() {
        return INSTANCE;
    }

    public String[] getCachedClassNames() {
        Set names;
        // Hashtable's key-set view must be iterated while holding the table's lock, so the keys
        // are copied under it and the array is built from the copy.
        synchronized (fieldCache) {
            names = new HashSet<>(fieldCache.keySet());
        }
        return (String[]) names.toArray(new String[names.size()]);
    }

    public FieldWrapper[] getFields(Class type) {
        // Hashtable's get and put are each synchronized, but the check and the fill are separate
        // steps, so two threads may both wrap the fields and the later put wins.
        FieldWrapper[] fields = (FieldWrapper[]) fieldCache.get(type.getName());
        if (fields == null) {
            // Only fields declared by this exact class are wrapped; inherited ones are reached by
            // dumping each class from getHierarchy.
            fields = FieldWrapper.wrapAll(type.getDeclaredFields());
            synchronized (fieldCache) {
                fieldCache.put(type.getName(), fields);
            }
        }
        return fields;
    }

    /**
     * Linear search by name over the cached declared fields; superclasses are not searched, so an
     * inherited field gives null.
     */
    public FieldWrapper getField(Class type, String name) {
        int gen = generation;
        FieldWrapper[] fields = getFields(type);
        int i = 0;
        while (i < fields.length) {
            FieldWrapper field = fields[i];
            if (gen != 0) {
                return field;
            }
            if (field.getName().equals(name)) {
                field = fields[i];
                return field;
            }
            i++;
            if (gen != 0) {
                return null;
            }
        }
        return null;
    }

    public Method getMethod(Class type, String name, Class[] parameterTypes) {
        MethodCache cache = (MethodCache) methodCache.get(type.getName());
        if (cache == null) {
            cache = new MethodCache(type);
            methodCache.put(type.getName(), cache);
        }
        // MethodCache is created once per class name and does the actual lookup.
        return cache.findMethod(name, parameterTypes);
    }

    /** Returns the class and its superclasses below Object, topmost first. */
    public List getHierarchy(Class type) {
        int gen = generation;
        List cached = (List) hierarchyCache.get(type.getName());
        List result = cached;
        if (gen == 0) {
            if (result == null) {
                List hierarchy = new ArrayList<>();
                Class current = type;
                hierarchy.add(current);
                // Example: ArrayList yields [AbstractCollection, AbstractList, ArrayList]; a type
                // whose superclass is null, such as an interface or Object itself, yields only
                // [type].
                while (true) {
                    if (current.getSuperclass() != null) {
                        Class superclass = current.getSuperclass();
                        if (gen != 0) {
                            break;
                        }
                        if (superclass != Object.class) {
                            current = current.getSuperclass();
                            // Inserting at index 0 puts each superclass before its subclass, so
                            // inherited fields are printed first.
                            hierarchy.add(0, current);
                            if (gen == 0) {
                                continue;
                            }
                        }
                    }
                    // Stored only after the full walk; a class directly below Object leaves the
                    // loop here with just itself in the list.
                    hierarchyCache.put(type.getName(), hierarchy);
                    break;
                }
                cached = hierarchy;
            }
            result = cached;
        }
        return result;
    }

    public Method getReadResolveMethod(Class type) {
        // Goes through getMethod, so the lookup is cached per class like any other.
        return getMethod(type, "readResolve", NO_PARAMS);
    }

    /**
     * object must not be null, since dumpIndented calls getClass() on it. The root is put on this
     * thread's path first so a field pointing back to it prints "(already dumped)"; it is removed
     * only if this call added it, which keeps an outer dump of the same object registered.
     */
    public String dump(Object object, Set excludedClasses, Set excludedFields) {
        Set active = dumping.get();
        boolean added = active.add(object);
        try {
            // The top level starts with a two-space indent, and each nested level adds two more.
            return dumpIndented(object, excludedClasses, excludedFields, "  ");
        } finally {
            if (added) {
                active.remove(object);
            }
        }
    }

    /**
     * Output has the form "[SimpleName {" then one line per printed field, then "}]". A Throwable
     * from one class's fields is logged and the dump carries on with the next class, keeping
     * whatever that class had already appended.
     */
    private String dumpIndented(Object object, Set excludedClasses, Set excludedFields, String indent) {
        int gen = generation;
        StringBuilder builder = new StringBuilder(1000);
        builder.append("[");
        builder.append(object.getClass().getSimpleName());
        builder.append(" {");
        // Marks where the header ends, so an object with no printed fields closes on the same
        // line, e.g. "[Empty {}]".
        int headerLength = builder.length();
        Iterator classes = getInstance().getHierarchy(object.getClass()).iterator();
        StringBuilder output;
        String text;
        while (true) {
            body: {
                if (classes.hasNext()) {
                    Class type = (Class) classes.next();
                    if (gen != 0) {
                        break body;
                    }
                    // Classes are matched one by one, so excluding a superclass hides only the
                    // fields it declares, not those of its subclasses.
                    if (gen == 0 && (excludedClasses == null || !excludedClasses.contains(type))) {
                        try {
                            dumpClassFields(object, type, excludedFields, indent, builder);
                        } catch (Throwable e) {
                            Logger.log("Reflection-based dump - severe error for:" + type.getName() + " in "
                                    + object.getClass() + " - " + e.getMessage());
                        }
                    }
                    if (gen == 0) {
                        continue;
                    }
                }
                output = builder;
                if (gen != 0) {
                    break;
                }
                // When any field text was added, the closing brace moves to its own line.
                if (output.length() > headerLength) {
                    builder.append("\n");
                    text = indent;
                    if (gen != 0) {
                        return text;
                    }
                    // When this branch runs, the indent is cut by two characters, e.g. four spaces
                    // become two and two become none; Math.max keeps the end index from going
                    // negative for a one-character indent.
                    if (!Logger.isEmpty(text)) {
                        // closing brace goes one indentation level back
                        builder.append(indent.substring(0, Math.max(0, indent.length() - "  ".length())));
                    }
                }
                builder.append("}]");
            }
            output = builder;
            break;
        }
        text = output.toString();
        return text;
    }

    /**
     * Appends one line per eligible field declared by type, reading values from object; a failure
     * on one field appends " ReflectionError ", is logged, and the next field follows. An Error
     * from a nested dump leaves this method and ends the current class in dumpIndented.
     */
    private void dumpClassFields(Object object, Class type, Set excludedFields, String indent, StringBuilder builder)
            throws Throwable {
        int gen = generation;
        // For Hashtable the whole object's toString() stands in for the table's internal fields; a
        // subclass such as Properties still has its own declared fields dumped at its own level.
        if (type == Hashtable.class) {
            builder.append("\n");
            if (gen == 0) {
                if (indent != null && indent.length() > 0) {
                    builder.append(indent);
                }
                builder.append(object.toString());
            }
            return;
        }
        // Wrappers come from the per-class cache, so repeated dumps of a class reuse them and
        // makeAccessible changes each field only once.
        FieldWrapper[] fields = getInstance().getFields(type);
        int i = 0;
        while (true) {
            if (i < fields.length) {
                FieldWrapper field = fields[i];
                nextField: {
                    // static fields are skipped
                    if ((field.getModifiers() & 8) == 0 || gen != 0) {
                        Set excluded = excludedFields;
                        String prefix;
                        header: {
                            boolean skip;
                            nameCheck: {
                                exclusionCheck: {
                                    if (gen == 0) {
                                        if (excluded == null) {
                                            break exclusionCheck;
                                        }
                                        excluded = excludedFields;
                                    }
                                    // excludedFields may hold Class objects and names: a field is
                                    // skipped when its declared type or its name is in the set,
                                    // and a null set excludes nothing.
                                    skip = excluded.contains(field.getType());
                                    if (gen == 0) {
                                        if (skip) {
                                            break nextField;
                                        }
                                        skip = excludedFields.contains(field.getName());
                                    }
                                    if (gen != 0) {
                                        break nameCheck;
                                    }
                                    if (skip && gen == 0) {
                                        break nextField;
                                    }
                                }
                                prefix = field.getName();
                                if (gen != 0) {
                                    break header;
                                }
                                // compiler-generated fields carry a '$' in their name
                                skip = prefix.contains("$");
                            }
                            if (skip && gen == 0) {
                                break nextField;
                            }
                            // Each printed field starts on a new line; skipped fields leave no
                            // output at all.
                            builder.append("\n");
                            prefix = indent;
                        }
                        Exception objectError;
                        objectFailure: {
                            Object fieldValue;
                            objectRead: {
                                objectField: {
                                    Exception simpleError;
                                    simpleFailure: {
                                        Object current;
                                        simpleRead: {
                                            int simple;
                                            simpleCheck: {
                                                indentCheck: {
                                                    if (gen == 0) {
                                                        if (prefix == null) {
                                                            break indentCheck;
                                                        }
                                                        prefix = indent;
                                                    }
                                                    simple = prefix.length();
                                                    if (gen != 0) {
                                                        break simpleCheck;
                                                    }
                                                    if (simple > 0) {
                                                        builder.append(indent);
                                                    }
                                                }
                                                current = field.getType();
                                                if (gen != 0) {
                                                    break simpleRead;
                                                }
                                                simple = ((Class) current).isPrimitive() ? 1 : 0;
                                            }
                                            // Primitives and String are written inline as "name:
                                            // value"; every other declared type jumps to the
                                            // object branch below, which may recurse.
                                            if (simple == 0) {
                                                fieldValue = field.getType();
                                                if (gen != 0) {
                                                    break objectRead;
                                                }
                                                if (fieldValue != String.class) {
                                                    break objectField;
                                                }
                                            }
                                            try {
                                                builder.append(field.getName());
                                                builder.append(": ");
                                                // makeAccessible lets private fields be read; if it
                                                // or the later read fails, " ReflectionError "
                                                // follows the "name: " already written and the
                                                // exception is logged.
                                                field.makeAccessible();
                                                current = field.getType();
                                            } catch (Exception e) {
                                                simpleError = e;
                                                break simpleFailure;
                                            }
                                        }
                                        try {
                                            if (gen == 0) {
                                                if (current == String.class) {
                                                    String text = (String) field.getValue(object);
                                                    stringDone: {
                                                        if (gen == 0) {
                                                            // A string prints as "name:  (len=5)[hello]" with
                                                            // two spaces after the colon, and a null string as
                                                            // "name: null".
                                                            if (text == null) {
                                                                builder.append("null");
                                                                if (gen == 0) {
                                                                    break stringDone;
                                                                }
                                                            }
                                                            builder.append(" (len=");
                                                            builder.append(text.length());
                                                            builder.append(")[");
                                                            builder.append(text);
                                                        }
                                                        builder.append("]");
                                                    }
                                                    if (gen == 0) {
                                                        break nextField;
                                                    }
                                                }
                                                // A primitive is read boxed, so the checks below see
                                                // Integer, Long, Double and so on.
                                                current = field.getValue(object);
                                            }
                                            Object value = current;
                                            int special = 0;
                                            int cmp = value instanceof Number ? 1 : 0;
                                            // extreme numeric values are printed as symbolic names
                                            numberDone: {
                                                // Only Number values are checked, so boolean and
                                                // char fields are appended as is. The checks run
                                                // dbl-max, dbl-min, long-max, long-min, int-max,
                                                // int-min, and the first match replaces the number;
                                                // e.g. an int holding Integer.MAX_VALUE fails the
                                                // double and long comparisons and prints int-max.
                                                if (gen == 0) {
                                                    numberCheck: {
                                                        if (cmp != 0) {
                                                            Number number = (Number) value;
                                                            double doubleValue = number.doubleValue();
                                                            cmp = doubleValue > Double.MAX_VALUE ? 1
                                                                    : doubleValue == Double.MAX_VALUE ? 0 : -1;
                                                            if (gen == 0) {
                                                                if (cmp == 0) {
                                                                    builder.append("dbl-max");
                                                                    special = 1;
                                                                    if (gen == 0) {
                                                                        break numberCheck;
                                                                    }
                                                                }
                                                                // Double.MIN_VALUE is the smallest positive double,
                                                                // 4.9E-324, so dbl-min matches only that value.
                                                                double minCandidate = number.doubleValue();
                                                                cmp = minCandidate > Double.MIN_VALUE ? 1
                                                                        : minCandidate == Double.MIN_VALUE ? 0 : -1;
                                                            }
                                                            if (gen == 0) {
                                                                if (cmp == 0) {
                                                                    builder.append("dbl-min");
                                                                    special = 1;
                                                                    if (gen == 0) {
                                                                        break numberCheck;
                                                                    }
                                                                }
                                                                long longValue = number.longValue();
                                                                cmp = longValue < Long.MAX_VALUE ? -1
                                                                        : longValue == Long.MAX_VALUE ? 0 : 1;
                                                            }
                                                            if (gen == 0) {
                                                                if (cmp == 0) {
                                                                    builder.append("long-max");
                                                                    special = 1;
                                                                    if (gen == 0) {
                                                                        break numberCheck;
                                                                    }
                                                                }
                                                                long longValue = number.longValue();
                                                                cmp = longValue < Long.MIN_VALUE ? -1
                                                                        : longValue == Long.MIN_VALUE ? 0 : 1;
                                                            }
                                                            if (gen == 0) {
                                                                if (cmp == 0) {
                                                                    builder.append("long-min");
                                                                    special = 1;
                                                                    if (gen == 0) {
                                                                        break numberCheck;
                                                                    }
                                                                }
                                                                cmp = number.intValue();
                                                            }
                                                            int limit = Integer.MAX_VALUE;
                                                            if (gen == 0) {
                                                                if (cmp == limit) {
                                                                    builder.append("int-max");
                                                                    special = 1;
                                                                    if (gen == 0) {
                                                                        break numberCheck;
                                                                    }
                                                                }
                                                                cmp = number.intValue();
                                                                if (gen != 0) {
                                                                    break numberDone;
                                                                }
                                                                limit = Integer.MIN_VALUE;
                                                            }
                                                            // Integer.MIN_VALUE reaches this check because its
                                                            // longValue differs from Long.MIN_VALUE, and prints
                                                            // int-min.
                                                            if (cmp == limit) {
                                                                builder.append("int-min");
                                                                special = 1;
                                                            }
                                                        }
                                                    }
                                                    // cmp becomes 1 when a symbolic name was written,
                                                    // which stops the raw number from being appended
                                                    // too.
                                                    cmp = special;
                                                }
                                            }
                                            // Example: an int field named count holding 42 prints
                                            // "count: 42".
                                            if (cmp == 0) {
                                                builder.append(value);
                                            }
                                            break nextField;
                                        } catch (Exception e) {
                                            simpleError = e;
                                        }
                                    }
                                    builder.append(" ReflectionError ");
                                    Logger.logException(simpleError);
                                    if (gen == 0) {
                                        break nextField;
                                    }
                                }
                                // Fields of any other type: name and value are read here, and a
                                // failure appends " ReflectionError " and moves to the next field.
                                try {
                                    builder.append(field.getName());
                                    builder.append(": ");
                                    field.makeAccessible();
                                    fieldValue = field.getValue(object);
                                } catch (Exception e) {
                                    objectError = e;
                                    break objectFailure;
                                }
                            }
                            try {
                                Object value = fieldValue;
                                nullCheck: {
                                    if (gen == 0) {
                                        // A null reference prints "name: null" and is not dumped
                                        // further.
                                        if (value != null) {
                                            break nullCheck;
                                        }
                                        builder.append("null");
                                    }
                                    if (gen == 0) {
                                        break nextField;
                                    }
                                }
                                // nested objects are dumped recursively one level deeper
                                try {
                                    String nestedIndent = indent;
                                    if (gen == 0) {
                                        // Each level adds two spaces: top-level fields are
                                        // indented two, a nested object's fields four, its own
                                        // nested fields six.
                                        nestedIndent = nestedIndent != null ? indent + "  " : "  ";
                                    }
                                    // Nested dumps ignore the class exclusions but keep the field
                                    // exclusions; an object already on the current dump path is
                                    // not dumped again.
                                    Set active = dumping.get();
                                    // The set compares by identity, so an equal but distinct
                                    // object is still dumped; and since entries are removed after
                                    // each nested dump, an object reached through two sibling
                                    // fields is dumped in full both times.
                                    if (!active.add(value)) {
                                        builder.append("(already dumped)");
                                        break nextField;
                                    }
                                    try {
                                        // Boxed values and arrays held in non-primitive fields
                                        // also go this way; an array class declares no fields, so
                                        // an int[] prints as "[int[] {}]".
                                        builder.append(dumpIndented(value, null, excludedFields, nestedIndent));
                                    } finally {
                                        active.remove(value);
                                    }
                                    break nextField;
                                } catch (Throwable t) {
                                    // The failure is logged with the owning class and field and
                                    // rethrown: an Exception lands in the enclosing catch, which
                                    // appends " ReflectionError " and continues with the next
                                    // field, while an Error escapes to dumpIndented.
                                    Logger.log("Reflection-based dump - severe error for:" + type.getName() + "."
                                            + field.getName() + " in " + object.getClass() + " - " + t.getMessage());
                                    throw t;
                                }
                            } catch (Exception e) {
                                objectError = e;
                            }
                        }
                        builder.append(" ReflectionError ");
                        Logger.logException(objectError);
                    }
                }
                // Moves to the next declared field; the loop returns once all are visited.
                i++;
                if (gen == 0) {
                    continue;
                }
            }
            return;
        }
    }
}
