// Stand-in for the App Inventor host that loads these extensions (no registry serves it): only what the project uses.
package com.google.appinventor.components.annotations;

/** Marks an event block. */
public @interface SimpleEvent {
    String description() default "";
}
