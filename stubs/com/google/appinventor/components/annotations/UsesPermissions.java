// Stand-in for the App Inventor host that loads these extensions (no registry serves it): only what the project uses.
package com.google.appinventor.components.annotations;

/** Android permissions that a component needs in the app's manifest. */
public @interface UsesPermissions {
    String[] permissionNames();
}
