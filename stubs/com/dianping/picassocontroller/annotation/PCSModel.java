// Stand-in for the Picasso runtime's marker of models passed to scripts (not served by any registry).
package com.dianping.picassocontroller.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PCSModel {
}
