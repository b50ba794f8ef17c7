// Stand-in for the App Inventor host that loads these extensions (no registry serves it): only what the project uses.
package com.google.appinventor.components.runtime;

/** Told whether a permission that Form.askPermission asked for was granted. */
public interface PermissionResultHandler {
    void HandlePermissionResponse(String permission, boolean granted);
}
