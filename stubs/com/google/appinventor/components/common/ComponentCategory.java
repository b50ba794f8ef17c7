// Stand-in for the App Inventor host that loads these extensions (no registry serves it): only what the project uses.
package com.google.appinventor.components.common;

/** The palette drawer a component is listed in. */
public enum ComponentCategory {
    EXTENSION
}
