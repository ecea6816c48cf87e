/* Stand-in for kongzue BaseFramework (com.kongzue.baseframework), which no registry here serves:
 * true asks BaseActivity for dark status bar icons (a light status bar). */
package com.kongzue.baseframework.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DarkStatusBarTheme {
    boolean value();
}
