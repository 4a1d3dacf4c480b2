// Stand-in for the Picasso runtime's module annotation (com.dianping.picassocontroller, not served
// by any registry): a: the name scripts call the module by; b: kept as the module gives it.
package com.dianping.picassocontroller.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PCSBModule {
    String a();

    boolean b() default false;
}
