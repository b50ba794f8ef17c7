// Stand-in for the App Inventor host that loads these extensions (no registry serves it): only what the project uses.
package com.google.appinventor.components.annotations;

/** Where the designer lists a property. */
public enum PropertyCategory {
    BEHAVIOR,
    APPEARANCE
}
