/*
 * Wraps a single java.lang.reflect.Field and forwards type, name, modifier, get and set calls to
 * it, adding helpers that turn off its access checks. The constructor is private, so wrappers come
 * only from wrapAll.
 */
package jutils.opt;

import java.lang.reflect.Field;

import jutils.Logger;

public class FieldWrapper {
    private final Field field;

    public Class getType() {
        return this.field.getType();
    }

    public String getName() {
        return this.field.getName();
    }

    public int getModifiers() {
        return this.field.getModifiers();
    }

    public Object getValue(Object target) throws IllegalAccessException {
        return this.field.get(target);
    }

    public void setValue(Object target, Object value) throws IllegalAccessException {
        this.field.set(target, value);
    }

    private FieldWrapper(Field field) {
        this.field = field;
    }

    public void makeAccessible() {
        if (!this.field.isAccessible()) {
            this.field.setAccessible(true);
        }
    }

    public void tryMakeAccessible() {
        // Same as makeAccessible, but a failure is logged instead of thrown and the field stays as
        // it was.
        try {
            this.makeAccessible();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public static FieldWrapper[] wrapAll(Field[] fields) {
        // One wrapper per field, in the input order.
        FieldWrapper[] wrappers = new FieldWrapper[fields.length];
        for (int i = 0; i < wrappers.length; i++) {
            wrappers[i] = new FieldWrapper(fields[i]);
        }
        return wrappers;
    }
}
