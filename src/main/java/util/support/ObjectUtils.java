/*
 * Small helpers: an identity string writer, a dimension lookup and an int clamp.
 */
package util.support;

import android.content.Context;

public class ObjectUtils {
  public static void appendIdentity(Object object, StringBuilder builder) {
    if (object == null) {
      builder.append("null");
      return;
    }
    String className = object.getClass().getSimpleName();
    // Anonymous classes have an empty simple name, so the part after the last dot of the full name
    // is used. For example, app.Foo$1 gives Foo$1, and the output reads like Foo$1{1b6d3586.
    if (className.length() <= 0) {
      className = object.getClass().getName();
      int dotIndex = className.lastIndexOf('.');
      if (dotIndex > 0) {
        className = className.substring(dotIndex + 1);
      }
    }

    builder.append(className).append('{').append(Integer.toHexString(System.identityHashCode(object)));
  }

  public static float getDimension(Context context, int i) {
    return context.getResources().getDimension(i);
  }
/**
 * clamp(15, 0, 10) returns 10 and clamp(-3, 0, 10) returns 0. Because min is tested first, it wins
 * when min exceeds max and value is below min.
 */
public static int clamp(int value, int min, int max) {
  if (value < min) {
    return min;
  }
  if (value > max) {
    return max;
  }
  return value;
}
}
