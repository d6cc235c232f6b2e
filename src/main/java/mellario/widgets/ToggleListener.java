/*
 * Callbacks for a toggle control's on, off and disabled states, each given the view.
 */
package mellario.widgets;

import android.view.View;

public interface ToggleListener {
    void toggleOn(View v);

    void toggleOff(View v);

    void toggleDisable(View v);
}
