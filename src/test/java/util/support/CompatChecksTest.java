/*
 * Checks two CompatChecks helpers under Robolectric: checkPermissionGranted returns 0 when the
 * permission is granted and its app op allows it, -2 when granted but the op is MODE_ERRORED, and
 * -1 when denied; setHintFromParent fills EditorInfo.hintText from the nearest ancestor
 * implementing HintProvider and returns the connection it was given.
 */
package util.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import widget.HintProvider;

@RunWith(RobolectricTestRunner.class)
public class CompatChecksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private static final String CAMERA = "android.permission.CAMERA";

    @Test
    public void permissionGrantedDeniedOrOpDenied() {
        shadowOf(app).grantPermissions(CAMERA);
        assertEquals(0, CompatChecks.checkPermissionGranted(app, CAMERA));
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_CAMERA,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertEquals(-2, CompatChecks.checkPermissionGranted(app, CAMERA));
        // The op is still errored here, so getting -1 shows a denied permission is reported ahead
        // of the op's mode.
        shadowOf(app).denyPermissions(CAMERA);
        assertEquals(-1, CompatChecks.checkPermissionGranted(app, CAMERA));
    }

    @Test
    public void inputConnectionTakesHintFromNearestProvider() {
        FrameLayout outer = new HintLayout("outer"), inner = new HintLayout("inner");
        // plain provides no hint, so the walk up from field must pass over it to reach inner and
        // stop there instead of reaching outer.
        FrameLayout plain = new FrameLayout(app);
        View field = new View(app);
        outer.addView(inner);
        inner.addView(plain);
        plain.addView(field);
        BaseInputConnection connection = new BaseInputConnection(field, false);
        EditorInfo info = new EditorInfo();
        assertSame(connection, CompatChecks.setHintFromParent(connection, info, field));
        assertEquals("inner", info.hintText);
    }

    /**
     * Non-static so its constructor can use the test's app; it answers a fixed hint given at
     * construction.
     */
    class HintLayout extends FrameLayout implements HintProvider {
        final CharSequence hint;

        HintLayout(CharSequence hint) {
            super(app);
            this.hint = hint;
        }

        @Override
        public CharSequence getHint() {
            return hint;
        }
    }
}
