/* Stand-in for the unserved library androidx.viewbinding: only the member the app's bindings implement. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
