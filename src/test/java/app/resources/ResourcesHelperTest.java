/*
 * Checks that ResourcesHelper loads a color state list and a drawable from app resources under
 * Robolectric. A loaded color state list must be reused for repeated requests until the device
 * configuration changes, after which a new object is returned.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.ColorStateList;

import com.ralvatro.apache.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesHelperTest {
    /**
     * The Robolectric application context; the qualifier change below acts on the configuration
     * this context sees.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void colorStateListCachedUntilConfigurationChanges() {
        ColorStateList list = ResourcesHelper.loadColorStateList(context, R.color.abc_search_url_text);
        assertEquals(0xFF000000, list.getColorForState(new int[] {android.R.attr.state_pressed}, 0));
        assertEquals(0xFF7FA87F, list.getDefaultColor());
        // assertSame, not assertEquals: the second call must return the very same cached instance.
        assertSame(list, ResourcesHelper.loadColorStateList(context, R.color.abc_search_url_text));
        // Adding the land qualifier switches to landscape, a configuration change that must
        // invalidate the cached list.
        RuntimeEnvironment.setQualifiers("+land");
        assertNotSame(list, ResourcesHelper.loadColorStateList(context, R.color.abc_search_url_text));
    }

    @Test
    public void drawableIsLoaded() {
        assertNotNull(ResourcesHelper.loadDrawable(context, R.drawable.abc_ic_ab_back_material));
    }
}
