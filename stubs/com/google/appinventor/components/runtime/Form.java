// Stand-in for the App Inventor host that loads these extensions (no registry serves it): only what the project uses.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.pm.PackageManager;

import gnu.mapping.Symbol;

import java.util.HashMap;
import java.util.Map;

/** A screen: an Activity that is the container of its own components. */
public class Form extends Activity implements ComponentContainer {
    // request code -> who asked
    private final Map<Integer, PermissionResultHandler> permissionHandlers = new HashMap<>();
    private int nextRequestCode = 1;

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Activity $context() {
        return this;
    }

    /**
     * Runs this screen's handler for an event of the component registered under componentName, and
     * says whether one ran. A screen without blocks handles nothing.
     */
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        return false;
    }

    /** Looks a name up in this screen's form environment; a screen without blocks binds none. */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return defaultValue;
    }

    /** Looks a name up in this screen's global variables; a screen without blocks has none. */
    public Object lookupInGlobalVarEnvironment(Symbol name, Object defaultValue) {
        return defaultValue;
    }

    /** Answers at once when the permission is already granted, else asks Android and answers from its result. */
    public void askPermission(String permission, PermissionResultHandler handler) {
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            handler.HandlePermissionResponse(permission, true);
            return;
        }
        int requestCode = nextRequestCode++;
        permissionHandlers.put(requestCode, handler);
        requestPermissions(new String[] {permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionResultHandler handler = permissionHandlers.remove(requestCode);
        if (handler != null && permissions.length > 0) {
            handler.HandlePermissionResponse(permissions[0],
                    grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
