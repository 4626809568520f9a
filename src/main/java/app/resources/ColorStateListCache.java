package app.resources;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/** The color state list cache: lists per resources-and-theme key and per id, under lock. */
public final class ColorStateListCache {
    public static final ThreadLocal<TypedValue> typedValue = new ThreadLocal<>();
    public static final WeakHashMap<Key, SparseArray<Entry>> caches = new WeakHashMap<>();
    public static final Object lock = new Object();

    /** A cached list with the configuration it was loaded under. */
    public static final class Entry {
        public final ColorStateList list;
        public final Configuration configuration;

        public Entry(ColorStateList list, Configuration configuration) {
            this.list = list;
            // A copy: Resources mutates its own configuration in place on a change, so keeping
            // that object would make every later lookup compare it with itself.
            this.configuration = new Configuration(configuration);
        }
    }

    /** The cache key: equal for the same resources and theme, so a later lookup finds the entry. */
    public static final class Key {
        public final Resources resources;
        public final Resources.Theme theme;

        public Key(Resources resources, Resources.Theme theme) {
            this.resources = resources;
            this.theme = theme;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Key)) {
                return false;
            }
            Key other = (Key) o;
            return resources.equals(other.resources) && Objects.equals(theme, other.theme);
        }

        @Override
        public int hashCode() {
            return Objects.hash(resources, theme);
        }
    }
}
