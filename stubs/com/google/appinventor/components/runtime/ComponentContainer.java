// Stand-in for the App Inventor host that loads these extensions (no registry serves it): only what the project uses.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** What a component is created in: its screen and the Activity behind it. */
public interface ComponentContainer {
    Form $form();

    Activity $context();
}
