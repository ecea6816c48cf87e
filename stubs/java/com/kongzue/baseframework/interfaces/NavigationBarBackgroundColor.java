/* Stand-in for kongzue BaseFramework (com.kongzue.baseframework), which no registry here serves:
 * the navigation bar colour BaseActivity sets, as 0-255 channels. */
package com.kongzue.baseframework.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NavigationBarBackgroundColor {
    int r();

    int g();

    int b();

    int a() default 255;
}
