// Stand-in for the App Inventor host that loads these extensions (no registry serves it): only what the project uses.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** A screen: an Activity that is the container of its own components. */
public class Form extends Activity implements ComponentContainer {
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
}
