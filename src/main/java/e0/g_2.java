package e0;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class g_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
    public static final WeakHashMap<b_2, SparseArray<a_2>> b = new WeakHashMap<>();
    public static final Object c = new Object();

    public static final class a_2 {
        public final ColorStateList a;
        public final Configuration b;

        public a_2(ColorStateList a, Configuration b) {
            this.a = a;
            this.b = b;
        }
    }

    public static final class b_2 {
        public final Resources a;
        public final Resources.Theme b;

        public b_2(Resources a, Resources.Theme b) {
            this.a = a;
            this.b = b;
        }
    }
}
