// Stand-in for Compose's ComposerImpl: the one composer class ever created.
package unnamed;

import android.content.Context;

public class wo0 extends Composer {
    public wo0(Context context) {
        super(context);
    }
}
