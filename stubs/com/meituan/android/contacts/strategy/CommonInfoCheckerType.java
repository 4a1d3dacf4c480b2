// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.strategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a checker method as the check of the field with this key. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CommonInfoCheckerType {
    String value();
}
