// Stand-in for the App Inventor host that loads these extensions (no registry serves it): only what the project uses.
package com.google.appinventor.components.runtime;

/** A component of a screen. */
public interface Component {
    /** The screen that this component's events are handed to. */
    Form getDispatchDelegate();
}
