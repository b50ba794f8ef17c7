// Stand-in for the App Inventor host that loads these extensions (no registry serves it): only what the project uses.
package com.google.appinventor.components.annotations;

/** Marks a class that holds blocks; external for an extension. */
public @interface SimpleObject {
    boolean external() default false;
}
