// Stand-in for the App Inventor host that loads these extensions (no registry serves it): only what the project uses.
package com.google.appinventor.components.runtime;

/** The screen of the live-testing companion. */
public class ReplForm extends Form {
}
