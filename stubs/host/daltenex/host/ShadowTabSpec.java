// Host part, not app code: lets the framework's own TabHost.TabSpec run under Robolectric in place of its fake.
package daltenex.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

@Implements(TabHost.TabSpec.class)
public class ShadowTabSpec {
}
