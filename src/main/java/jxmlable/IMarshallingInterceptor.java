package jxmlable;

/**
 * Marks an object whose XML form the marshaller writes from its m_ fields, leaving out transient
 * fields and null values.
 */
public interface IMarshallingInterceptor {
}
