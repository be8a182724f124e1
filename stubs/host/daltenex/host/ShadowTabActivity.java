// Host part, not app code: lets the framework's own TabActivity run under Robolectric in place of its fake.
package daltenex.host;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;

@Implements(TabActivity.class)
public class ShadowTabActivity extends ShadowActivityGroup {
}
