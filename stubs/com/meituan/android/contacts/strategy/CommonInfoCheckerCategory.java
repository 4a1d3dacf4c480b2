// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.strategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class whose methods check the fields of an edit page. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CommonInfoCheckerCategory {
}
