// Stands in for the Toasty library (styled toasts): a plain Toast with a check mark for success.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, withIcon ? "✓ " + message : message, duration);
    }
}
