// Stand-in for the App Inventor host that loads these extensions (no registry serves it): only what the project uses.
package com.google.appinventor.components.runtime;

import android.view.View;

/** A component shown on the screen through its view. */
public abstract class AndroidViewComponent implements Component {
    public abstract View getView();
}
