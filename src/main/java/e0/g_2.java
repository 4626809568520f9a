package e0;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/** The color state list cache: lists per resources-and-theme key and per id, under lock c. */
public final class g_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
    public static final WeakHashMap<b_2, SparseArray<a_2>> b = new WeakHashMap<>();
    public static final Object c = new Object();

    /** A cached list with the configuration it was loaded under. */
    public static final class a_2 {
        public final ColorStateList a;
        public final Configuration b;

        public a_2(ColorStateList a, Configuration b) {
            this.a = a;
            // A copy: Resources mutates its own configuration in place on a change, so keeping
            // that object would make every later lookup compare it with itself.
            this.b = new Configuration(b);
        }
    }

    /** The cache key: equal for the same resources and theme, so a later lookup finds the entry. */
    public static final class b_2 {
        public final Resources a;
        public final Resources.Theme b;

        public b_2(Resources a, Resources.Theme b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof b_2)) {
                return false;
            }
            b_2 other = (b_2) o;
            return a.equals(other.a) && Objects.equals(b, other.b);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b);
        }
    }
}
