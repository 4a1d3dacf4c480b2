/*
 * Empty marker annotation, kept at runtime so reflection can find it on types and methods.
 */
package com.meituan.android.train.intentkeys;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface InvokeMethod {
}
