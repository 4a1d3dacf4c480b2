// Stand-in for the Picasso runtime's bridge method annotation (not served by any registry):
// a: the name scripts call the method by.
package com.dianping.picassocontroller.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PCSBMethod {
    String a();
}
