// Stand-in for the App Inventor host that loads these extensions (no registry serves it): only what the project uses.
package com.google.appinventor.components.annotations;

/** Marks a property setter that the designer edits. */
public @interface DesignerProperty {
    String defaultValue() default "";

    String editorType();
}
