// Stand-in for the App Inventor host that loads these extensions (no registry serves it): only what the project uses.
package com.google.appinventor.components.annotations;

/** Libraries that a component needs packaged with the app. */
public @interface UsesLibraries {
    String[] libraries();
}
