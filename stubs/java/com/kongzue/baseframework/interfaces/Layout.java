/* Stand-in for kongzue BaseFramework (com.kongzue.baseframework), which no registry here serves:
 * the layout a BaseActivity (or the app's BFragment) inflates for the annotated class. */
package com.kongzue.baseframework.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}
