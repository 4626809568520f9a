/*
 * Resolves a color state list for a resource id against the context's theme through a shared
 * cache, and hands drawable loading to AppCompat. loadColorStateList first looks in
 * ColorStateListCache under its lock, keyed by the Resources and Theme pair and then by id. On a
 * miss it inflates the list from XML with the theme and caches it. Plain color values and failed
 * inflations fall back to the framework and are not cached.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ColorStateListInflaterCompat;

@SuppressLint("RestrictedAPI")
public final class ResourcesHelper {
    public static ColorStateList loadColorStateList(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ColorStateListCache.Key key = new ColorStateListCache.Key(resources, theme);
        ColorStateList cached = null;
        // look up a cached list that still matches the current configuration
        synchronized (ColorStateListCache.lock) {
            SparseArray<ColorStateListCache.Entry> entries = ColorStateListCache.caches.get(key);
            if (entries != null && entries.size() > 0) {
                ColorStateListCache.Entry entry = entries.get(id);
                if (entry != null) {
                    // An entry cached under a different configuration is removed instead of
                    // returned, so the list is inflated again and stored for the current
                    // configuration.
                    if (entry.configuration.equals(resources.getConfiguration())) {
                        cached = entry.list;
                    } else {
                        entries.remove(id);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        // The TypedValue held in typedValue is reused across calls and is only created and stored
        // when it is missing.
        TypedValue value = ColorStateListCache.typedValue.get();
        if (value == null) {
            value = new TypedValue();
            ColorStateListCache.typedValue.set(value);
        }
        // With resolveRefs set to true, references are followed, so value.type describes the final
        // value rather than the reference.
        resources.getValue(id, value, true);
        ColorStateList list = null;
        // plain color values are not inflated from XML
        if (value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
            XmlResourceParser xml = resources.getXml(id);
            try {
                list = ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        if (list != null) {
            // The lock is released between the lookup and this store, so two callers can inflate
            // the same id. The entries map is fetched again because another caller may have
            // created it in the meantime.
            synchronized (ColorStateListCache.lock) {
                SparseArray<ColorStateListCache.Entry> entries = ColorStateListCache.caches.get(key);
                if (entries == null) {
                    entries = new SparseArray<>();
                    ColorStateListCache.caches.put(key, entries);
                }
                entries.append(id, new ColorStateListCache.Entry(list, key.resources.getConfiguration()));
            }
            return list;
        }
        // From API 23 the framework overload resolves theme attributes. On older versions the list
        // is loaded without the theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return resources.getColorStateList(id, theme);
        }
        return resources.getColorStateList(id);
    }

    /**
     * Delegates to AppCompatResources, which can load vector drawables on older API levels.
     */
    public static Drawable loadDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
