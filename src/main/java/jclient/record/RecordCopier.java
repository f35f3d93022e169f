package jclient.record;

import java.lang.reflect.Field;

/** Copies a record's values field by field: SOURCE_FIELDS[i] of the source goes to TARGET_FIELDS[i] of the target. */
public final class RecordCopier {
  public static final String[] SOURCE_FIELDS = {"open", "high", "low", "close", "bid", "ask", "last", "settle",
      "midPrice", "count", "decimals", "sideCount", "sizeCount", "depthLimit", "status", "sourceId"};
  public static final String[] TARGET_FIELDS = SOURCE_FIELDS;

  private RecordCopier() {
  }

  public static void copy(Object source, Class cls, Object target, String[] sourceFields, String[] targetFields) {
    if (source == null || target == null) {
      return;
    }
    try {
      for (int i = 0; i < sourceFields.length; i++) {
        Field from = cls.getDeclaredField(sourceFields[i]);
        Field to = cls.getDeclaredField(targetFields[i]);
        from.setAccessible(true);
        to.setAccessible(true);
        to.set(target, from.get(source));
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot copy " + cls.getName(), e);
    }
  }
}
