package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The stored food items as list rows. */
public final class ItemSource extends ArrayList implements ItemList {
    public static ItemList fromContext(Context context) {
        ItemSource items = new ItemSource();
        items.addAll(ItemScreensKt.storedRows(context));
        return items;
    }
}
